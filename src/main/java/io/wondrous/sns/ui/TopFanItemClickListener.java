package io.wondrous.sns.ui;

import android.view.ViewGroup;

import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.data.model.SnsUserDetails;

import topfans.OnTopFanItemClickListener;

/**
 * Routes a top-fan click to a static forward method chosen by kind. Kinds 0 and 1 send it to the
 * left or right side of a BattlesView, and any other kind sends it to a BroadcastTopFansView.
 */
public final class TopFanItemClickListener implements OnTopFanItemClickListener {

    public final int kind;

    public final ViewGroup group;

    @Override
    public final void onTopFanItemClicked(SnsUserDetails userDetails) {
        switch (this.kind) {
            case 0:
                // group is cast to the type its kind expects, so pairing a kind with the other
                // view type throws ClassCastException when the click happens.
                BattlesView.forwardLeftTopFanClick(((BattlesView)this.group), userDetails);
                return;
            case 1:
                BattlesView.forwardRightTopFanClick(((BattlesView)this.group), userDetails);
                return;
            default:
                BroadcastTopFansView.forwardTopFanClick(((BroadcastTopFansView)this.group), userDetails);
                return;
        }
    }

    public TopFanItemClickListener(ViewGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }
}
