package io.wondrous.sns.leaderboard.di;

import dagger.Binds;
import dagger.Module;

import io.wondrous.sns.leaderboard.tracking.LeaderboardsRedshiftTracker;
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTracker;

/**
 * Binds the LeaderboardsTracker interface to LeaderboardsRedshiftTracker, so injection sites that
 * request a tracker receive that implementation.
 */
@Module
public abstract class SnsLeaderboardsModule {
    @Binds
    public abstract LeaderboardsTracker bindTracker(LeaderboardsRedshiftTracker tracker);
}
