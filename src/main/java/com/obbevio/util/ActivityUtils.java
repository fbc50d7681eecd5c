/*
 * Static helpers that find the Activity behind a context and drive its options menu, progress bar
 * and back icon, using the AppCompat calls when the activity is an AppCompatActivity.
 */
package com.obbevio.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obbevio.R;

public final class ActivityUtils {
    /**
     * Throws on any call, so no instance can exist even though the constructor is public.
     */
    public ActivityUtils() {
        throw new AssertionError("No instances");
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until one is
        // an Activity; a null context, or a chain ending in a non-wrapper, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                // The cast is unchecked, so asking for the wrong T fails with ClassCastException
                // where the caller assigns the result.
                return (T) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void invalidateMenu(Activity activity) {
        // AppCompatActivity is checked first because it is also an Activity; a null activity does
        // nothing.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportInvalidateOptionsMenu();
        } else if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @SuppressWarnings("deprecation")
    public static void setProgressBarVisibility(Activity activity, boolean visible) {
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportProgressBarVisibility(visible);
        } else if (activity != null) {
            // uses deprecated method
            activity.setProgressBarVisibility(visible);
        }
    }

    public static void applyBackIconTint(AppCompatActivity activity) {
        Drawable backIcon = ContextCompat.getDrawable(activity, R.drawable.ic_go_back);
        // mutate() keeps the tint off other users of the same icon drawable; the support action
        // bar must exist or the next line throws NullPointerException.
        backIcon.mutate()
                .setColorFilter(ThemeUtil.resolveThemeAttribute(activity.getTheme(), R.attr.menuItemColor), PorterDuff.Mode.SRC_ATOP);
        activity.getSupportActionBar().setHomeAsUpIndicator(backIcon);
    }
}
