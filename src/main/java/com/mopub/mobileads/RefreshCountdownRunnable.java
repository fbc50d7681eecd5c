package com.mopub.mobileads;

import android.os.SystemClock;

/**
 * Counts the debug banner overlay down to the view's next refresh: each run stores the whole
 * seconds left until the deadline (an uptime in milliseconds) in the view, shows them in its
 * center overlay, and runs again a second later on the view's refresh handler until none are left.
 */
public class RefreshCountdownRunnable implements Runnable {
    public final TmgMopubView view;
    public final Long timeToRefresh;

    public RefreshCountdownRunnable(TmgMopubView view, Long timeToRefresh) {
        this.view = view;
        this.timeToRefresh = timeToRefresh;
    }

    @Override
    public void run() {
        long secondsLeft = Math.max(0L, (timeToRefresh - SystemClock.uptimeMillis()) / 1000L);
        view.secondsLeftToRefresh = secondsLeft;
        if (view.debugCenterView != null) {
            view.debugCenterView.setText(String.valueOf(secondsLeft));
        }
        if (secondsLeft > 0 && view.refreshHandler != null) {
            view.refreshHandler.postDelayed(this, 1000L);
        }
    }
}
