/*
 * The constructor builds the list of page kinds once, from the broadcast id and the leaderboard
 * and gift flags, and every later lookup maps a pager position through that list. getItem makes a
 * new fragment for a position: the broadcast page gets its state as keyed arguments, and the week
 * and all time pages get their type. setPrimaryItem records the fragment the pager shows so that
 * getCurrentFragment can return it, and createTabView builds each tab with its page's title. A
 * position lookup returns -1 for a page that is not in the list.
 */
package io.wondrous.sns.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansFragment;
import io.wondrous.sns.ui.views.SnsStreamStatsView;

import java.util.ArrayList;
import java.util.List;

import sns.core.R;

/**
 * The pages of the fans screen: this broadcast's fans when a broadcast is given, then the week's
 * and all time top fans when the leaderboard and gifts are on. A page that is not shown has
 * position -1.
 */
public class FansPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page kinds stored in pages; these values are kinds, not positions.
     */
    private static final int PAGE_STREAM = 0;
    private static final int PAGE_WEEK = 1;
    private static final int PAGE_ALL = 2;

    private final String tmgUserId;
    private final String followSource;
    @Nullable
    private final String broadcastId;
    private final boolean isBroadcasting;
    private final boolean isOnEndScreen;
    private final boolean isBouncer;

    /**
     * Page kinds in display order: a broadcast id with both flags on gives [0, 1, 2], and the
     * flags alone give [1, 2].
     */
    private final List<Integer> pages = new ArrayList<>(3);

    @Nullable
    private Fragment currentFragment;

    public FansPagerAdapter(@NonNull FragmentManager fm, String tmgUserId, String followSource,
            boolean leaderboardEnabled, @Nullable String broadcastId, boolean isGiftsEnabled,
            boolean isBroadcasting, boolean isOnEndScreen, boolean isBouncer) {
        // Only the fragment on screen is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tmgUserId = tmgUserId;
        this.followSource = followSource;
        this.broadcastId = broadcastId;
        this.isBroadcasting = isBroadcasting;
        this.isOnEndScreen = isOnEndScreen;
        this.isBouncer = isBouncer;
        // A null or empty id skips the broadcast page.
        if (!TextUtils.isEmpty(broadcastId)) {
            pages.add(PAGE_STREAM);
        }
        // The week and all time lists rank fans by the diamonds of their gifts.
        if (leaderboardEnabled && isGiftsEnabled) {
            pages.add(PAGE_WEEK);
            pages.add(PAGE_ALL);
        }
    }

    @Override
    public int getCount() {
        // Zero when there is no broadcast id and either the leaderboard or gifts are off.
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is mapped to its kind; with no broadcast id, position 0 is the week page.
        switch (pages.get(position)) {
            case PAGE_STREAM:
                Fragment fragment = new BroadcastFansFragment();
                Bundle args = new Bundle();
                // Passed as arguments so that the fragment can be recreated from its Bundle.
                args.putString("args:broadcast_id", broadcastId);
                args.putBoolean("args:isBroadcasting", isBroadcasting);
                args.putBoolean("args:isOnEndScreen", isOnEndScreen);
                args.putBoolean("args:isBouncer", isBouncer);
                fragment.setArguments(args);
                return fragment;
            case PAGE_WEEK:
                return FansFragment.newInstance(FansFragment.TYPE_WEEK, tmgUserId, followSource, broadcastId);
            // Any kind other than stream or week is the all time page.
            default:
                return FansFragment.newInstance(FansFragment.TYPE_ALL, tmgUserId, followSource, broadcastId);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this for the page it is showing, so the field follows the visible page.
        currentFragment = (Fragment) object;
    }

    /**
     * The page shown now; null until the pager has shown one.
     */
    @Nullable
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public int getStreamPosition() {
        // Returns -1 when no broadcast id was given.
        return pages.indexOf(PAGE_STREAM);
    }

    public int getWeekPosition() {
        // Returns -1 unless both the leaderboard and gifts are on.
        return pages.indexOf(PAGE_WEEK);
    }

    public int getAllPosition() {
        return pages.indexOf(PAGE_ALL);
    }

    /**
     * The tab of a page: its diamond count above its title.
     */
    @NonNull
    public View createTabView(@NonNull Context context, int position) {
        SnsStreamStatsView view = new SnsStreamStatsView(context);
        // Only the label is set here; the count is filled later, as setTabValue in the header view
        // does for SnsStreamStatsView tabs.
        view.setStatLabel(context.getString(titleRes(position)));
        return view;
    }

    private int titleRes(int position) {
        // Uses the same position-to-kind mapping as getItem, so each tab's title matches its page.
        switch (pages.get(position)) {
            case PAGE_STREAM:
                return R.string.sns_leaderboard_slice_now;
            case PAGE_WEEK:
                return R.string.sns_leaderboard_slice_this_week;
            default:
                return R.string.sns_leaderboard_slice_all_time;
        }
    }
}
