/*
 * A click listener that ends the current guest broadcast through the helper; its only state is the
 * helper reference.
 */
package io.wondrous.sns;

import android.view.View;

public class LiveBroadcastActivityHelper$18 implements View.OnClickListener {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$18(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.endGuestBroadcast();
    }
}
