/*
 * Shows a live broadcast grid with a horizontal near-me marquee as a header row above it, and a
 * second sub tab that swaps the grid for a dates screen. The fragment puts its feed adapter into a
 * RecyclerMergeAdapter. NextDateMarqueeHelper is created lazily the first time a view-lifecycle
 * observer uses it; it inflates the header, adds it at MARQUEE_POSITION and owns the nested
 * horizontal list. Observers on the parent view model choose the sub tab, feed the marquee its
 * items and config, and toggle its labels. The item decoration and the span lookup treat position
 * 0 as a full-width row and count grid columns from position 1.
 */
package io.wondrous.sns.feed2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ViewVisibilityUtils
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams
import io.wondrous.sns.data.config.NextDateMarqueeConfig
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.di.Injector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNextDate
import io.wondrous.sns.marquee.ItemDataProvider
import io.wondrous.sns.marquee.NearbyMarqueeAdapter
import io.wondrous.sns.marquee.NearbyMarqueeVideoTileHolder
import io.wondrous.sns.marquee.MarqueeItemDecoration
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.nextdate.marquee.NextDateTab
import io.wondrous.sns.tracking.createBroadcastDetailedSourceInfo
import io.wondrous.sns.ui.MarqueeTileItemDecoration
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.ui.decorations.EnabledItemDecorations
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.safeLet
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter
import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter
import sns.core.R

/**
 * Displays the next date live feed, with a sub tab that shows the user's dates.
 */
class LiveFeedNextDateFragment : AbsLiveFeedFragment<LiveFeedNextDateFragment>() {

    companion object {
        /**
         * Adapter position of the marquee header in the merged list. The header is added at this
         * index, and LiveGridWithMarqueeItemDecoration gives that position no side offsets.
         */
        private const val MARQUEE_POSITION = 0
    }

    /**
     * Holds the marquee header and the feed adapter in one list, and supplies per-position span
     * sizes to the grid's span lookup.
     */
    private val mergeAdapter = RecyclerMergeAdapter()
    /**
     * Lazy, so the header is inflated and added only when an observer first touches it. Its init
     * calls requireContext(), so first use has to come after the fragment is attached.
     */
    internal val nextDateMarquee by lazy { NextDateMarqueeHelper() }

    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedNextDate.Factory
    @Inject
    lateinit var imageLoader: SnsImageLoader

    private lateinit var subTabFragmentContainer: FrameLayout

    /**
     * The fragment currently shown in the sub-tab container, or null while the grid is shown. It
     * is kept so it can be removed on the next switch and can receive activity results.
     */
    private var subTabFragment: Fragment? = null

    override fun createInjector(): Injector<LiveFeedNextDateFragment> =
        Injector { feedComponent().inject(it) }

