/*
 * Shows the leaderboard main screen inside a bottom sheet. The generic holder base keeps the
 * fragment manager and tag, and this subclass only decides how each sheet fragment is built from
 * the given or default arguments.
 */
package io.wondrous.sns.leaderboard.main

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.wondrous.sns.fragment.SnsCustomBottomSheetDialogFragment
import io.wondrous.sns.fragment.SnsDialogFragmentHolder

class LeaderboardBottomSheetHolder @JvmOverloads constructor(
    fm: FragmentManager,
    tag: String = "fragment:leaderboard-bottom-sheet",
    private val defaultArgs: LeaderboardMainFragmentArgs = LeaderboardMainFragmentArgs()
) : SnsDialogFragmentHolder<BottomSheetDialogFragment, LeaderboardMainFragmentArgs>(fm, tag) {

    /**
     * Null arguments fall back to defaultArgs. The sheet always opens expanded with heightPercent
     * 75, so callers cannot change either setting through this holder.
     */
    override fun createFragment(arguments: LeaderboardMainFragmentArgs?): BottomSheetDialogFragment =
        SnsCustomBottomSheetDialogFragment.builder()
            .content(LeaderboardMainFragment.state(arguments ?: defaultArgs))
            .isExpanded(true)
            .heightPercent(75)
            .create()
}
