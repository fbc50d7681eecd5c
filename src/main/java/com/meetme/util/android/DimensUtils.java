package com.meetme.util.android;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Screen sizes and unit conversions.
 */
public final class DimensUtils {

    private DimensUtils() {
    }

    /** The height of the status bar in pixels, or 0 when the system names none. */
    public static int getStatusBarHeight(@NonNull Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The display's width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The display's height in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float convertDpToPx(float dp, @NonNull Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPx(int dp, @NonNull Context context) {
        return convertDpToPx((float) dp, context);
    }
}
