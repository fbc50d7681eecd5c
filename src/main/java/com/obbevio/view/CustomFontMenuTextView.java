/*
 * Adds no behaviour of its own: each of the three constructors forwards unchanged to the matching
 * CustomFontTextView constructor, so it draws and inflates exactly as that text view does.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A menu item's action view: text in the app's fonts.
 */
public class CustomFontMenuTextView extends CustomFontTextView {

    public CustomFontMenuTextView(Context context) {
        super(context);
    }

    public CustomFontMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontMenuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
