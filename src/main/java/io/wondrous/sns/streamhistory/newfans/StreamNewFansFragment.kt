/*
 * Shows a bottom sheet with the new fans of one broadcast. The broadcast id comes in through the
 * arguments and is set on the view model before any observer is registered. The list is built only
 * once the view model emits the location flag. After that, paged data, page-load states and
 * favorite toasts are wired to the views. Tapping a fan opens a mini profile, and the follow
 * toggles made there come back through a fragment result listener to the view model.
 */
package io.wondrous.sns.streamhistory.newfans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.StreamOverviewComponentImpl
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.blockedusers.PageLoadRetryViewHelper
import io.wondrous.sns.util.MiniProfileFactory
import io.wondrous.sns.util.MiniProfileManager
import javax.inject.Inject
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter as MergeAdapter
import sns.core.R

class StreamNewFansFragment : UserListBottomSheetFragment<StreamNewFansFragment>() {

    companion object {
        const val TAG = "StreamNewFansFragment"
        private const val ARG_BROADCAST_ID = "broadcast_id"

        @JvmStatic
        fun newInstance(broadcastId: String?) = StreamNewFansFragment().apply {
            arguments = BundleBuilder()
                .putString(ARG_BROADCAST_ID, broadcastId)
                .build()
        }

        @JvmStatic
        fun showDialog(fragment: Fragment, broadcastId: String) {
            // The tag lookup on the child fragment manager stops a second sheet from stacking when
            // the action fires twice.
            if (fragment.childFragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(broadcastId)
                    .show(fragment.childFragmentManager, TAG)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel by viewModels<StreamNewFansViewModel> { viewModelFactory }

    private lateinit var adapter: StreamNewFansAdapter

    private lateinit var mergeAdapter: MergeAdapter

    @Inject
    lateinit var miniProfileManager: MiniProfileManager

    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    override val titleRes: Int = R.string.sns_stream_history_new_fans

    /**
     * Builds the stream-overview component from the shared SNS component and injects the view
     * model factory, image loader and mini profile manager.
     */
    override fun createInjector(): Injector<StreamNewFansFragment> = Injector {
        StreamOverviewComponentImpl((snsComponent() as SnsDiComponent).self)
            .inject(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val theme = SnsFeatureTheme(
            R.attr.snsStreamNewFansMainFragmentStyle,
            R.style.Sns_MultiStateView_StreamNewFansFragment
        )
        // The inflater handed to the base class carries the new-fans feature theme, so the shared
        // layout picks up this screen's multi-state styling.
        val themedInflater = inflater.cloneInContext(
            theme.wrap(requireContext())
        )
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    /**
     * The full-screen retry reloads the whole list, while retryLoadPage in the page helper retries
     * only the page that failed.
     */
    override fun onTryAgainClick() = viewModel.refresh()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a broadcast id nothing is observed; the sheet dismisses and returns early.
        val broadcastId = arguments?.getString(ARG_BROADCAST_ID) ?: run {
            dismiss()
            return
        }
        viewModel.broadcastId = broadcastId
        with(viewModel) {
            contentState.observe(viewLifecycleOwner) { onContentStateChanged(it) }
            // Recycler setup waits for this flag because the adapter takes it at construction, and
            // every emission runs initRecycleView again.
            locationDisplayEnabled.observe(viewLifecycleOwner) { initRecycleView(view, it) }
        }
    }

    private fun initRecycleView(view: View, locationDisplayEnabled: Boolean) {
        adapter = StreamNewFansAdapter(imageLoader, locationDisplayEnabled) { openProfile(it) }
        // The paged adapter is wrapped in a merge adapter, and that same merge adapter is handed
        // to the retry helper.
        mergeAdapter = MergeAdapter().apply {
            addAdapter(adapter)
        }
        // A failed page load calls retryLoadPage on the view model through this lambda.
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) { viewModel.retryLoadPage() }
        view.findViewById<RecyclerView>(R.id.sns_stream_user_recycler_view).apply {
            adapter = mergeAdapter
        }
        // Page states are observed only once the retry helper exists.
        viewModel.pageLoadState.observe(viewLifecycleOwner) { pageLoadRetryViewHelper.onPageStateChanged(it) }
        // Each submitted paged list is diffed against the previous one with the adapter's diff
        // callback.
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        with(viewModel) {
            userFavorited.observe {
                ToastUtils.show(requireContext(), R.string.sns_favorites_added, Toast.LENGTH_SHORT)
            }
        }
        // A follow toggle made in the mini profile comes back under this request key. A missing or
        // null result parcel is ignored; otherwise the view model is told of the change.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            val result = bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
            result?.let(viewModel::onFavoriteChange)
        }
    }

    /**
     * Opens the mini profile of the tapped fan by its userId. This relies on the injected manager
     * also being a MiniProfileFactory, and the cast throws ClassCastException if it is not.
     */
    private fun openProfile(item: SnsStreamNewFanData) {
        (miniProfileManager as MiniProfileFactory)
            .createConfig(
                item.userId, false, false, false, true, false, false, false, false,
                null, null, null, null, null, null
            )
            .showFromFragment(this)
    }
}
