package com.meetme.util.android;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Density conversions in whole pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Converts density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(int dp, @NonNull Context context) {
        return Math.round(DimensUtils.convertDpToPx(dp, context));
    }
}
