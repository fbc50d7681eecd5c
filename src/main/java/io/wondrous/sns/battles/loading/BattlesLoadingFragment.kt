package io.wondrous.sns.battles.loading

import androidx.core.os.bundleOf
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.fragment.SnsFragment

/**
 * Shown in the broadcast while a battle round is about to start; the broadcast refreshes its start
 * time as the round's messages arrive.
 */
class BattlesLoadingFragment : SnsFragment() {

    /** The round's start, in epoch seconds; 0 until the broadcast sets it. */
    var startTimeEpochSeconds: Long = 0L
        private set

    val args: BattlesLoadingArgs?
        get() = arguments?.getParcelable(ARG_LOADING)

    fun setStartTime(startTimeEpochSeconds: Long) {
        this.startTimeEpochSeconds = startTimeEpochSeconds
    }

    companion object {
        private const val ARG_LOADING = "battles_loading_args"

        @JvmStatic
        fun createInstance(
            leftStreamer: BattleStreamer,
            rightStreamer: BattleStreamer,
            tag: String?,
            isBattler: Boolean,
            isRematch: Boolean,
            leftWins: Int,
            rightWins: Int
        ): BattlesLoadingFragment = BattlesLoadingFragment().apply {
            arguments = bundleOf(
                ARG_LOADING to BattlesLoadingArgs(
                    tag,
                    leftStreamer.profile.fullName,
                    leftStreamer.profile.profilePicSquare,
                    leftWins,
                    rightStreamer.profile.fullName,
                    rightStreamer.profile.profilePicSquare,
                    rightWins,
                    isBattler,
                    isRematch
                )
            )
        }
    }
}
