package com.meetme.util.android;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Unit conversions by the context's display metrics.
 */
public final class MeetMeDimensUtils {

    private MeetMeDimensUtils() {
    }

    /** Density-independent pixels to pixels: 8 dp is 16 px at density 2.0. */
    public static float dpToPx(float dp, @NonNull Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
