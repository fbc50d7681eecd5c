/*
 * Tab host for the friends screen: it installs a FriendSectionAdapter for the pages, keeps the
 * friend-request tab title in step with alert counts, and adds a native header ad, plus an
 * interstitial under one ad setting.
 */
package com.obbevio.friends.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.data.alerts.OnAlertsChangedCallback;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.friends.FriendSectionAdapter;
import com.obbevio.util.FragmentState;

public class FriendsMainFragment extends TaggedTabsFragment implements OnAlertsChangedCallback {
    /**
     * Returns fragment-state arguments naming this class, with tab recorded as the tab to show.
     */
    public static Bundle createState(String tab) {
        Bundle args = new Bundle();
        TaggedTabsFragment.setArgsShowTab(args, tab);
        return FragmentState.buildFragmentArgs(FriendsMainFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pages are built for the primary user's id, and the interstitial shows only in the
        // old-experience ad mode.
        setViewPagerAdapter(new FriendSectionAdapter(getActivity(), getChildFragmentManager(), getPrimaryUserId()));

        if (mAdSwitchesInt.isInterstitialOldExperience()) {
            interstitial().show();
        }
    }

    @Override
    public void onAlertsChanged(Alerts alerts) {
        // Only the friend-request count is used, shown on the tab keyed page_request; other alert
        // types are ignored.
        updateTabTitleCount("page_request",
                alerts.get(AlertType.FRIEND_REQUESTS).count());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // creation code runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the non-scrollable header ad id, unlike the list fragments.
        addNativeHeaderAd(mAdIds.friendsNativeHeaderId());
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_friends;
    }
}
