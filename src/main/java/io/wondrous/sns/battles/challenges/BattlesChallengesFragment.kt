/*
 * A bottom sheet listing the battle challenges a streamer has received, backed by
 * BattlesChallengesViewModel. createInstance puts the broadcast id and flags in the arguments but
 * keeps the challenge messages in a plain field, and onCreate loads them only on first creation.
 * The sheet closes on an accept, on reject-all, once the outgoing challenge is cancelled, or once
 * the last row is rejected. Every result goes through deliver, which adds the ids rejected one by
 * one.
 */
package io.wondrous.sns.battles.challenges

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.FragmentResults
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.data.model.battles.BattleChallengerProfile
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.util.MiniProfileManager

/**
 * The streamer's sheet of battle challenges received. Its answer goes back to the target with the
 * request code it was shown with, in the EXTRA_ keys below.
 */
class BattlesChallengesFragment : SnsBottomSheetDialogDaggerFragment<BattlesChallengesFragment>(), ChallengeListener {

    /**
     * Set by the SnsLiveComponent injector that createInjector returns; onCreate already reads it.
     */
    lateinit var viewModel: BattlesChallengesViewModel

    lateinit var imageLoader: ImageLoader

    lateinit var profileManager: MiniProfileManager

    /** The challenges the sheet was made with (the messages are not parcelable). */
    var challenges: List<BattleChallengeMessage> = emptyList()
        /**
         * Only createInstance sets it. It is not saved in the arguments, so a sheet re-created by
         * the system holds an empty list.
         */
        private set

    /**
     * Held only while the view exists, to map a clicked row back to its adapter position.
     */
    private var list: RecyclerView? = null

    override fun createInjector(): Injector<BattlesChallengesFragment> =
        SnsInjector { (snsComponent() as SnsLiveComponent).inject(it) }

    /** Shows the sheet under [tag]; its result comes back under [requestCode]. */
    fun show(fm: FragmentManager, requestCode: Int, tag: String) {
        // No target fragment is set; only requestCode is recorded for the result delivered later.
        setTargetFragment(null, requestCode)
        show(fm, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only on first creation; after re-creation, challenges would be empty.
        if (savedInstanceState == null) {
            viewModel.load(requireArguments().getString(ARG_BROADCAST_ID).orEmpty(), challenges)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        this.inflater(inflater).inflate(R.layout.sns_battles_challenges_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The broadcast screen passes whether a battle is running as the third argument: no
        // challenge can be accepted then, only rejected.
        val adapter = BattlesChallengesAdapter(imageLoader, this, false, args.getBoolean(ARG_CAN_CREATE))
        list = view.findViewById<RecyclerView>(R.id.sns_battles_challenges_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }
        // Each rejection replaces challengers, so this observer runs once per row rejected and
        // redraws the whole list.
        viewModel.challengers.observe(viewLifecycleOwner) { challengers ->
            adapter.setItems(challengers)
            adapter.notifyDataSetChanged()
            // Every challenge answered one by one: the rejections go back at once.
            if (challengers.isEmpty() && viewModel.rejectedChallengeIds.isNotEmpty()) {
                // For example, with two challengers both rejected, the list is empty and
                // rejectedChallengeIds holds two ids, so the sheet closes with them. An empty load
                // with no rejections keeps the sheet open.
                finish(Intent())
            }
        }
        // The flag can arrive after the rows are drawn, so the whole list redraws when it changes.
        viewModel.showDuration.observe(viewLifecycleOwner) {
            adapter.showDuration = it
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.sns_battles_challenges_reject_all).setOnClickListener {
            // deliver still adds the ids rejected one by one alongside EXTRA_REJECT_ALL.
            finish(Intent().putExtra(EXTRA_REJECT_ALL, true))
        }
        val pendingBattleId = args.getString(ARG_PENDING_BATTLE_ID)
        // The button shows only when a pending battle id was passed. Its click asks the view model
        // to cancel that challenge, and the sheet closes when outgoingCancelled emits.
        view.findViewById<View>(R.id.sns_battles_challenges_cancel_outgoing).apply {
            visibility = if (pendingBattleId == null) View.GONE else View.VISIBLE
            setOnClickListener { pendingBattleId?.let { id -> viewModel.cancelOutgoing(id) } }
        }
        viewModel.outgoingCancelled.observe(viewLifecycleOwner) {
            finish(Intent().putExtra(EXTRA_OUTGOING_CHALLENGE_CANCELLED, true))
        }
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    override fun onChallengerAccepted(challenger: BattleChallengerProfile) {
        // The view model finds the challenge by identity (===), so a challenger not in the current
        // list returns null and the sheet stays open.
        val challengeId = viewModel.challengeIdOf(challenger) ?: return
        finish(Intent().putExtra(EXTRA_ACCEPTED_CHALLENGE, challengeId))
    }

    override fun onChallengerRejected(position: Int) {
        viewModel.reject(position)
    }

    /** A row opens the challenger's mini profile. */
    override fun onChallengeClicked(view: View) {
        // A view not in the list gives NO_POSITION (-1), which getOrNull turns into no challenger.
        val position = list?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
        val challenger = viewModel.challengers.value?.getOrNull(position) ?: return
        val user = challenger.miniProfile.userDetails ?: return
        // The user's tmgUserId, name and square picture fill the config, and MINI_PROFILE_SOURCE
        // records that the profile was opened from this sheet.
        profileManager.createConfig(
            user.tmgUserId, true, true, false, true, true, true, false, false,
            user.fullName, user.profilePicSquare, null, null, null, MINI_PROFILE_SOURCE
        ).showFromFragment(this)
    }

    /** A sheet closed without an answer still hands back the challenges rejected one by one. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // With nothing rejected, a cancelled sheet delivers no result at all.
        if (viewModel.rejectedChallengeIds.isNotEmpty()) {
            deliver(Intent())
        }
    }

    /**
     * The result is delivered before dismissing; dismissAllowingStateLoss closes the sheet even
     * after state is saved.
     */
    private fun finish(data: Intent) {
        deliver(data)
        dismissAllowingStateLoss()
    }

    private fun deliver(data: Intent) {
        // The Intent gets a copy of the list, so later rejections don't change it. Every result
        // carries this extra, even when it is empty.
        data.putStringArrayListExtra(EXTRA_REJECTED_CHALLENGES, ArrayList(viewModel.rejectedChallengeIds))
        FragmentResults.deliverResult(data, this, RESULT_OK)
    }

    companion object {
        const val EXTRA_ACCEPTED_CHALLENGE = "BattlesChallengesFragment.EXTRA_ACCEPTED_CHALLENGE"
        const val EXTRA_REJECTED_CHALLENGES = "BattlesChallengesFragment.EXTRA_REJECTED_CHALLENGES"
        const val EXTRA_REJECT_ALL = "BattlesChallengesFragment.EXTRA_REJECT_ALL"
        const val EXTRA_OUTGOING_CHALLENGE_CANCELLED = "BattlesChallengesFragment.EXTRA_OUTGOING_CHALLENGE_CANCELLED"

        private const val RESULT_OK = -1
        private const val MINI_PROFILE_SOURCE = "battle_challenges"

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
            // The lookup uses the class's simple name as tag, so it finds only a sheet shown under
            // that tag.
            val fragment = fm.findFragmentByTag(BattlesChallengesFragment::class.java.simpleName)
            if (fragment is BattlesChallengesFragment) {
                fragment.dismiss()
                return true
            }
            return false
        }
    }
}
