package io.wondrous.sns.battles.loading

import android.app.Activity
import androidx.core.os.bundleOf
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.fragment.SnsFragment

/**
 * Shown in the broadcast while a battle round is about to start; the broadcast refreshes its start
 * time as the round's messages arrive. At the start time it hands RESULT_OK, under the request
 * code it was shown with, to the broadcast page that holds it, and takes itself away.
 */
class BattlesLoadingFragment : SnsFragment() {

    /** The round's start, in epoch seconds; 0 until the broadcast sets it. */
    var startTimeEpochSeconds: Long = 0L
        private set

    val args: BattlesLoadingArgs?
        get() = arguments?.getParcelable(ARG_LOADING)

    private val loadingEnd = Runnable { onLoadingEnd() }
    private var started = false

    fun setStartTime(startTimeEpochSeconds: Long) {
        this.startTimeEpochSeconds = startTimeEpochSeconds
        scheduleLoadingEnd()
    }

    override fun onStart() {
        super.onStart()
        started = true
        scheduleLoadingEnd()
    }

    override fun onStop() {
        started = false
        removeCallbacks(loadingEnd)
        super.onStop()
    }

    /** Counts down to the start time once the screen is started and the time is known. */
    private fun scheduleLoadingEnd() {
        if (!started || startTimeEpochSeconds == 0L) return
        removeCallbacks(loadingEnd)
        postDelayed(loadingEnd, maxOf(0L, startTimeEpochSeconds * 1000L - System.currentTimeMillis()))
    }

    private fun onLoadingEnd() {
        // No target fragment is set: the result goes to the parent, the broadcast page.
        FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, null)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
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
