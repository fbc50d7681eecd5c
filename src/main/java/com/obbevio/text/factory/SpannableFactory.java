package com.obbevio.text.factory;

import android.text.Spannable;

/**
 * Hands text that is already Spannable to the view as it is, keeping its spans, instead of copying
 * it.
 */
public class SpannableFactory extends Spannable.Factory {

    public static final SpannableFactory INSTANCE = new SpannableFactory();

    @Override
    public Spannable newSpannable(CharSequence source) {
        if (source instanceof Spannable) {
            return (Spannable) source;
        }
        return super.newSpannable(source);
    }
}
