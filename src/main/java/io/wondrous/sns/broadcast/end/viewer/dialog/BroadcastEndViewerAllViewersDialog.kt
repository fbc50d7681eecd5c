/*
 * A bottom sheet that shows every viewer of a broadcast by hosting a fans-tab fragment inside its
 * own layout. Callers use show(), which stores the broadcast and streamer ids in the fragment
 * arguments, and the module's providers read those ids back. On attach, a DI component injects the
 * view model. Once the view exists, the view model emits an AllViewersData, and the sheet adds the
 * child list fragment unless one with the same tag is already attached.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.BundleBuilder
import com.selvetor.di.viewmodel.ViewModel
import components.BroadcastEndViewerAllViewersComponentImpl
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.ui.FansTabFragment
import javax.inject.Inject
import sns.core.R

/**
 * Bottom sheet that lists all viewers of a broadcast.
 */
class BroadcastEndViewerAllViewersDialog : SnsBottomSheetDialogFragment() {

    @ViewModel
    @Inject lateinit var viewModel: BroadcastEndViewerAllViewersViewModel

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the host's fragment component is not an
        // SnsFragmentComponentImpl.
        val fragmentComponent = fragmentComponent() as SnsFragmentComponentImpl
        // Injection runs here, before any view callback reads the lateinit viewModel; reading it
        // before injection would throw UninitializedPropertyAccessException.
        BroadcastEndViewerAllViewersComponentImpl(
            fragmentComponent.snsDiComponent as SnsDiComponent,
            fragmentComponent.fragmentComponentImpl
        ).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_broadcast_end_viewer_all_viewers_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.allViewersData) {
            showFans(it)
        }
    }

    private fun showFans(data: AllViewersData) {
        // The tag check keeps a second list from being added when the child fragment manager
        // already holds one, for example after recreation or a repeated emission.
        if (childFragmentManager.findFragmentByTag(FRAGMENT_ALL_VIEWERS) == null) {
            // Only the streamer id and broadcast id come from the data; the other arguments are
            // fixed literals for this sheet.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.sns_all_viewers_container,
                    FansTabFragment.newInstance(
                        data.streamerId,
                        "miniprofile_via_streamer_profile_top_fans",
                        0,
                        0L,
                        0L,
                        data.broadcastId,
                        false,
                        true,
                        false
                    ), FRAGMENT_ALL_VIEWERS
                ).commit()
        }

    }

    companion object {
        /**
         * These keys are read back by the module's id providers, which throw if either key is
         * absent from the arguments.
         */
        const val ARG_BROADCAST_ID = "arg_broadcast_id"
        const val ARG_STREAMER_ID = "arg_streamer_id"
        private const val FRAGMENT_ALL_VIEWERS = "fragments:all_viewers"

        @JvmStatic
        private fun createInstance(broadcastId: String, @TmgUserId streamerId: String): BroadcastEndViewerAllViewersDialog {
            val dialog = BroadcastEndViewerAllViewersDialog()
            dialog.arguments = BundleBuilder()
                .putString(
                    ARG_BROADCAST_ID,
                    broadcastId
                )
                .putString(
                    ARG_STREAMER_ID,
                    streamerId
                )
                .build()
            return dialog
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, broadcastId: String, @TmgUserId streamerId: String) {
            // The tag names this sheet within the given FragmentManager.
            createInstance(broadcastId, streamerId)
                .show(fragmentManager, "BroadcastEndViewerAllViewersDialog")
        }
    }

}
