/*
 * Tints each menu item's icon with the colour through TintUtils.applyTint, skipping items without
 * an icon; a colour of 0 leaves the menu untouched.
 */
package com.obbevio.util;

import android.graphics.drawable.Drawable;
import android.view.Menu;

public final class MenuIconTinter {

    private MenuIconTinter() { }

    public static void tintMenuIcons(Menu menu, int color) {
        if (color == 0) {
            return;
        }

        for (int i = 0; i < menu.size(); i++) {
            final Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                TintUtils.applyTint(color, drawable);
            }
        }
    }
}
