/*
 * A RadioButton that applies the font named in its XML attributes. Both attribute-taking
 * constructors call init, and the one-argument constructor reaches it through the two-argument one
 * with null attrs and a default style of 0.
 */
package com.obbevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.obbevio.R;
import com.obbevio.util.TypefaceUtil;

public class CustomFontRadioButton extends AppCompatRadioButton {
    /**
     * Makes init run once; a second call returns at once.
     */
    public boolean initialized = false;

    public CustomFontRadioButton(Context context) {
        this(context, null);
    }

    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomFontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (initialized) return;
        TypefaceUtil.applyFontFromAttributes(this, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontCompoundView, defStyleAttr, 0);
        a.recycle();
        initialized = true;
    }

}
