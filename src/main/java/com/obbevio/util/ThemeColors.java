package com.obbevio.util;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

/**
 * Reads colours from a theme's attributes.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * The colour the theme gives the attribute, whether set as a colour value or as a colour
     * resource; 0 (transparent) when the theme doesn't set it.
     */
    @ColorInt
    public static int resolveThemeColor(@AttrRes int attr, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ResourcesCompat.getColor(theme.getResources(), value.resourceId, theme);
    }

    @ColorInt
    public static int getColor(@AttrRes int attr, Resources.Theme theme) {
        return resolveThemeColor(attr, theme);
    }

    @ColorInt
    public static int resolveColor(@AttrRes int attr, Resources.Theme theme) {
        return resolveThemeColor(attr, theme);
    }
}
