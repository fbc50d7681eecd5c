/*
 * Resolves a theme attribute, following references, and returns the raw data word of the resulting
 * TypedValue.
 */
package com.obbevio.util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ThemeUtil {

    public static int resolveThemeAttribute(Resources.Theme theme, int attribute) {
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attribute, typedValue, true);
        return typedValue.data;
    }
}
