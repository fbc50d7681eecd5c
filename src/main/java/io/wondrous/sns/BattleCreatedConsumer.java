/*
 * Reacts to a battle-creation emission by hiding the broadcast views, unless a video ad is
 * showing, and then handing the battle to the broadcast fragment. The value emitted to accept is
 * ignored, and actionId picks which of two variants runs.
 */
package io.wondrous.sns;

import io.reactivex.functions.Consumer;
import io.wondrous.sns.data.model.battles.SnsBattle;

public final class BattleCreatedConsumer implements Consumer {
    public final int actionId;
    public final BroadcastViewerFragment activity;
    public final BroadcastFragment fragment;
    public final SnsBattle battle;

    public BattleCreatedConsumer(BroadcastViewerFragment liveBroadcastActivity, BroadcastFragment broadcastFragment, SnsBattle snsBattle, int actionId) {
        this.actionId = actionId;
        this.activity = liveBroadcastActivity;
        this.fragment = broadcastFragment;
        this.battle = snsBattle;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.actionId;
        SnsBattle snsBattle = this.battle;
        BroadcastFragment broadcastFragment = this.fragment;
        BroadcastViewerFragment liveBroadcastActivity = this.activity;
        // Id 0 also marks the guest view model as needing a terminate request and passes true to
        // onBattleCreated. Any other id skips that step and passes false.
        switch (id) {
            case 0:
                if (!liveBroadcastActivity.isVideoAdShown()) {
                    // 8 is View.GONE. The isVideoAdShown check leaves the views unchanged while an
                    // ad is on screen.
                    liveBroadcastActivity.setViewsVisibility(8);
                }
                liveBroadcastActivity.mGuestViewModel.setTerminateRequestNeeded();
                broadcastFragment.onBattleCreated(snsBattle, true);
                return;
            default:
                if (!liveBroadcastActivity.isVideoAdShown()) {
                    liveBroadcastActivity.setViewsVisibility(8);
                }
                broadcastFragment.onBattleCreated(snsBattle, false);
                return;
        }
    }
}
