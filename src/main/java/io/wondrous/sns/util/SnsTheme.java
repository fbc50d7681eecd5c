package io.wondrous.sns.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

import io.wondrous.sns.core.R;

/**
 * Helpers for resolving library theme attributes and for applying or wrapping with the library theme.
 */
public final class SnsTheme {

    /**
     * Fallback when the theme lacks snsLibraryTheme. It is public and mutable, so a change affects
     * every later call.
     */
    public static int defaultTheme = R.style.Sns_ThemeOverlay;

    /**
     * Changes the context's own theme in place, unlike wrapWithLibraryTheme. applyStyle with force
     * true overrides attributes the theme already sets.
     */
    public static void applyLibraryTheme(Context context) {
        int themeResId = resolveThemeStyle(context, R.attr.snsLibraryTheme, defaultTheme);
        // 0 means no style resolved, so there is nothing to apply.
        if (themeResId != 0) {
            context.getTheme().applyStyle(themeResId, true);
        }
    }

    public static Context wrapWithLibraryTheme(Context context) {
        int themeResId = SnsTheme.resolveThemeStyle(context, R.attr.snsLibraryTheme, defaultTheme);
        // Returns the same context when no style resolves.
        return (themeResId == 0) ? context : new ContextThemeWrapper(context, themeResId);
    }

    /**
     * Creates a themed context based on the arguments given
     *
     * @param themeResId the theme resource identifier. If non-zero, it wraps the given context using that theme identifier. If zero,
     *                   it just wraps the context.
     * @return a wrapped context using the provided theme resource and the library theme
     */
    public static Context createThemedContext(Context context, @StyleRes int themeResId) {
        // The caller's theme is applied first. The library theme is wrapped on top, so its
        // attributes win where both set one, and snsLibraryTheme is looked up in the caller's
        // theme.
        if (themeResId != 0) {
            context = new ContextThemeWrapper(context, themeResId);
        }
        return wrapWithLibraryTheme(context);
    }

    public static TypedValue resolveAttribute(Context context, @AttrRes int attrRes) {
        TypedValue tv = new TypedValue();
        // The return value is not checked, so tv stays empty when attrRes is not in the theme.
        context.getTheme().resolveAttribute(attrRes, tv, true);
        return tv;
    }

    /**
     * @param attr         the theme attribute pointing to a resourceId
     * @param defaultResId the default resource ID if the attr isn't found; can be 0.
     * @return the resolved resource id
     */
    @StyleRes
    public static int resolveThemeStyle(Context context, @AttrRes int attr, @StyleRes int defaultResId) {
        TypedValue resolvedAttr = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(attr, resolvedAttr, true);
        // When the attribute is missing, defaultResId is returned, and it may be 0. Callers treat
        // 0 as no style.
        return found ? resolvedAttr.resourceId : defaultResId;
    }

}
