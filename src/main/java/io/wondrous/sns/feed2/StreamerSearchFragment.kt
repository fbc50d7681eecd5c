package io.wondrous.sns.feed2

import android.view.View
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsLiveComponent
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Search of live streamers by name and by description; its results are listed as live feed cards.
 */
class StreamerSearchFragment : AbsLiveFeedUiFragment<StreamerSearchFragment>() {

    @Inject
    lateinit var nameSearchFactory: ErrorDataSource.Factory<String, VideoItem>

    @Inject
    lateinit var descriptionSearchFactory: ErrorDataSource.Factory<String, VideoItem>

    @Inject
    lateinit var feedViewHolderFactory: LiveFeedViewHolder.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<StreamerSearchFragment> =
        FragmentInjector(this, 12) as Injector<StreamerSearchFragment>

    /**
     * Loads the shown results again from their data source.
     */
    override fun requestDataRefresh() {
        adapter.currentList?.dataSource?.invalidate()
    }

    companion object {
        @JvmStatic
        fun injectMembers(fragment: StreamerSearchFragment, instance: StreamerSearchFragment) {
            (fragment.snsComponent() as SnsLiveComponent).feedComponent().inject(instance)
        }

        @JvmStatic
        fun onBackClicked(fragment: StreamerSearchFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun onClearClicked(fragment: StreamerSearchFragment, view: View) {
            fragment.adapter.submitList(null)
        }

        @JvmStatic
        fun onRetryClicked(fragment: StreamerSearchFragment, view: View) {
            fragment.requestDataRefresh()
        }

        @JvmStatic
        fun forwardSearchResult(result: Any?, callback: Function1<Any?, Unit>) {
            callback(result)
        }

        @JvmStatic
        fun forwardSearchEvent(event: Any?, callback: Function1<Any?, Unit>) {
            callback(event)
        }
    }
}
