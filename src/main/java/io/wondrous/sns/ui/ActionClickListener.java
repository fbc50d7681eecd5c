/*
 * Gives the broadcast fans screen's buttons a refresh action: a click asks the fragment's
 * multi-state view to run its refresh, which restarts loading. Every kind value, 0, 1 or anything
 * else, leads to the same call, so the number passed in only tells the registration sites apart.
 */
package io.wondrous.sns.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final BroadcastFansFragment owner;
    public final int kind;

    public ActionClickListener(BroadcastFansFragment broadcastFansFragment,
                               int i) {
        // The kind is fixed at construction. FansDataConsumer passes 1 for the empty-state button
        // and 2 for the error retry button, and FansStateConsumer passes 0.
        this.kind = i;
        this.owner = broadcastFansFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BroadcastFansFragment owner = this.owner;
        switch (kind) {
            case 0:
                owner.multiStateView.notifyRefresh();
                return;
            case 1:
                owner.multiStateView.notifyRefresh();
                return;
            default:
                owner.multiStateView.notifyRefresh();
        }
    }
}