    override fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        // Returns an owner whose lifecycle is the base class's user-visible lifecycle rather than
        // the fragment's own.
        return LifecycleOwner(::getUserVisibleLifecycle)
    }

    override fun getScreenLayout(): Int = R.layout.sns_fragment_next_date_feed

    override fun getFeedType(): LiveFeedTab = LiveFeedTab.NEXT_DATE

    override fun getScreenSource(): String = "nd_hot"

    override fun initializeDataSourceFactory() {
        // Observed with viewLifecycleOwner, so the config observer stops when the view is
        // destroyed and is attached again for each new view.
        viewModel.nextDateLiveFeedConfig.let { configLiveData ->
            configLiveData.observe(viewLifecycleOwner,
                    NextDateConfigObserver(configLiveData, this))
        }
    }

    override fun listItemDecorator(): RecyclerView.ItemDecoration {
        // Spacing and column count come from the feed theme, and the flush flags decide whether
        // outer grid edges get spacing.
        return LiveGridWithMarqueeItemDecoration(feedTheme.columnSpacing, feedTheme.columnSpan)
            .apply {
                flushToSide = feedTheme.flushToSides
                flushToTop = feedTheme.flushToTop
            }
    }

    override fun listLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = super.listLayoutManager()
        if (layoutManager is GridLayoutManager) {
            // Only a GridLayoutManager gets the lookup. Spans come from the merged adapter, where
            // the marquee header reports feedTheme.columnSpan so that it fills the row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    mergeAdapter.getSpanSize(position)
            }
        }
        return layoutManager
    }

    override fun listOverlayItemDecorator(): RecyclerView.ItemDecoration {
        // Decorations drawn over the list are built from a context themed with the card style, not
        // the plain fragment context.
        val themedContext = feedTheme.let { it.getThemedContext(it.cardThemeRes) }
        return LiveFeedDateTabItemDecoration(DrawDecorationStrategyFactory(themedContext))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the dates sub fragment, if one is shown, since it is not hosted by
        // the fragment manager that delivers them here.
        subTabFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // The theme is set up before super.onAttach runs, keeping this order.
        initTheme(R.attr.snsLiveFeedNextDateStyle, R.style.Sns_Feed_NextDate)
        super.onAttach(context)
    }

    override fun onBindAdapter() {
        // The feed adapter is added without an index. The marquee header is inserted at
        // MARQUEE_POSITION later, when the helper is first used.
        mergeAdapter.addAdapter(adapter)
        recyclerView.adapter = mergeAdapter
    }

    override fun onResume() {
        super.onResume()
        // Asks the parent to load the next date data on every resume.
        parentViewModel.loadNextDateIfSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subTabFragmentContainer = view.findViewById(R.id.sns_feed_next_date_fragment_container)

        // NEXT_DATE shows the grid and MY_DATE shows the dates fragment. Any other value leaves
        // the current content as it is.
        parentViewModel.refreshTrigger.observe(viewLifecycleOwner) {
            when (it) {
                NextDateTab.NEXT_DATE -> showNextDateSection()
                NextDateTab.MY_DATE -> showMyDateFragment()
                else -> { /* NO OP */ }
            }
        }

        parentViewModel.nearMeTab.observe(viewLifecycleOwner) {
            // Passes the item list and config of the posted pair to safeLet, which binds them to
            // the marquee.
            safeLet(it?.first, it?.second) { nearByVideoItems, config ->
                nextDateMarquee.bindNearMe(nearByVideoItems, config)
            }
        }

        parentViewModel.tabNavigation.observe(viewLifecycleOwner) {
            // The label and the list are shown only when this flag is true and the marquee adapter
            // already holds items.
            nextDateMarquee.toggleNearMe(it)
        }

        parentViewModel.filtersState.observe(viewLifecycleOwner) {
            nextDateMarquee.toggleHotLabel(it)
        }

        viewModel.getList().observe(viewLifecycleOwner) {
            // Tells the parent whether the feed has content: a non-empty list posts true and an
            // empty list posts false.
            parentViewModel.requestSubject.onNext(it?.isNotEmpty().orFalse())
        }
    }

    override fun requestDataRefresh() {
        // Triggers the parent's next date load before the base feed refresh.
        parentViewModel.loadNextDateIfSelected()
        super.requestDataRefresh()
    }

    /**
     * Builds the tracking event for opening a broadcast: the stream's object id, the given source,
     * and NONE for card type and derivative.
     */
    private fun createLiveViewBroadcastTrackEvent(source: String, item: VideoItem) =
        SnsEventLiveViewBroadcast(
            broadcast = SnsEventLiveViewBroadcastBody.BroadcastInfo(item.video.objectId),
            detailedSourceInfo = item.createBroadcastDetailedSourceInfo(
                source,
                SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE.cardTypeName,
                SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.derivativeName
            )
        )

    private fun prepareContentForNewSubTab(isFragmentContainerVisible: Boolean) {
        // Removes the previous sub fragment only while it still has a fragment manager, then drops
        // the reference in either case.
        subTabFragment?.fragmentManager?.let { FragmentUtils.removeFragment(it, subTabFragment) }
        subTabFragment = null
        subTabFragmentContainer.setVisible(isFragmentContainerVisible)
        // Exactly one of the container and the refresh layout is visible: true shows the
        // container, false shows the grid.
        refreshLayout.setVisible(!isFragmentContainerVisible)
    }

    private fun showMyDateFragment() {
        prepareContentForNewSubTab(true)
        // Each MY_DATE trigger removes any earlier sub fragment first and then adds a new
        // DatesFragment instance under the "DatesFragment" tag.
        val transaction = FragmentBuilder(context)
        transaction.fromFragment(this)
        transaction.fragment = DatesFragment.newInstance()
        transaction.tag = "DatesFragment"
        // Keeps the shown fragment so the next tab switch can remove it and activity results can
        // reach it.
        subTabFragment = transaction.showFragment(R.id.sns_feed_next_date_fragment_container)
    }

    private fun showNextDateSection() {
        // Needs no fragment of its own: clearing the sub fragment and making the grid visible is
        // enough.
        prepareContentForNewSubTab(false)
    }

    /**
     * Grid spacing for a list whose first item is the full-width marquee header, so grid columns
     * are worked out from position - 1.
     */
    class LiveGridWithMarqueeItemDecoration(
        spacing: Int,
        numColumns: Int
    ) : LiveGridDecoration(spacing, numColumns) {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Without a layout manager the position falls back to 0, and the view is then treated
            // as the header.
            val position = parent.layoutManager?.getPosition(view) ?: 0

            // The header spans the full width, so it gets no side gaps and only the base class's
            // vertical offsets.
            if (position == MARQUEE_POSITION) {
                outRect.left = 0
                outRect.right = 0
            } else {
                // Example with horizontalSpace 12 and 2 columns: position 1 is column 0, so
                // spaceLeft = 12*0/2 = 0; position 2 is column 1, so spaceLeft = 12*1/2 = 6. When
                // flush, the outer edge gets 0.
                var spaceLeft = (horizontalSpace * ((position - 1) % numberOfColumns) /
                        numberOfColumns)
                // Unless flushToSide() is true, each offset is mirrored, so the outer edges get a
                // full horizontalSpace and columns keep equal width. In the example, left of
                // position 1 and right of position 2 become 12.
                if (!flushToSide()) {
                    spaceLeft = horizontalSpace - spaceLeft
                }
                outRect.left = spaceLeft

                // Same example: position 1 gives 12 - 12*1/2 = 6 and position 2 gives 12 - 12*2/2
                // = 0. Mirrored, the rights become 6 and 12, so each item has 18 in total and the
                // gap between the columns is 6+6.
                var spaceRight =
                    horizontalSpace - (horizontalSpace * ((position - 1) % numberOfColumns + 1) /
                            numberOfColumns)

                if (!flushToSide()) {
                    spaceRight = horizontalSpace - spaceRight
                }
                outRect.right = spaceRight
            }
        }
    }

    /**
     * Owns the marquee header view and its horizontal list. Inner, because it uses the fragment's
     * view models, theme, navigator and image loader.
     */
    inner class NextDateMarqueeHelper {

        private val nearbyMarqueeItemDecoration: MarqueeItemDecoration

        private val recyclerView: RecyclerView
        private val nearMeLabel: TextView
        private val hotLabel: View

        /**
         * False until bindNearMe has installed an adapter, so toggleNearMe keeps the marquee
         * hidden before the first data arrives.
         */
        private val hasItemsInMarquee: Boolean
            get() {
                val adapter = recyclerView.adapter
                return adapter != null && adapter.itemCount > 0
            }

        internal val marqueeAdapter: RecyclerView.Adapter<*>?
            get() = recyclerView.adapter

        /**
         * Builds the marquee's decoration with a metadata provider that reads through the list's
         * current adapter, so it works for adapters set later.
         */
        init {
            val themedContext = DrawDecorationStrategyFactory(requireContext())
            nearbyMarqueeItemDecoration = MarqueeItemDecoration(
                themedContext,
                EnabledItemDecorations(),
                object : ItemDataProvider {
                    // Returns null while the list has no NearbyMarqueeAdapter or when it has no item at
                    // that position.
                    override fun provideMetadata(position: Int): VideoMetadata? {
                        return (marqueeAdapter as? NearbyMarqueeAdapter)
                            ?.getItem(position)
                            ?.metadata
                    }
                }
            )

            @SuppressLint("InflateParams")
            val marqueeHeader = View.inflate(context, R.layout.sns_live_next_date_marquee, null)
            hotLabel = marqueeHeader.findViewById(R.id.sns_next_date_marquee_hot_label)
            recyclerView = marqueeHeader.findViewById(R.id.sns_next_date_marquee_list)
            nearMeLabel = marqueeHeader.findViewById(R.id.sns_next_date_marquee_near_me)

            // The marquee header spans the whole row at the top of the feed
            mergeAdapter.addAdapter(
                MARQUEE_POSITION,
                object : RecyclerViewAdapter(marqueeHeader, R.id.sns_next_date_marque_view_type) {
                    // Makes the header take every grid column, through the span lookup set in
                    // listLayoutManager.
                    override fun getSpanSize(position: Int) = feedTheme.columnSpan
                }
            )
            // The marquee scrolls horizontally inside the vertical feed.
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            val marqueeSpaceSize = recyclerView.context.resources
                .getDimensionPixelOffset(R.dimen.sns_marquee_tile_margin)
            recyclerView.addItemDecoration(MarqueeTileItemDecoration(marqueeSpaceSize))
            // Tile margins are added first, followed by the decoration that draws per-item
            // metadata.
            recyclerView.addItemDecoration(nearbyMarqueeItemDecoration)
        }

        private fun navigateToBroadcast(item: VideoItem) {
            // Reads the latest list and config posted for the marquee. Either may be missing, and
            // then config checks count as false and the list is empty.
            val tabData = parentViewModel.nearMeTab.value
            val config = tabData?.second
            // "bd_near_me" is used only when blind date is enabled in the config and the item is
            // in blind date mode. Every other case, including a missing config, uses "nd_near_me".
            val source =
                if ((config?.isBlindDateEnabled).orFalse() && item.metadata.isBlindDateModeActivated) "bd_near_me"
                else "nd_near_me"

            val items = tabData?.first.orEmpty()
            val trackEvent = createLiveViewBroadcastTrackEvent(source, item)
            // If the item is in the current list, all stream ids and its index are passed so the
            // viewer can move through the list. Otherwise only this stream is opened.
            val params = if (items.contains(item)) {
                ViewLiveBroadcastInListParams(
                    streamIds = items.map { it.video.objectId },
                    position = items.indexOf(item),
                    source = source,
                    records = null,
                    searchFilters = parentViewModel.searchMediator.value as SnsSearchFilters?,
                    fromPushEvent = trackEvent
                )
            } else {
                ViewLiveBroadcastParams(
                    streamId = item.video.objectId,
                    source = source,
                    records = null,
                    searchFilters = parentViewModel.searchMediator.value as SnsSearchFilters?,
                    fromPushEvent = trackEvent
                )
            }
            // Both kinds of params carry the current search filters and the tracking event built
            // above.
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), data = null, params = params)
        }

        /**
         * The first call creates and installs the adapter. Later calls reuse it and replace its
         * config and items.
         */
        fun bindNearMe(items: List<VideoItem>, config: NextDateMarqueeConfig) {
            when (val adapter = recyclerView.adapter) {
                // The click callback opens the tapped broadcast. The decoration configs are
                // changed here only when blind date is enabled, so they keep their defaults
                // otherwise.
                null -> {
                    NearbyMarqueeAdapter(
                        imageLoader,
                        config.maxDistanceKm,
                        config.displaySize,
                        false,
                        false,
                        config.isBlindDateEnabled,
                        false,
                        config.isStreamerAgeEnabled
                    ) { navigateToBroadcast(it) }.apply {
                        recyclerView.setAdapter(this)
                        if (config.isBlindDateEnabled) {
                            nearbyMarqueeItemDecoration.updateDecorConfigs(
                                EnabledItemDecorations(
                                    isBlindDateEnabled = config.isBlindDateEnabled
                                )
                            )
                        }
                    }.also {
                        // Items are set after the adapter is installed on the list.
                        it.setItems(items)
                    }
                }

                is NearbyMarqueeAdapter -> {
                    // A list holding an adapter of another type matches no branch and is left
                    // unchanged.
                    adapter.config = NearbyMarqueeVideoTileHolder.Config(
                        config.displaySize,
                        false,
                        config.maxDistanceKm,
                        false,
                        config.isBlindDateEnabled,
                        false,
                        config.isStreamerAgeEnabled
                    )
                    adapter.setItems(items)
                }
            }
        }

        /**
         * Label and list share one visibility, so they show and hide together.
         */
        fun toggleNearMe(show: Boolean) {
            ViewVisibilityUtils.setVisibility(
                show && hasItemsInMarquee,
                nearMeLabel,
                recyclerView
            )
        }

        /**
         * Shows or hides the hot label on the header from the parent's filter state flag.
         */
        fun toggleHotLabel(show: Boolean) {
            ViewVisibilityUtils.setVisibility(
                show,
                hotLabel
            )
        }
    }

    /** The near-me marquee's items with their config, as the next date tab's loading posts them. */
    @Suppress("UNCHECKED_CAST")
    private val LiveFeedViewModel.nearMeTab
        get() = tabSelectionMediator as LiveData<Pair<List<VideoItem>, NextDateMarqueeConfig>?>
}
