package io.wondrous.sns.api.tmg.common;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tells the density of this device's screen, as image urls take it.
 */
public class TmgDpiResolver {

    private final Context context;

    public TmgDpiResolver(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The screen's density in dots per inch.
     */
    public int getDpi() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
