/*
 * Shows the trending tab of the live feed: it injects a trending data source factory and hands it
 * to the shared view model. It styles itself with the trending theme on attach, can reload on each
 * resume, and makes items of one view type span the full grid row. Most of the list, theme and
 * view model plumbing comes from AbsLiveFeedFragment, which this class fills in through overrides.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.Injector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedTrending
import javax.inject.Inject
import sns.core.R

class LiveFeedTrendingFragment : AbsLiveFeedFragment<LiveFeedTrendingFragment>() {

    @Inject
    internal lateinit var dataSourceFactory: SnsDataSourceLiveFeedTrending.Factory

    override fun getFeedType() = LiveFeedTab.TRENDING

    override fun createInjector(): Injector<LiveFeedTrendingFragment> = Injector { feedComponent().inject(it) }

    @NonNull
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        // Each call returns a new owner, and that owner looks up the user-visible lifecycle again
        // every time it is asked for it.
        return LifecycleOwner { getUserVisibleLifecycle() }
    }

    override fun getScreenSource() = "trending"

    override fun initializeDataSourceFactory() {
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    override fun listItemDecorator(): RecyclerView.ItemDecoration = DiscoverMarqueeItemDecoration(
        resources.getDimensionPixelSize(R.dimen.sns_discover_category_feed_internal_margin),
        feedTheme.columnSpacing,
        feedTheme.columnSpan
    )

    override fun onAttach(context: Context) {
        // The trending theme is set before the base attach steps run.
        initTheme(R.attr.snsLiveFeedTrendingStyle, R.style.Sns_Feed_Trending)
        super.onAttach(context)
    }

    override fun onResume() {
        // The flag is read before the base resume runs, and the reload is requested only after the
        // base resume returns.
        val shouldRefresh = liveFlags.isRefreshOnResumeEnabled()
        super.onResume()
        if (shouldRefresh) {
            viewModel.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = recyclerView.layoutManager

        // The span rule is installed only for grid layouts; any other layout manager keeps its
        // default sizing.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Without an adapter, every position takes a single column.
                    val adapter = recyclerView.adapter ?: return 1
                    // view type 6 takes the whole row
                    return when (adapter.getItemViewType(position)) {
                        // A full-width item spans every column. With columnSpan 2 it takes span
                        // 2, and every other view type takes span 1.
                        6 -> feedTheme.columnSpan
                        else -> 1
                    }
                }
            }
        }
    }
}
