/*
 * Row callback for FansFragment that passes the clicked row's user details to the fragment's view
 * model to open that profile.
 */
package io.wondrous.sns.ui;

import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.ui.adapters.FansAdapter;

public final class FanRowClickListener implements FansAdapter.FanClickedCallback {

    public final FansFragment fragment;

    @Override
    public final void onFanRowClicked(SnsUserDetails userDetails) {
        this.fragment.fansViewModel.onOpenProfileClick(userDetails);
    }

    @Override
    public final void onFollowClicked(String userId, boolean follow) {
    }

    public FanRowClickListener(FansFragment fragment) {
        this.fragment = fragment;
    }
}
