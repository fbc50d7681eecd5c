package com.obbevio.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

public final class TintUtils {

    private TintUtils() { }

    public static void applyTint(int color, Drawable drawable) {
        // mutate() keeps the filter from reaching other drawables that share this resource's
        // state.
        final Drawable clone = drawable.mutate();
        clone.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Tints the drawable with the list's colour for the given state; a missing drawable or list
     * leaves it as it is.
     */
    public static void setTintFromStateList(Drawable drawable, ColorStateList colors, int[] state) {
        if (drawable != null && colors != null) {
            applyTint(colors.getColorForState(state, colors.getDefaultColor()), drawable);
        }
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

    /**
     * Tints the icon and colours the title of each of the menu's items with the given ids; ids
     * the menu lacks are skipped.
     */
    public static void setMenuItemsTint(Menu menu, int[] itemIds, int color) {
        for (int itemId : itemIds) {
            MenuItem item = menu.findItem(itemId);
            if (item != null) {
                setMenuItemTint(item, color);
                if (item.getTitle() != null) {
                    SpannableString title = new SpannableString(item.getTitle().toString());
                    title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
                    item.setTitle(title);
                }
            }
        }
    }

    /**
     * Draws the view's image in the colour, the way applyTint tints a drawable.
     */
    public static void setImageTint(ImageView view, int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
