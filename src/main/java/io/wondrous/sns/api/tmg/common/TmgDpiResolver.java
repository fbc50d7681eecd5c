package io.wondrous.sns.api.tmg.common;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Names the density class of this device's screen ("mdpi" ... "xxxhdpi"), as image urls take it.
 */
public class TmgDpiResolver {

    private final Context context;

    public TmgDpiResolver(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The density class that holds the screen's density: 160 dpi or less is "mdpi", up to 240
     * "hdpi", up to 320 "xhdpi", up to 480 "xxhdpi", above that "xxxhdpi".
     */
    @NonNull
    public String getDpi() {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (density <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (density <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
