package io.wondrous.sns.leaderboard.tracking;

import io.wondrous.sns.leaderboard.LeaderboardSlice;
import io.wondrous.sns.leaderboard.LeaderboardType;

/**
 * What the leaderboard screens report: tab and slice changes, opened profiles and broadcasts,
 * refreshes and favorite changes.
 */
public interface LeaderboardsTracker {

    void flush();

    void onMostDiamondsActivated();

    void onMostPopularActivated();

    void onOpenProfile(LeaderboardType currentTab);

    void onOpenBroadcast(LeaderboardType currentTab);

    void onLeaderboardsOpened();

    void onRefreshed(LeaderboardType currentTab);

    void onFavoriteChanged(LeaderboardType currentTab, boolean newFavoriteState);

    void onSliceSelected(LeaderboardSlice slice, LeaderboardType currentTab);
}
