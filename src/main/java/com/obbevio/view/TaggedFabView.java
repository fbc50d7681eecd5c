/*
 * A floating action button with a scroll-behavior flag, true by default, for other code to read.
 * It can also set its background tint from a color resource.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The app's floating action button. It moves with the app bar unless scrollBehaviorEnabled is
 * cleared.
 */
public class TaggedFabView extends FloatingActionButton {

    public boolean scrollBehaviorEnabled = true;

    public TaggedFabView(Context context) {
        super(context);
    }

    public TaggedFabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedFabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBgTingColorResId(@ColorRes int colorResId) {
        // The resource is resolved against this view's context, so a color state list that depends
        // on the theme follows the current theme.
        setBackgroundTintList(ContextCompat.getColorStateList(getContext(), colorResId));
    }
}
