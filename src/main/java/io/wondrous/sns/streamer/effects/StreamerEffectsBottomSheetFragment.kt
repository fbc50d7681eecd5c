/*
 * Implements a bottom sheet that shows the streamer's effect buttons in the order, and with the
 * selection state, given by the StreamerSettingsArgs list passed to newInstance. Injection runs in
 * onAttach. View references live only from onViewCreated until onDestroyView. A tap on masks,
 * touch up, backgrounds or gestures posts that button's name as a fragment result under
 * RESULT_KEY_EFFECT_SELECTED and then closes the sheet. While the view exists, every emission of
 * faceUnityEnabled triggers a prefetch of the human AI processors.
 */
package io.wondrous.sns.streamer.effects

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.meetme.util.androidx.lifecycle.observe
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel
import io.wondrous.sns.streamer.settings.StreamerSettingsArgs
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment
import javax.inject.Inject
import sns.core.R

class StreamerEffectsBottomSheetFragment : SnsThemedBottomSheetDialogFragment(), SnsInjectable<StreamerEffectsBottomSheetFragment> {

    companion object {
        /**
         * Every key is prefixed with TAG; for example, EXTRA_EFFECT_VIEW_ID becomes
         * "StreamerEffects:effectViewId".
         */
        const val TAG = "StreamerEffects"
        const val EXTRA_STREAMER_EFFECTS_LIST = "$TAG:streamerEffectsList"
        const val EXTRA_EFFECT_VIEW_ID = "$TAG:effectViewId"
        const val RESULT_KEY_EFFECT_SELECTED = "$TAG:resultEffectSelected"
        @JvmStatic
        fun newInstance(items: List<StreamerSettingsArgs>): StreamerEffectsBottomSheetFragment {
            return StreamerEffectsBottomSheetFragment().apply {
                this.arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only an ArrayList. onViewCreated reads it back under the same key.
                    putParcelableArrayList(EXTRA_STREAMER_EFFECTS_LIST, ArrayList(items))
                }
            }
        }
    }

    // region Injectable

    @Inject
    @ViewModel
    internal lateinit var faceUnityLoadViewModel: FaceUnityAILoadViewModel

    // endregion

    // region Views
    private var buttonsContainer: LinearLayout? = null
    /**
     * These view references are non-null only between onViewCreated and onDestroyView, which is
     * why every use goes through a safe call.
     */
    private var backgrounds: TextView? = null
    private var gestures: TextView? = null
    private var masks: TextView? = null
    private var touchUp: TextView? = null
    // endregion

    // region Lifecycle

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the lateinit faceUnityLoadViewModel well before
        // onViewCreated reads it.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_streamer_effects_dialog, container, false)
    }

    /**
     * Clearing the references lets the destroyed view hierarchy be collected while the fragment
     * instance itself may still be kept.
     */
    override fun onDestroyView() {
        buttonsContainer = null
        backgrounds = null
        gestures = null
        masks = null
        touchUp = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttonsContainer = view.findViewById(R.id.sns_effects_buttons_container)
        backgrounds = view.findViewById(R.id.sns_effects_backgrounds)
        gestures = view.findViewById(R.id.sns_effects_gestures)
        masks = view.findViewById(R.id.sns_effects_masks)
        touchUp = view.findViewById(R.id.sns_effects_touch_up)

        // requireArguments and !! both throw if the fragment was not created through newInstance,
        // because then the list is missing.
        reorderMenu(requireArguments().getParcelableArrayList(EXTRA_STREAMER_EFFECTS_LIST)!!)
        initiateClickListener()

        // The observer ignores the emitted value, so it prefetches on every emission, and it stops
        // when the view lifecycle ends.
        faceUnityLoadViewModel.faceUnityEnabled.observe(viewLifecycleOwner) {
            faceUnityLoadViewModel.prefetchHumanAIProcessors()
        }
    }

    // endregion

    // region Injectable
    override var injector: Injector<StreamerEffectsBottomSheetFragment> by Delegates.settableLazy {
        // The component chain is resolved only when the injector is first used, which happens in
        // onAttach.
        SnsInjector<StreamerEffectsBottomSheetFragment> {
            (snsFragmentComponent() as SnsFragmentComponent).streamerEffectsComponent().inject(this)
        }
    }
    // endregion

    // region ClickListener

    private fun initiateClickListener() {
        masks?.setOnClickListener(itemClickListener)
        touchUp?.setOnClickListener(itemClickListener)
        backgrounds?.setOnClickListener(itemClickListener)
        gestures?.setOnClickListener(itemClickListener)
    }

    /**
     * As a property initializer, this listener is set during construction, so it is already
     * non-null when initiateClickListener runs from onViewCreated.
     */
    private val itemClickListener = View.OnClickListener { view ->
        viewToButtonName(view)?.let {
            dismissWithResult(it)
        }
    }

    /**
     * viewId actually carries the button name, such as "masks", not an Android view id.
     */
    private fun dismissWithResult(viewId: String) {
        setFragmentResult(RESULT_KEY_EFFECT_SELECTED, bundleOf(EXTRA_EFFECT_VIEW_ID to  viewId))
        dismiss()
    }

    /**
     * The container is emptied and then refilled in list order. Equal entries are dropped by
     * distinct, and unknown names are skipped. For example, [gestures on, masks off] leaves
     * gestures (selected) followed by masks, while touchUp and backgrounds stay out of the
     * container.
     */
    private fun reorderMenu(arrayList: List<StreamerSettingsArgs>) {
        buttonsContainer?.removeAllViews()
        arrayList.distinct().forEach { args ->
            val btnView = buttonNameToView(args.name)
            if (btnView != null) {
                buttonsContainer?.addView(btnView)
                btnView.isSelected = args.isOn
            }
        }
    }

    /**
     * Views are compared by reference against the current fields. The strings must match those in
     * buttonNameToView so that results round-trip with the names in the arguments.
     */
    private fun viewToButtonName(view: View): String? {
        return when {
            view == masks -> "masks"
            view == touchUp -> "touchUp"
            view == backgrounds -> "backgrounds"
            view == gestures -> "gestures"
            else -> null
        }
    }

    /**
     * Any unrecognised name maps to null, and reorderMenu then leaves that entry out.
     */
    private fun buttonNameToView(name: String): TextView? {
        return when(name) {
            "masks" -> masks
            "touchUp" -> touchUp
            "backgrounds" -> backgrounds
            "gestures" -> gestures
            else -> null
        }
    }
    // endregion
}
