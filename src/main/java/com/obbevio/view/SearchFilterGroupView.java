/*
 * Builds the filter row in code: an icon at the start, then a vertical column with the filter's
 * name above its chosen values. The icon, name and values each have a setter. The column takes all
 * the width the icon leaves.
 */
package com.obbevio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A row of the search filters: the filter's icon and name, and the values chosen for it, joined
 * by commas. Taps on the row open its choices.
 */
public class SearchFilterGroupView extends LinearLayout {
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView valuesView;

    public SearchFilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        texts.addView(nameView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        valuesView = new TextView(context);
        texts.addView(valuesView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 gives the text column every pixel that the wrap-content icon
        // does not use.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    public void setName(@StringRes int resId) {
        nameView.setText(resId);
    }

    public void setValues(String[] values) {
        // Values are joined with a comma and a space: {"Men", "Women"} shows "Men, Women", and an
        // empty array shows an empty line.
        valuesView.setText(TextUtils.join(", ", values));
    }
}
