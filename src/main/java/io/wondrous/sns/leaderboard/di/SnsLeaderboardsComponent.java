package io.wondrous.sns.leaderboard.di;

import dagger.Subcomponent;

import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragment;

/**
 * Dagger subcomponent scoped to SnsLeaderboardsScope and using SnsLeaderboardsModule. It fills the
 * injected fields of the main leaderboard fragment and of each leaderboard list fragment.
 */
@Subcomponent(modules = { SnsLeaderboardsModule.class })
@SnsLeaderboardsScope
public interface SnsLeaderboardsComponent {

    // Inject
    void inject(LeaderboardMainFragment leaderboardMainFragment);

    void inject(LeaderboardFragment leaderboardFragment);
}
