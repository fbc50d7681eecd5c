/*
 * Runs streamer search as a live feed screen. Dagger fills the two search data source factories,
 * the view holder factory and the image loader through injectMembers, which reaches the live
 * component's feed component. The companion's static helpers take the fragment as their first
 * argument and act on it: back goes to the activity, clear empties the adapter, and retry
 * invalidates the data source of the shown list.
 */
package io.wondrous.sns.feed2

import android.view.View
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearch
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearchDescription
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Search of live streamers by name and by description; its results are listed as live feed cards.
 */
class StreamerSearchFragment : AbsLiveFeedUiFragment<StreamerSearchFragment>() {

    @Inject
    lateinit var nameSearchFactory: SnsDataSourceStreamerSearch.Factory

    @Inject
    lateinit var descriptionSearchFactory: SnsDataSourceStreamerSearchDescription.Factory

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
        // Invalidating the source of the shown PagedList is what starts a reload here. With no
        // list submitted, the call chain stops at null and nothing happens.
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
            // Submitting null removes the current list from the adapter, so no results are shown.
            fragment.adapter.submitList(null)
        }

        @JvmStatic
        fun onRetryClicked(fragment: StreamerSearchFragment, view: View) {
            fragment.requestDataRefresh()
        }

        @JvmStatic
        fun forwardSearchResult(result: Any?, callback: Function1<Any?, Unit>) {
            // The result may be null and reaches the callback unchanged.
            callback(result)
        }

        @JvmStatic
        fun forwardSearchEvent(event: Any?, callback: Function1<Any?, Unit>) {
            callback(event)
        }
    }
}
