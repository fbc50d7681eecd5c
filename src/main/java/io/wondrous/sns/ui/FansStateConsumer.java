/*
 * Reacts to two kinds of event on the broadcast fans screen. Kind 0 stores the moderator flag in
 * the fragment's showRoadblock field. Any other kind takes a Unit signal, shows the error view
 * with a count and wires its retry button to a refresh.
 */
package io.wondrous.sns.ui;

import androidx.core.util.Consumer;

import kotlin.Unit;

public final class FansStateConsumer implements Consumer {
    public final BroadcastFansFragment owner;
    public final int kind;

    public FansStateConsumer(BroadcastFansFragment broadcastFansFragment,
                             int i) {
        this.kind = i;
        this.owner = broadcastFansFragment;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        BroadcastFansFragment owner = this.owner;
        switch (kind) {
            case 0:
                Boolean isModeratorEnabled = (Boolean) obj;
                // The Boolean is stored as it is and may be null.
                owner.showRoadblock = isModeratorEnabled;
                return;
            default:
                // The Unit value only marks that the event happened; its content is not used.
                Unit unit = (Unit) obj;
                owner.multiStateView.showErrorWithCount();
                owner.multiStateView.setActionBtnOnClickListener(new ActionClickListener(owner, 0));
        }
    }
}
