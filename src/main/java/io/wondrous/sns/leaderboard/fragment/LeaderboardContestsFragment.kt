/*
 * Shows a contest's leaderboard. createInstance adds the contest type to the base fragment's
 * arguments, and onAttach reads it back before calling the superclass, so leaderboardType is ready
 * once attachment starts.
 */
package io.wondrous.sns.leaderboard.fragment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.leaderboard.LeaderboardType

class LeaderboardContestsFragment : LeaderboardFragment() {

    companion object {
        private const val ARG_TYPE = "leaderboard_type"

        @JvmStatic
        fun createInstance(type: LeaderboardType.Contest, properties: LeaderboardProperties): LeaderboardContestsFragment {
            return LeaderboardContestsFragment().apply {
                arguments = createArgs(properties).apply {
                    putParcelable(ARG_TYPE, type)
                }
            }
        }
    }

    private lateinit var type: LeaderboardType.Contest

    override val leaderboardType: LeaderboardType
        get() = type

    /**
     * SAM conversion wraps getUserVisibleLifecycle, so the lifecycle is fetched each time the
     * owner is asked for it.
     */
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner =
        LifecycleOwner { getUserVisibleLifecycle() }

    override fun onAttach(context: Context) {
        // leaderboardType reads this lateinit field and throws if it is read before assignment, so
        // it is set before super.onAttach; the non-null assertion throws if the arguments lack the
        // type.
        type = requireArguments().getParcelable(ARG_TYPE)!!
        super.onAttach(context)
    }
}
