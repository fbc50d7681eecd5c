package com.obbevio.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintUtils {

    private TintUtils() { }

    public static void applyTint(int color, Drawable drawable) {
        // mutate() keeps the filter from reaching other drawables that share this resource's
        // state.
        final Drawable clone = drawable.mutate();
        clone.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
