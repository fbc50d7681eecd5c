/*
 * Handles clicks on the fans tab screen by asking its multi-state view to refresh. Both kind
 * values lead to the same call.
 */
package io.wondrous.sns.ui;

import android.view.View;

public final class PagerClickListener implements View.OnClickListener {

    public final FansTabFragment owner;
    public final int kind;

    public PagerClickListener(FansTabFragment fansTabFragment, int i) {
        this.kind = i;
        this.owner = fansTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FansTabFragment owner = this.owner;
        switch (kind) {
            case 0:
                owner.multiStateView.notifyRefresh();
                return;
            default:
                owner.multiStateView.notifyRefresh();
        }
    }
}
