/*
 * Static helpers that find the library theme through the snsLibraryTheme attribute, falling back
 * to defaultThemeRes. The theme is either applied in place to a context's theme or supplied
 * through a wrapping context. A resolved value of 0 is treated as no theme in both paths.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import io.wondrous.sns.theme.ContextKt;

import sns.core.R;

public final class SnsThemeHelper {

    private SnsThemeHelper() {
    }

    /**
     * This is a mutable static, so a change affects every later call, in either path, that falls
     * back to it.
     */
    @StyleRes
    public static int defaultThemeRes = R.style.Sns_ThemeOverlay;

    public static void applyLibraryTheme(@NonNull Context context) {
        int theme = ContextKt.resolveAttribute(context, sns.theme.R.attr.snsLibraryTheme, defaultThemeRes);
        if (theme != 0) {
            // This changes the context's own theme, with force set to override attributes already
            // there, so every user of that context sees the change.
            context.getTheme().applyStyle(theme, true);
        }
    }

    @NonNull
    public static Context wrapWithTheme(int themeRes, @NonNull Context context) {
        // themeRes is applied first and the library theme is then looked up in the wrapped
        // context, so themeRes can choose it. With themeRes 0, the original context is wrapped
        // only with the library theme.
        return wrapWithLibraryTheme((themeRes != 0)? new ContextThemeWrapper(context, themeRes) : context);
    }

    @NonNull
    public static Context wrapWithLibraryTheme(@NonNull Context context) {
        int theme = ContextKt.resolveAttribute(context, sns.theme.R.attr.snsLibraryTheme, defaultThemeRes);
        if (theme == 0) {
            return context;
        }
        return new ContextThemeWrapper(context, theme);
    }

    @NonNull
    public static TypedValue resolveTypedValue(@NonNull Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value. If the attribute is
        // not found, the TypedValue is still returned.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }
}
