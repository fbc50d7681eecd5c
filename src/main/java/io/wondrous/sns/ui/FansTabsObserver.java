/*
 * Builds the fans tab pager once leaderboard info arrives. It reads flags from the fragment
 * arguments, creates a FansPagerAdapter and attaches it to the ViewPager at the requested start
 * page. With more than one page it connects the tab header and gives each tab a custom view, then
 * observes diamonds info and content state to switch the multi-state view. With a single page it
 * shows the content at once and hides the header.
 */
package io.wondrous.sns.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meetme.broadcast.ActionFunction;
import com.meetme.util.androidx.lifecycle.SwitchObserver;

import io.wondrous.sns.bonus.ContentState;
import io.wondrous.sns.fans.FansTabViewModel;
import io.wondrous.sns.marquee.MarqueeClickListener;
import io.wondrous.sns.ui.adapters.FansPagerAdapter;

public final class FansTabsObserver implements Observer {
    public final FansTabFragment owner;
    public final boolean checkLeaderboard;
    public final String tmgUserId;
    public final String followSource;
    public final String broadcastId;
    public final Bundle args;
    public final int startPosition;

    public FansTabsObserver(FansTabFragment fansTabFragment, boolean checkLeaderboard, String tmgUserId, String followSource, String broadcastId, Bundle bundle, int startPosition) {
        this.owner = fansTabFragment;
        this.checkLeaderboard = checkLeaderboard;
        this.tmgUserId = tmgUserId;
        this.followSource = followSource;
        this.broadcastId = broadcastId;
        this.args = bundle;
        this.startPosition = startPosition;
    }

    @Override
    public final void onChanged(Object obj) {
        String tmgUserId = this.tmgUserId;
        String followSource = this.followSource;
        String broadcastId = this.broadcastId;
        FansTabViewModel.InStreamLeaderboardInfo inStreamLeaderboardInfo = (FansTabViewModel.InStreamLeaderboardInfo) obj;
        FansTabFragment fansTabFragment = this.owner;
        // When no check is requested the leaderboard counts as enabled, whatever the info says.
        boolean leaderboardEnabled = true;
        if (this.checkLeaderboard) {
            leaderboardEnabled = inStreamLeaderboardInfo.isLeaderboardEnabled();
        }
        Bundle bundle = this.args;
        boolean isGiftsEnabled = inStreamLeaderboardInfo.isGiftsEnabled();
        // Bundle.getBoolean returns false for a missing key, so any flag that is absent is treated
        // as off.
        boolean isBroadcasting = bundle.getBoolean("is_broadcasting");
        boolean isOnEndScreen = bundle.getBoolean("isOnEndScreen");
        boolean isBouncer = bundle.getBoolean("isBouncer");
        fansTabFragment.adapter = new FansPagerAdapter(fansTabFragment.getChildFragmentManager(), tmgUserId, followSource, leaderboardEnabled, broadcastId, isGiftsEnabled, isBroadcasting, isOnEndScreen, isBouncer);
        fansTabFragment.viewPager.setAdapter(fansTabFragment.adapter);
        fansTabFragment.viewPager.setCurrentItem(this.startPosition);
        fansTabFragment.viewPager.addOnPageChangeListener(new FansPagerChangeListener(fansTabFragment));
        // The tab header and the state observers are set up only when the pager has at least two
        // pages.
        if (fansTabFragment.adapter.getCount() > 1) {
            SnsDiamondInfoViewersHeaderView snsDiamondInfoViewersHeaderView = fansTabFragment.diamondInfoHeader;
            RefreshCallback refreshCallback = new RefreshCallback(fansTabFragment);
            ViewPager viewPager = fansTabFragment.viewPager;
            // A click on the info view triggers a view-model refresh through RefreshCallback.
            snsDiamondInfoViewersHeaderView.infoView.setOnClickListener(new MarqueeClickListener(refreshCallback, 18));
            TabLayout tabLayout = snsDiamondInfoViewersHeaderView.tabLayout;
            // The tabs are linked to the pager before their custom views are set, because
            // setupWithViewPager creates the tabs that getTabAt returns.
            tabLayout.setupWithViewPager(viewPager);
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter instanceof FansPagerAdapter) {
                FansPagerAdapter fansPagerAdapter = (FansPagerAdapter) adapter;
                for (int position = 0; position < adapter.getCount(); position++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                    tabAt.setCustomView(fansPagerAdapter.createTabView(snsDiamondInfoViewersHeaderView.getContext(), position));
                }
            }
            fansTabFragment.observe(fansTabFragment.viewModel.getShowDiamondsInfo(), fansTabFragment.getViewLifecycleOwner(), new ActionFunction(5, fansTabFragment, bundle));
            fansTabFragment.viewModel.getDiamonds().observe(fansTabFragment.getViewLifecycleOwner(), new SwitchObserver(fansTabFragment, 4));
            // A loading state shows progress and an empty state shows the empty view. Both ERROR
            // and ERROR_NO_CONNECTION show the plain error view, and any other state leaves the
            // view as it is.
            fansTabFragment.observe(fansTabFragment.viewModel.getContentState(), fansTabFragment.getViewLifecycleOwner(), state -> {
                switch ((ContentState) state) {
                    case LOADING:
                        fansTabFragment.multiStateView.showProgress();
                        break;
                    case CONTENT:
                        fansTabFragment.multiStateView.showContent();
                        break;
                    case EMPTY_DATA:
                        fansTabFragment.multiStateView.showEmptyState();
                        break;
                    case ERROR:
                    case ERROR_NO_CONNECTION:
                        fansTabFragment.multiStateView.showError();
                        break;
                    default:
                        break;
                }
            });
            return;
        }
        // With one page there is nothing to load for tabs, so the content shows at once and the
        // header is hidden.
        fansTabFragment.multiStateView.showContent();
        fansTabFragment.diamondInfoHeader.setVisibility(View.GONE);
    }
}
