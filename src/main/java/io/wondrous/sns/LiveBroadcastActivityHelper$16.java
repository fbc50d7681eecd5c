/*
 * Runs when a guest countdown times out. It clears the broadcast fragment's countdown if a
 * fragment exists, asks for the next broadcast with a timed-out reason, re-enables swiping, clears
 * the guest-starting flag and hides views.
 */
package io.wondrous.sns;

import android.view.View;

public class LiveBroadcastActivityHelper$16 implements Runnable {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$16(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        BroadcastFragment f = helper.findBroadcastFragment();
        if (f != null) {
            f.setCountdown(-1);
        }
        helper.requestNextBroadcast(NextBroadcastReason.REASON_TIMED_OUT);
        helper.broadcastsViewPager.setCanSwipe(true);
        helper.broadcastViewModel.setGuestStarting(false);
        helper.setViewVisibility(View.GONE, true, false);
    }
}
