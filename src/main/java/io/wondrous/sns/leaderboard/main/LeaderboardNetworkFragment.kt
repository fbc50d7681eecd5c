/*
 * Supplies the network-diamonds global leaderboard as a fragment. The LeaderboardFragment base
 * handles loading and display, and this subclass only pins its leaderboard and user-visible
 * lifecycle and offers a factory.
 */
package io.wondrous.sns.leaderboard.main

import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.data.model.LeaderboardId
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties

class LeaderboardNetworkFragment : LeaderboardFragment() {

    override val leaderboardType: LeaderboardType get() = TYPE
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner = LifecycleOwner { getUserVisibleLifecycle() }

    companion object {

        /**
         * Created once with the companion, so every read of leaderboardType returns this same
         * instance.
         */
        private val TYPE = LeaderboardType.Global(LeaderboardId.NETWORK_DIAMONDS)

        @JvmStatic
        fun createInstance(properties: LeaderboardProperties): LeaderboardNetworkFragment {
            return LeaderboardNetworkFragment().apply {
                arguments = createArgs(properties)
            }
        }

    }

}
