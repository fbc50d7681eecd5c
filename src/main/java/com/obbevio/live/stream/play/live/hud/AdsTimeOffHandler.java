package com.obbevio.live.stream.play.live.hud;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the main-thread handler and the runnable that brings the ads back after a gift turned
 * them off for a while.
 */
public final class AdsTimeOffHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable;

    public AdsTimeOffHandler(Runnable runnable) {
        this.runnable = runnable;
    }
}
