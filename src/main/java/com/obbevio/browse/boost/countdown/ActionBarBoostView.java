/*
 * Text view that displays a boost countdown string; the shorter constructors chain to the
 * three-argument one, taking the default style from the taggedActionBarBoostViewStyle theme
 * attribute, and setText(String) meets the countdown interface by passing the text straight to the
 * view.
 */
package com.obbevio.browse.boost.countdown;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;
import com.obbevio.R;

public class ActionBarBoostView extends MaterialTextView implements BoostCountDownView {
    public ActionBarBoostView(Context context) {
        this(context, null);
    }

    public ActionBarBoostView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.taggedActionBarBoostViewStyle);
    }

    public ActionBarBoostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(String boostTime) {
        super.setText(boostTime);
    }
}
