/*
 * A click listener that resets the helper's guest state through resetGuestState; the helper is its
 * only field.
 */
package io.wondrous.sns;

import android.view.View;

public class LiveBroadcastActivityHelper$8 implements View.OnClickListener {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$8(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.resetGuestState();
    }
}
