/*
 * Shows a bottom sheet of streamer setting switches whose order and initial states come from a
 * list of StreamerSettingsArgs in the arguments. onViewCreated binds the switch views, rebuilds
 * the container in the given order, registers this fragment as the click listener and shows an
 * error toast when the view model reports a failed merge-battle-chat update. Each click is tracked
 * first. The merge-battle-chat switch is then updated through the view model, while the other
 * switches deliver their button name back through FragmentResults. getContext wraps the host
 * context in a menu theme once and caches it until onDestroy.
 */
package io.wondrous.sns.streamer.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentResults
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.tracker.SnsTracker
import sns.core.R
import javax.inject.Inject

class StreamerSettingBottomSheetFragment :
    SnsBottomSheetDialogDaggerFragment<StreamerSettingBottomSheetFragment>(),
    SnsStreamerSettingsView.OnSwitcherClickListener {

    companion object {

        internal const val TAG = "StreamerSettings"

        const val STREAMER_SETTINGS_LIST_ARGS = "streamer_settings_list_args"
        const val STREAMER_SETTINGS_VIEW_ID = "streamer_settings_view_id"

        @JvmStatic
        fun newInstance(items: List<StreamerSettingsArgs>) = StreamerSettingBottomSheetFragment().apply {
            setTargetFragment(null, R.id.sns_request_streamer_settings_bottom_sheet)
            val bundle = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(STREAMER_SETTINGS_LIST_ARGS, ArrayList(items))
            }
            arguments = bundle
        }
    }

    private lateinit var buttonsContainer: LinearLayout

    private lateinit var giftAudio: SnsStreamerSettingsView

    private lateinit var muteButton: SnsStreamerSettingsView

    @ViewModel
    @Inject
    lateinit var viewModel: StreamerSettingsViewModel

    private lateinit var heartsButton: SnsStreamerSettingsView
    private lateinit var mirrorButton: SnsStreamerSettingsView
    private lateinit var mergeBattleChatsButton: SnsStreamerSettingsView

    @Inject
    lateinit var tracker: SnsTracker

    /**
     * Holds the themed context. getContext builds it on its first call while the fragment is
     * attached, and onDestroy clears it.
     */
    private var wrappedContext: Context? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonsContainer = view.findViewById(R.id.buttonsContainer)
        giftAudio = view.findViewById(R.id.giftAudio)
        muteButton = view.findViewById(R.id.muteButton)
        heartsButton = view.findViewById(R.id.heartsButton)
        mirrorButton = view.findViewById(R.id.mirrorButton)
        mergeBattleChatsButton = view.findViewById(R.id.mergeBattleChatButton)
        // The non-null assertion throws if the arguments lack the list, so instances must come
        // from newInstance.
        requireArguments().getParcelableArrayList<StreamerSettingsArgs>(STREAMER_SETTINGS_LIST_ARGS)!!.apply {
            reorderMenu(this)
        }
        initiateClickListener()
        // A failed update shows a generic error toast; a successful update changes nothing in the
        // UI.
        viewModel.updateMergeBattleChatResult.observe { result ->
            if (!result.isSuccess) ToastUtils.show(sns.common.ui.R.string.sns_error_unexpected, requireContext())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wrappedContext = null
    }

    override fun createInjector(): SnsInjector<StreamerSettingBottomSheetFragment> =
        SnsInjector<StreamerSettingBottomSheetFragment> {
            (fragmentComponent() as StreamerSettingsComponent).inject(this)
        }

    /**
     * Returns the cached wrapper when there is one. Otherwise it wraps the host context in an
     * SnsFeatureTheme built from snsSheetMenuStyle and Sns_MenuStyle. When the fragment is not
     * attached it returns null without caching, so a later call can still build the wrapper.
     */
    override fun getContext(): Context? {
        if (wrappedContext != null) {
            return wrappedContext
        }

        val superContext = super.getContext() ?: return null

        return SnsFeatureTheme(sns.common.ui.R.attr.snsSheetMenuStyle, sns.common.ui.R.style.Sns_MenuStyle, false)
            .wrap(superContext)
            .also { wrappedContext = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_streamer_settings_dialog, container, false)
    }

    /**
     * viewToButtonName has no entry for muteButton, so a click on it is neither tracked nor
     * delivered.
     */
    override fun onClick(v: SnsStreamerSettingsView) {
        viewToButtonName(v)?.let {
            trackEvent(it, v.isChecked)
            // Merge-battle-chat is the only switch handled here, through the view model, and its
            // outcome arrives through the observer set in onViewCreated. The other names go back
            // to the caller under STREAMER_SETTINGS_VIEW_ID.
            if (it == "mergeBattleChat")
                viewModel.updateBattleChatMergeSetting(v.isChecked)
            else {
                val intent = Intent()
                intent.putExtra(STREAMER_SETTINGS_VIEW_ID, it)
                FragmentResults.deliverResult(intent, this, -3)
            }
        }
    }

    private fun viewToButtonName(view: View): String? {
        return when {
            // The names here must match those in buttonNameToView and buttonNameToLoggedEvent,
            // because onClick passes this name on to tracking and to the caller.
            view == giftAudio -> "giftAudio"
            view == heartsButton -> "hearts"
            view == mirrorButton -> "mirror"
            view == mergeBattleChatsButton -> "mergeBattleChat"
            else -> null
        }
    }

    private fun initiateClickListener() {
        giftAudio.setOnSwitcherClickListener(this)
        muteButton.setOnSwitcherClickListener(this)
        heartsButton.setOnSwitcherClickListener(this)
        mirrorButton.setOnSwitcherClickListener(this)
        mergeBattleChatsButton.setOnSwitcherClickListener(this)
    }

    private fun reorderMenu(order: List<StreamerSettingsArgs>) {
        // Removing every child detaches the switches inflated from the layout, so only the names
        // listed in the arguments reappear, in list order.
        buttonsContainer.removeAllViews()
        // distinct drops entries that are equal under equals. Names with no matching view are
        // skipped. For example, the list [mirror, hearts] shows mirror above hearts and leaves
        // giftAudio, mergeBattleChat and mute out of the sheet.
        order.distinct().forEach {
            buttonNameToView(it.name)?.let { view ->
                buttonsContainer.addView(view)
                view.isChecked = it.isOn
            }
        }
    }

    private fun buttonNameToView(name: String): SnsStreamerSettingsView? {
        return when (name) {
            "hearts" -> heartsButton
            "mirror" -> mirrorButton
            "giftAudio" -> giftAudio
            "mergeBattleChat" -> mergeBattleChatsButton
            else -> null
        }
    }

    private fun buttonNameToLoggedEvent(name: String): SnsLoggedEvent? {
        return when (name) {
            "hearts" -> TrackingEvent.HEARTS_SETTING_TAPPED
            "mirror" -> TrackingEvent.STREAM_MIRRORING_SETTING_TAPPED
            "giftAudio" -> TrackingEvent.GIFT_AUDIO_SETTING_TAPPED
            "mergeBattleChat" -> TrackingEvent.MERGE_BATTLE_CHAT_TAPPED
            else -> null
        }
    }

    /**
     * Names without an event are not tracked. For example, checking hearts tracks
     * HEARTS_SETTING_TAPPED with source "overflow" and state "enabled"; an unchecked switch sends
     * "disabled".
     */
    private fun trackEvent(btnName: String, checked: Boolean) {
        buttonNameToLoggedEvent(btnName)?.let {
            tracker.track(
                it,
                BundleBuilder()
                    .putString("source", "overflow")
                    .putString("state", if (checked) "enabled" else "disabled")
                    .build()
            )
        }
    }
}
