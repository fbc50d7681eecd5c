package com.obbevio.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class TintUtils {

    private TintUtils() { }

    public static void applyTint(int color, Drawable drawable) {
        // mutate() keeps the filter from reaching other drawables that share this resource's
        // state.
        final Drawable clone = drawable.mutate();
        clone.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * An item without an icon is left as it is.
     */
    public static void setMenuItemTint(MenuItem item, int color) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            applyTint(color, icon);
            item.setIcon(icon);
        }
    }
}
