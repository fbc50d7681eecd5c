/*
 * Shows a bottom sheet holding a single touch-up switch and reports its state back through the
 * fragment result API. Callers go through show, which passes the initial checked state and a
 * magic-menu flag as arguments. onViewCreated seeds the switch from those arguments and publishes
 * RESULT_KEY_STATE_CHANGED on each switcher click. When the sheet was opened from the magic menu,
 * dismissal also publishes RESULT_KEY_DISMISSED with an empty bundle. Injection runs in onAttach,
 * ahead of the superclass.
 */
package io.wondrous.sns.streamer.effects

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.streamer.settings.SnsStreamerSettingsView
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment
import sns.core.R

class StreamerTouchUpBottomSheetFragment : SnsThemedBottomSheetDialogFragment(), SnsInjectable<StreamerTouchUpBottomSheetFragment> {

    override var injector: Injector<StreamerTouchUpBottomSheetFragment> by Delegates.settableLazy {
        // The default injector casts the fragment component to
        // StreamerEffectsBottomSheetComponent, so a host whose component is of another type makes
        // this cast throw ClassCastException.
        SnsInjector<StreamerTouchUpBottomSheetFragment> { (snsFragmentComponent() as StreamerEffectsBottomSheetComponent).inject(this) }
    }

    companion object {
        internal const val TAG = "StreamerTouchUp"
        internal const val EXTRA_IS_CHECKED = "$TAG:isChecked"
        internal const val EXTRA_IS_OPENED_FROM_MAGIC_MENU = "$TAG:isOpenedFromMagicMenu"

        const val RESULT_KEY_STATE_CHANGED = "$TAG:stateChanged"
        const val RESULT_KEY_DISMISSED = "$TAG:dismissed"

        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            isChecked: Boolean,
            isOpenedFromMagicMenu: Boolean = false
        ) {
            // Shows nothing if a fragment with TAG is already in the manager, so repeated calls
            // never stack two sheets; in that case the new isChecked and isOpenedFromMagicMenu
            // values are ignored.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(isChecked, isOpenedFromMagicMenu).show(fragmentManager, TAG)
            }
        }

        @JvmStatic
        private fun newInstance(
            isChecked: Boolean,
            isOpenedFromMagicMenu: Boolean = false
        ) = StreamerTouchUpBottomSheetFragment().apply {
            arguments = bundleOf(
                EXTRA_IS_CHECKED to isChecked,
                EXTRA_IS_OPENED_FROM_MAGIC_MENU to isOpenedFromMagicMenu
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the injected members are already set when the base
        // class's attach and all later lifecycle callbacks run.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // Clearing the dim flag leaves the content behind the sheet at full brightness
                // while the sheet is open.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_streamer_touch_up_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only launches from the magic menu report dismissal; a missing flag reads as false, so
        // sheets created without it stay silent.
        if (requireArguments().getBoolean(EXTRA_IS_OPENED_FROM_MAGIC_MENU, false)) {
            setFragmentResult(RESULT_KEY_DISMISSED, Bundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val touchUpButton = view.findViewById<SnsStreamerSettingsView>(R.id.sns_effects_touch_up)
        touchUpButton.isChecked = requireArguments().getBoolean(EXTRA_IS_CHECKED, false)
        // Report the new switch state to the caller
        touchUpButton.setOnSwitcherClickListener {
            // The result reuses EXTRA_IS_CHECKED as its key, so a listener reads the state with
            // the same key that carries the initial value in the arguments.
            setFragmentResult(RESULT_KEY_STATE_CHANGED, bundleOf(EXTRA_IS_CHECKED to touchUpButton.isChecked))
        }
    }
}
