/*
 * Checks each leaderboard tab fragment subclass against the global board it shows and its
 * lifecycle wiring. One test also reads the streamer profile follow source of the battle wins tab
 * through reflection.
 */
package io.wondrous.sns.leaderboard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.wondrous.sns.data.model.LeaderboardId;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTabFragmentsTest {

    @Test
    public void eachTabShowsItsBoardAndItsOwnerFollowsTheUserVisibleLifecycle() {
        LeaderboardFragment[] tabs = {
                new LeaderboardMostPopularFragment(),
                new LeaderboardNetworkFragment(),
                new LeaderboardTopDiamondsFragment(),
                new LeaderboardBattleWinsFragment(),
        };
        LeaderboardId[] boards = {
                LeaderboardId.POPULAR, LeaderboardId.NETWORK_DIAMONDS, LeaderboardId.DIAMONDS, LeaderboardId.BATTLE_WINS,
        };
        // tabs and boards are paired by index, so the two arrays must stay in the same order.
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(new LeaderboardType.Global(boards[i]), tabs[i].getLeaderboardType());
            // The owner handed out must expose the very lifecycle object the fragment returns
            // directly.
            assertSame(tabs[i].getUserVisibleLifecycle(), tabs[i].getUserVisibleLifecycleOwner().getLifecycle());
        }
    }

    /** A follow toggled on a profile opened from the battle-wins board gets a source instead of a throw. */
    @Test
    public void battleWinsBoardHasAStreamerProfileFollowSource() throws Exception {
        // Lifting access checks lets the test call the method on the base class and get the
        // subclass's answer.
        Method source = LeaderboardFragment.class.getDeclaredMethod("getStreamerProfileFollowSource");
        source.setAccessible(true);
        assertEquals("streamer_profile_top_diamonds_leaderboard", source.invoke(new LeaderboardBattleWinsFragment()));
    }
}
