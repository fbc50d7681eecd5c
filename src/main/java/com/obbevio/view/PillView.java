/*
 * Lays out three text views in one horizontal row, left to right in creation order. Each comes
 * from addText with zero width and weight 1, so they share the row equally. Each text is set from
 * a string resource, and the second can also take plain text.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * A pill that shows three texts side by side.
 */
public class PillView extends LinearLayout {
    private final TextView textOne;
    private final TextView textTwo;
    private final TextView textThree;

    public PillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textOne = addText(context);
        textTwo = addText(context);
        textThree = addText(context);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        // Zero width with weight 1 means the weight alone sets the width: in a 300 px row each
        // text gets 100 px, whatever it holds.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(text, params);
        return text;
    }

    public void setTextOne(@StringRes int resId) {
        textOne.setText(resId);
    }

    public void setTextTwo(@StringRes int resId) {
        textTwo.setText(resId);
    }

    public void setTextTwo(CharSequence text) {
        textTwo.setText(text);
    }

    public void setTextThree(@StringRes int resId) {
        textThree.setText(resId);
    }
}
