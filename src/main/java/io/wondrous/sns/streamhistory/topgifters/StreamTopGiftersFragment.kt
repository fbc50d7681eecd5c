/*
 * Shows a bottom sheet listing a broadcast's top gifters, paged by the view model and drawn
 * through a merge adapter that also holds page retry rows. The companion stores the broadcast id
 * in the arguments, and onViewCreated hands it to the view model before any observer is attached,
 * dismissing the sheet when it is missing. The list is built only once the location flag arrives,
 * because the row adapter needs it. Tapping a row opens a mini profile, and follow results from it
 * come back through a fragment result listener.
 */
package io.wondrous.sns.streamhistory.topgifters

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter as MergeRecyclerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.StreamOverviewComponentImpl
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.blockedusers.PageLoadRetryViewHelper
import io.wondrous.sns.util.MiniProfileManager
import sns.core.R
import javax.inject.Inject

class StreamTopGiftersFragment : UserListBottomSheetFragment<StreamTopGiftersFragment>() {

    companion object {

        @VisibleForTesting
        const val ARG_BROADCAST_ID = "broadcast_id"

        @JvmStatic
        fun newInstance(broadcastId: String): StreamTopGiftersFragment {
            val args = BundleBuilder()
            args.bundle.putString(ARG_BROADCAST_ID, broadcastId)

            return StreamTopGiftersFragment().apply {
                arguments = args.build()
            }
        }

        @JvmStatic
        fun showDialog(fragment: Fragment, broadcastId: String) {
            // The class's simple name is the tag, so a second call before the first sheet is
            // dismissed shows nothing new.
            if (fragment.childFragmentManager.findFragmentByTag(StreamTopGiftersFragment::class.java.simpleName) == null) {
                newInstance(broadcastId).show(fragment.childFragmentManager, StreamTopGiftersFragment::class.java.simpleName)
            }
        }
    }

    /**
     * The viewModels delegate resolves on first access, so viewModelFactory must be injected
     * before viewModel is first read.
     */
    private val viewModel: StreamTopGiftersViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: StreamTopGiftersAdapter
    private lateinit var mergeAdapter: MergeRecyclerAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    override val titleRes = R.string.sns_stream_history_top_gifters

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var miniProfileManager: MiniProfileManager
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun createInjector(): Injector<StreamTopGiftersFragment> = Injector {
        StreamOverviewComponentImpl((snsComponent() as SnsDiComponent).self).inject(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrap the feature theme onto the inflater so the layout resolves its attributes
        val featureTheme = SnsFeatureTheme(
            R.attr.snsStreamTopGiftersMainFragmentStyle,
            R.style.Sns_MultiStateView_StreamTopGifters
        )
        val themedInflater = inflater.cloneInContext(featureTheme.wrap(requireContext()))
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onTryAgainClick() = viewModel.refresh()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no id the sheet closes before any observer is attached, so nothing loads with the
        // view model's empty default id.
        val broadcastId = arguments?.getString(ARG_BROADCAST_ID)
        if (broadcastId != null) {
            viewModel.broadcastId = broadcastId
        } else {
            dismiss()
            return
        }

        viewModel.contentState.observe(viewLifecycleOwner) { onContentStateChanged(it) }
        // initRecycleView runs once per emission; the view model's stream takes one value and
        // turns errors into false, so the list is normally built once.
        viewModel.locationDisplayEnabled.observe(viewLifecycleOwner) { locationWasDisplayedAndEnabled ->
            initRecycleView(view, locationWasDisplayedAndEnabled)
        }

        // userFavorited emits only when the follow use case reports true, so the toast appears
        // only for successful follows.
        viewModel.userFavorited.observe { ToastUtils.showToast(requireContext(), R.string.sns_favorites_added, 0) }

        // A result without the profile parcelable is ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, result ->
            result.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.let { viewModel.onFavoriteChange(it) }
        }
    }

    private fun openProfile(item: SnsTopGifter) {
        miniProfileManager
            .createConfig(item.userId, false, false, false, true, false, false, false, false, null, null, null, null, null, null)
            .showFromFragment(this)
    }

    private fun initRecycleView(view: View, locationDisplayEnabled: Boolean) {
        // This is where the lateinit fields are first set, so reading adapter or
        // pageLoadRetryViewHelper before the location flag arrives throws
        // UninitializedPropertyAccessException.
        adapter = StreamTopGiftersAdapter(imageLoader, locationDisplayEnabled) { item -> openProfile(item) }
        mergeAdapter = MergeRecyclerAdapter()
        mergeAdapter.addAdapter(adapter)
        // The helper gets the merge adapter so its page-state rows sit beside the items; its retry
        // reloads just the failed page, while onTryAgainClick refreshes the whole list.
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) { viewModel.retryLoadPage() }

        view.findViewById<RecyclerView>(R.id.sns_stream_user_recycler_view).apply {
            adapter = mergeAdapter
        }

        // Observed only here, so items arrive after the adapter exists and page states after the
        // retry helper exists.
        viewModel.pageLoadState.observe(viewLifecycleOwner) { state -> pageLoadRetryViewHelper.onPageStateChanged(state) }
        viewModel.data.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
