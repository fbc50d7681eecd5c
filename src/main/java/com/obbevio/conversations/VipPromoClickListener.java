package com.obbevio.conversations;

import android.view.View;

import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.vip.join.VipJoinActivity;

/**
 * A tap on the conversations VIP promo opens the VIP join screen, under the messaging pinchpoint.
 */
public final class VipPromoClickListener implements View.OnClickListener {
    public final ConversationsFragment fragment;

    public VipPromoClickListener(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        VipJoinActivity.VipJoinParamsActivity builder = VipJoinActivity.builder();
        builder.pinchpoint = Pinchpoint.SEND_MESSAGE;
        builder.start(fragment.getActivity());
    }
}
