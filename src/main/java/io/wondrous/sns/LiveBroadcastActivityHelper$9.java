/*
 * Handles snackbar dismissal. It re-enables the guest button and clears the helper's snackbar
 * reference, then resets guest state when the helper is not resumed or the dismissal came from the
 * action or a manual dismiss. Otherwise it requests a guest broadcast.
 */
package io.wondrous.sns;

import com.google.android.material.snackbar.Snackbar;

public class LiveBroadcastActivityHelper$9 extends Snackbar.Callback {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$9(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        helper.streamerMenuView.getGuestView().setEnabled(true);
        helper.snackbar = null;
        if (!helper.isResumed || DISMISS_EVENT_ACTION == event || DISMISS_EVENT_MANUAL == event) {
            helper.resetGuestState();
            return;
        }
        helper.requestGuestBroadcast();
    }
}
