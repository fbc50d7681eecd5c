package io.wondrous.sns.battles.challenges

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment

/**
 * The streamer's sheet of battle challenges received. Its answer goes back to the target with the
 * request code it was shown with, in the EXTRA_ keys below.
 */
class BattlesChallengesFragment : SnsBottomSheetDialogFragment() {

    /** The challenges the sheet was made with (the messages are not parcelable). */
    var challenges: List<BattleChallengeMessage> = emptyList()
        private set

    /** Shows the sheet under [tag]; its result comes back under [requestCode]. */
    fun show(fm: FragmentManager, requestCode: Int, tag: String) {
        setTargetFragment(null, requestCode)
        show(fm, tag)
    }

    companion object {
        const val EXTRA_ACCEPTED_CHALLENGE = "BattlesChallengesFragment.EXTRA_ACCEPTED_CHALLENGE"
        const val EXTRA_REJECTED_CHALLENGES = "BattlesChallengesFragment.EXTRA_REJECTED_CHALLENGES"
        const val EXTRA_REJECT_ALL = "BattlesChallengesFragment.EXTRA_REJECT_ALL"
        const val EXTRA_OUTGOING_CHALLENGE_CANCELLED = "BattlesChallengesFragment.EXTRA_OUTGOING_CHALLENGE_CANCELLED"

        private const val ARG_BROADCAST_ID = "arg_broadcast_id"
        private const val ARG_CAN_CREATE = "arg_can_create"
        private const val ARG_CREATE_TYPE = "arg_create_type"
        private const val ARG_PENDING_BATTLE_ID = "arg_pending_battle_id"

        /**
         * The sheet for the challenges sent to [broadcastId]; [createType] and [pendingBattleId]
         * tell the streamer's own challenge still waiting, if any.
         */
        @JvmStatic
        fun createInstance(
            broadcastId: String,
            challenges: List<BattleChallengeMessage>,
            canCreate: Boolean,
            createType: Int?,
            pendingBattleId: String?
        ) = BattlesChallengesFragment().apply {
            this.challenges = challenges
            arguments = Bundle().apply {
                putString(ARG_BROADCAST_ID, broadcastId)
                putBoolean(ARG_CAN_CREATE, canCreate)
                createType?.let { putInt(ARG_CREATE_TYPE, it) }
                putString(ARG_PENDING_BATTLE_ID, pendingBattleId)
            }
        }

        /** Closes the sheet if it is shown; true when it was. */
        @JvmStatic
        fun closeIfFound(fm: FragmentManager): Boolean {
            val fragment = fm.findFragmentByTag(BattlesChallengesFragment::class.java.simpleName)
            if (fragment is BattlesChallengesFragment) {
                fragment.dismiss()
                return true
            }
            return false
        }
    }
}
