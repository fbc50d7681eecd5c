/*
 * A bottom sheet dialog that hosts a StreamerProfileFragment built from injected
 * StreamerProfileArgs. Injection runs in onAttach. onViewCreated then adds the child fragment and
 * listens for five action results from child fragments, passing each one on as this fragment's own
 * result. A loading-error action also shows an error dialog, and any action whose data carries the
 * STREAMER_PROFILE source closes the sheet. Every dismiss goes through dismissAllowingStateLoss,
 * and onDismiss hides the keyboard before the superclass runs.
 */
package io.wondrous.sns.streamerprofile

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.SimpleDialogFragmentBuilder
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.fragment.setCompositeChildFragmentResultListener
import injection.StreamerProfileBottomSheetComponentImpl
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.profileresult.UserProfileActionSource
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import javax.inject.Inject
import sns.core.R
import com.meetme.util.android.helper.InputHelper as KeyboardUtils

internal class StreamerProfileBottomSheetDialogFragment : SnsMaterialBottomSheetDialogFragment(), SnsInjectable<StreamerProfileBottomSheetDialogFragment> {

    override fun getSnsTheme(): SnsTheme? = null

    companion object {
        private const val TAG = "streamer_profile_bottom_sheet_dialog_fragment_tag"

        @JvmStatic
        fun newInstance(args: StreamerProfileArgs) = StreamerProfileBottomSheetDialogFragment().apply {
            arguments = args.toParcelableDataArgs()
        }

        @JvmStatic
        fun showIfMissing(
            fragmentManager: FragmentManager,
            args: StreamerProfileArgs,
            tag: String = TAG
        ) {
            // Allows only one sheet per tag. If the manager already holds a fragment with this
            // tag, the call does nothing, so repeated calls don't stack sheets.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(args).show(fragmentManager, tag)
            }
        }

        private fun onDialogShown(dialog: DialogInterface) {
            // The cast throws unless the dialog is a BottomSheetDialog. onCreateDialog registers
            // this listener on the dialog that the superclass returns.
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is absent, nothing changes. Otherwise its behavior
            // state is set to 3 each time the dialog is shown.
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.state = 3
            }
        }
    }

    @Inject
    lateinit var args: StreamerProfileArgs

    /**
     * Builds the bottom-sheet component from the fragment-level component. Both casts throw if
     * those components are other implementations.
     */
    override var injector: Injector<StreamerProfileBottomSheetDialogFragment> = Injector {
        val component = snsFragmentComponent() as SnsFragmentComponentImpl
        StreamerProfileBottomSheetComponentImpl(component.snsComponent as SnsDiComponent, component.fragment, null).inject(it)
    }

    /**
     * Every dismissal, including the one triggered by child results, goes through
     * dismissAllowingStateLoss, so it does not throw after state has been saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Injection must run first because args is lateinit. onViewCreated reads it, and reading it
     * before injection throws.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener(::onDialogShown)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.sns_streamer_profile_bottom_sheet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentBuilder = FragmentBuilder(context)
        fragmentBuilder.fromFragment(this)
        fragmentBuilder.fragment = StreamerProfileFragment.newInstance(args)
        fragmentBuilder.addFragment<StreamerProfileFragment>(R.id.sns_streamer_profile_bottom_sheet_fragment_container)

        // Listens on child fragments for these action keys while the view lifecycle lasts. Each
        // result is first forwarded unchanged through setFragmentResult.
        setCompositeChildFragmentResultListener(
            arrayOf(
                "com.meetme.intent.action.TOGGLE_FOLLOW",
                "com.meetme.intent.action.REPORT",
                "com.meetme.intent.action.BLOCK",
                "com.meetme.intent.action.ACTION_LOADING_ERROR",
                "com.meetme.intent.action.ACTION_CLOSE"
            ),
            viewLifecycleOwner
        ) { action: String, data: Bundle ->
            setFragmentResult(action, data)
            // For a loading error, the error dialog is shown in addition to forwarding. It is
            // placed on the child fragment manager under a fixed tag.
            if (action == "com.meetme.intent.action.ACTION_LOADING_ERROR") {
                SimpleDialogFragmentBuilder()
                    .setTitle(R.string.sns_live_tools_error_dialog_title)
                    .setMessage(R.string.sns_live_tools_error_dialog_message)
                    .setPositiveButton(sns.common.ui.R.string.sns_btn_ok)
                    .show(childFragmentManager, "streamerprofile-loadError")
            }
            // On API 33 and above, the typed getSerializable overload is used; older versions use
            // the untyped call plus a cast. A missing extra yields null, which leaves the sheet
            // open.
            val source: UserProfileActionSource? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable("com.meetme.intent.extra.source", UserProfileActionSource::class.java) else data.getSerializable("com.meetme.intent.extra.source") as UserProfileActionSource?

            if (source == UserProfileActionSource.STREAMER_PROFILE) {
                this.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard for the host activity before the superclass handles the dismissal.
        KeyboardUtils.hideKeyboard(activity)
        super.onDismiss(dialog)
    }
}
