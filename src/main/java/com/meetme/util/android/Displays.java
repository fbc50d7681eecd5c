package com.meetme.util.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Display sizes and density conversions.
 */
public final class Displays {

    private Displays() {
    }

    /** Converts density-independent pixels to pixels for the context's display. */
    public static float dpToPx(@NonNull Context context, float dp) {
        return DimensUtils.convertDpToPx(dp, context);
    }

    public static float dpToPx(@NonNull Context context, int dp) {
        return DimensUtils.convertDpToPx(dp, context);
    }

    /** The height of the activity's display in pixels. */
    public static int getScreenHeight(@NonNull Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** The height of the status bar in pixels, or 0 when the system names none. */
    public static int getStatusBarHeight(@NonNull Resources resources) {
        return DimensUtils.getStatusBarHeight(resources);
    }
}
