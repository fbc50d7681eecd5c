package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obbevio.R;

/**
 * Text view that shows an alert count; badgeColor is the fill of the badge drawn behind it.
 */
public class BadgeTextView extends AppCompatTextView {

    public int badgeColor;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgeColor = ContextCompat.getColor(context, R.color.red);
    }
}
