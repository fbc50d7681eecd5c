/*
 * Supplies the battle-wins global leaderboard as a fragment. The LeaderboardFragment base does the
 * work, and this class only fixes which leaderboard it shows, which lifecycle counts as
 * user-visible, and how instances are created.
 */
package io.wondrous.sns.leaderboard.main

import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.data.model.LeaderboardId
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties

class LeaderboardBattleWinsFragment : LeaderboardFragment() {

    /**
     * Builds a fresh Global value on every read instead of keeping one in the companion object.
     */
    override val leaderboardType: LeaderboardType get() = LeaderboardType.Global(LeaderboardId.BATTLE_WINS)
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner = LifecycleOwner { getUserVisibleLifecycle() }

    companion object {
        @JvmStatic
        fun createInstance(properties: LeaderboardProperties): LeaderboardBattleWinsFragment {
            return LeaderboardBattleWinsFragment().apply {
                // Setting arguments right after construction stores the properties in the
                // fragment's arguments bundle, which Android restores when it recreates the
                // fragment.
                arguments = createArgs(properties)
            }
        }
    }
}
