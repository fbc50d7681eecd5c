/*
 * Shows, as a bottom sheet, the viewers of one broadcast, whose id arrives through the fragment
 * arguments. onViewCreated hands that id to the view model, then waits for the location-display
 * flag before it builds the adapter chain and observes paging and page-load state. Tapping a
 * viewer opens a mini profile hosted by this fragment. Favorite toggles made there return as a
 * fragment result and go back to the view model, which reports a successful favorite through
 * userFavorited and a toast. Injection has to run first, since the lazily created view model needs
 * the injected factory.
 */
package io.wondrous.sns.streamhistory.viewers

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
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.StreamOverviewComponentImpl
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.blockedusers.PageLoadRetryViewHelper
import io.wondrous.sns.util.MiniProfileManager
import javax.inject.Inject
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter as MergeAdapter
import sns.core.R

class StreamViewersFragment : UserListBottomSheetFragment<StreamViewersFragment>() {

    @Inject
    lateinit var miniProfileManager: MiniProfileManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access from the injected factory, so nothing may read it before
     * createInjector's injection has run.
     */
    private val viewModel: StreamViewersViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: StreamViewersAdapter
    private lateinit var mergeAdapter: MergeAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    override val titleRes: Int = R.string.sns_viewers

    /**
     * Casts the app component to SnsDiComponent and injects this fragment through a
     * stream-overview component built from it.
     */
    override fun createInjector(): Injector<StreamViewersFragment> = Injector {
        StreamOverviewComponentImpl((snsComponent() as SnsDiComponent).self).inject(it)
    }

    /**
     * Runs on each emission of the location flag, and every run builds a new adapter, merge
     * adapter and retry helper and adds new observers. The helper is given the merge adapter and
     * asks the view model to retry the page load when a retry is requested.
     */
    private fun initRecyclerView(view: View, showLocationEnabled: Boolean) {
        adapter = StreamViewersAdapter(
            imageLoader = imageLoader,
            locationDisplayEnabled = showLocationEnabled,
            clickListener = ::openProfile
        )
        mergeAdapter = MergeAdapter()
        mergeAdapter.addAdapter(adapter)
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) {
            viewModel.retryLoadPage()
        }
        view.findViewById<RecyclerView>(R.id.sns_stream_user_recycler_view).apply {
            adapter = mergeAdapter
        }
        // Page states are observed only once the retry helper exists.
        viewModel.pageLoadState.observe(viewLifecycleOwner) {
            pageLoadRetryViewHelper.onPageStateChanged(it)
        }
        // Each new paged list is diffed against the current one by the adapter's item callback.
        viewModel.data.observe(viewLifecycleOwner) { streamViewerList ->
            adapter.submitList(streamViewerList)
        }
    }

    private fun openProfile(item: SnsViewer) {
        // Opens the mini profile for the tapped viewer's user id and labels it with a source
        // string for this list.
        miniProfileManager.createConfig(item.userId, false, false, false, true, false, false, false, false,
            null, null, null, null, null, "miniprofile_via_stream_viewers_list").showFromFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation uses a context wrapped in the stream-viewers feature theme, so the base
        // class's layout takes this screen's style.
        val inflater = inflater.cloneInContext(
            SnsFeatureTheme(
                R.attr.snsStreamViewersMainFragmentStyle,
                R.style.Sns_MultiStateView_StreamViewersFragment
            ).wrap(
                requireContext()
            )
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The base class's try-again action refreshes the whole list. Page-level retries go through
     * retryLoadPage from the retry helper instead.
     */
    override fun onTryAgainClick() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a broadcast id the sheet closes at once and returns before any observer or
        // result listener is registered.
        val broadcastId = arguments?.getString(ARG_BROADCAST_ID) ?: run {
            dismiss()
            return
        }
        viewModel.broadcastId = broadcastId
        viewModel.contentState.observe(viewLifecycleOwner, ::onContentStateChanged)
        viewModel.userFavorited.observe {
            ToastUtils.show(requireContext(), R.string.sns_favorites_added, Toast.LENGTH_SHORT)
        }
        // The recycler view has no adapter until this flag emits, because the flag decides whether
        // rows show a location.
        viewModel.getLocationDisplayEnabled().observe(viewLifecycleOwner) { initRecyclerView(view, it) }
        // Favorite changes made from the mini profile come back as a fragment result
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            val response = bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
            // A bundle without the parcelable is ignored.
            response?.let {
                viewModel.onFavoriteChange(it)
            }
        }
    }

    companion object {

        const val TAG = "StreamViewersFragment"

        private const val ARG_BROADCAST_ID = "broadcast_id"

        @JvmStatic
        fun newInstance(broadcastId: String?) = StreamViewersFragment()
            .apply {
                arguments = BundleBuilder()
                    .putString(ARG_BROADCAST_ID, broadcastId)
                    .build()
            }

        @JvmStatic
        fun showDialog(fragment: Fragment, broadcastId: String) {
            // The tag lookup in the host's child fragment manager stops repeated calls from
            // stacking several viewer sheets.
            if (fragment.childFragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(broadcastId).show(fragment.childFragmentManager, TAG)
            }
        }
    }
}
