/*
 * Runs the Discover tab of the live feed. It sets up a grid in which certain view types span the
 * whole row and one recycled view pool is shared by the adapter and the list, and it turns a
 * tapped video into tracking data for a live-view broadcast event. When a video is selected,
 * getActiveLiveFeedItems walks the paged snapshot of video cards, category headers and decoration
 * rows, and stores the match's item, position, row index, category, card type and transition
 * context in fields. The later getters read those fields back, so their answers only fit a
 * selection after getActiveLiveFeedItems has run for it. getSnsEventLiveViewBroadcastForVideoItem
 * combines those answers into one event.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.CIRCLE
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.LANDSCAPE_BATTLE
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.LARGE_PORTRAIT
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.LARGE_SQUARE
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.MEDIUM_PORTRAIT
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.MEDIUM_SQUARE
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.model.discover.DiscoverTrackingItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.Injector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscover
import io.wondrous.sns.feed2.model.DiscoverFeedDecorationItem
import io.wondrous.sns.feed2.model.DiscoverFeedHeaderFeedItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import javax.inject.Inject
import sns.core.R

class LiveFeedDiscoverFragment : AbsLiveFeedFragment<LiveFeedDiscoverFragment>() {

    /**
     * Filled by the injector from createInjector, then handed to the view model in
     * initializeDataSourceFactory.
     */
    @Inject
    internal lateinit var dataSourceFactory: SnsDataSourceLiveFeedDiscover.Factory

    /**
     * Set only when getActiveLiveFeedItems finds a match. Because it is lateinit,
     * getSelectedLiveVideoItem throws UninitializedPropertyAccessException if it is called before
     * any match.
     */
    private lateinit var selectedVideoItem: LiveFeedItem
    /**
     * View types 6, 9 and 1 may each keep up to 10 spare views, and other types keep the pool's
     * default. The same pool goes to the adapter in createAdapter and to the recycler view in
     * onViewCreated.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(6, DEFAULT_MAX_RECYCLED_VIEW_COUNT)
        setMaxRecycledViews(9, DEFAULT_MAX_RECYCLED_VIEW_COUNT)
        setMaxRecycledViews(1, DEFAULT_MAX_RECYCLED_VIEW_COUNT)
    }
    /**
     * Null makes getDiscoverTrackingItemForVideoItem return null. A feed match with no header
     * before it leaves the previous value in place.
     */
    private var category : String? = null
    /**
     * Zero-based index of the matched decoration row among all rows counted so far, for example 1
     * for a match in the second row. It is null after a feed match.
     */
    private var marqueePosition: Int? = null
    private var transitionContext : String? = null
    /**
     * Stays -1 until the first match and is not reset between calls, so a call with no match keeps
     * the last value.
     */
    private var trackingPosition = -1
    private var cardType: SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType = NONE

    override fun getFeedType(): LiveFeedTab = LiveFeedTab.DISCOVER

    companion object {

        private const val DEFAULT_COLUMN_SPAN = 1
        private const val DEFAULT_MAX_RECYCLED_VIEW_COUNT = 10

        private const val DELAY_TOP_SCROLL_DISCOVER = 250L
    }

    /**
     * Maps each discover card type to the event card type of the same name. Any value not listed
     * becomes NONE.
     */
    private fun convertToDetailedSourceInfoCardType(cardType: DiscoverCardType) =
            when (cardType) {
                DiscoverCardType.MEDIUM_SQUARE -> MEDIUM_SQUARE
                DiscoverCardType.LARGE_SQUARE -> LARGE_SQUARE
                DiscoverCardType.MEDIUM_PORTRAIT -> MEDIUM_PORTRAIT
                DiscoverCardType.LARGE_PORTRAIT -> LARGE_PORTRAIT
                DiscoverCardType.CIRCLE -> CIRCLE
                DiscoverCardType.LANDSCAPE_BATTLE -> LANDSCAPE_BATTLE
                else -> NONE
            }

    /**
     * A feed match needs the FEED layout, the selected broadcast id and the same category as the
     * selected item. Matching on id alone could also hit the same broadcast in another category or
     * in a row.
     */
    private fun isVideoItemMatchInFeedPagedListSnapshot(
            videoItemFromSnapshot: DiscoverUserVideoFeedItem, selectedDiscoverUserVideoFeedItem: DiscoverUserVideoFeedItem, selectedBroadcastId: String
    ) = videoItemFromSnapshot.layoutType == DiscoverLayoutType.FEED
            && videoItemFromSnapshot.video.objectId == selectedBroadcastId
            && videoItemFromSnapshot.category == selectedDiscoverUserVideoFeedItem.category

    /**
     * Same test as the feed match, except that the layout may be MARQUEE or MULTI_ROW.
     */
    private fun isVideoItemMatchInMarqueePagedListSnapshot(
            videoItemFromSnapshot: DiscoverUserVideoFeedItem, selectedDiscoverUserVideoFeedItem: DiscoverUserVideoFeedItem, selectedBroadcastId: String
    ) = (videoItemFromSnapshot.layoutType == DiscoverLayoutType.MARQUEE || videoItemFromSnapshot.layoutType == DiscoverLayoutType.MULTI_ROW)
            && videoItemFromSnapshot.video.objectId == selectedBroadcastId
            && videoItemFromSnapshot.category == selectedDiscoverUserVideoFeedItem.category

    override fun createAdapter(layoutInflaterForCardItems: LayoutInflater, viewHolderFactory: LiveFeedViewHolder.Factory): LiveFeedAdapter {
        // No scaled item height is passed, and the adapter gets the shared view pool.
        return LiveFeedDiscoverAdapter(
                layoutInflaterForCardItems,
                viewHolderFactory,
                scaledItemHeight = null,
                feedTheme,
                recycledViewPool)
    }

    override fun createInjector() = Injector<LiveFeedDiscoverFragment> { feedComponent().inject(it) }

    /**
     * Builds the list of items to page through after a tap and records tracking state for the
     * selected item. A match in a decoration row ends the scan at once. A feed match lets the scan
     * continue.
     */
    override fun getActiveLiveFeedItems(snapshot: List<LiveFeedItem>, selectedLiveFeedItem: LiveFeedItem): List<LiveFeedItem> {
        val newActiveFeedItems = mutableListOf<LiveFeedItem>()
        var videoIndex = 0
        var marqueeIndex = 0
        var categoryName: String? = null
        // Cleared on each call, so it is "more" only if this call finds a feed match.
        transitionContext = null
        // getVideo throws IllegalArgumentException unless the selected item is a
        // DiscoverUserVideoFeedItem, so the casts below cannot fail on it.
        val selectedBroadcastId = getVideo(selectedLiveFeedItem).objectId
        for (videoItem in snapshot) {
            when (videoItem) {
                is DiscoverUserVideoFeedItem -> {
                    // Only active items with an id, and the selected item, are counted. If the
                    // selected item is the third counted one, videoIndex is 3 and
                    // trackingPosition is 2.
                    if ((videoItem.video.isActive || videoItem == selectedLiveFeedItem) && videoItem.video.objectId != null) {
                        videoIndex++
                        val selectedDiscoverUserVideoFeedItem = selectedLiveFeedItem as DiscoverUserVideoFeedItem
                        if (isVideoItemMatchInFeedPagedListSnapshot(videoItem, selectedDiscoverUserVideoFeedItem, selectedBroadcastId)) {
                            trackingPosition = videoIndex - 1
                            marqueePosition = null
                            cardType = NONE
                            selectedVideoItem = videoItem
                            transitionContext = "more"
                            // categoryName is the source of the nearest header above this item.
                            if(categoryName != null) {
                                category = categoryName
                            }
                        }
                        // The feed match is added like any other active item, and the loop goes
                        // on. A later row match would still return that row instead.
                        newActiveFeedItems.add(videoItem)
                    }
                }
                is DiscoverFeedDecorationItem -> {
                    // Counts every decoration row, including rows with no active items, so
                    // marqueePosition reflects the row's place in the snapshot.
                    marqueeIndex++
                    for (marqueeVideoItem in videoItem.videoItems) {
                        // Throws ClassCastException if a row holds any other item type.
                        val marqueeUserVideoItem = marqueeVideoItem as DiscoverUserVideoFeedItem
                        if ((marqueeUserVideoItem.video.isActive || marqueeUserVideoItem == selectedLiveFeedItem) && marqueeUserVideoItem.video.objectId != null) {
                            val selectedDiscoverUserVideoFeedItem = selectedLiveFeedItem as DiscoverUserVideoFeedItem
                            if (isVideoItemMatchInMarqueePagedListSnapshot(marqueeUserVideoItem, selectedDiscoverUserVideoFeedItem, selectedBroadcastId)) {
                                cardType = convertToDetailedSourceInfoCardType(videoItem.cardType)
                                // Index within the row's full list, with inactive items counted.
                                // For a row [inactive A, selected B], this gives 1. indexOf
                                // returns the first item equal to the match.
                                trackingPosition = videoItem.videoItems.indexOf(marqueeVideoItem)
                                marqueePosition = marqueeIndex-1
                                category = videoItem.source
                                selectedVideoItem = marqueeVideoItem
                                // Returns the whole row, inactive items included, and drops the
                                // items collected before it.
                                return videoItem.videoItems
                            } else {
                                // Active items from a row are collected until a row with the match
                                // is reached.
                                newActiveFeedItems.add(marqueeVideoItem)
                            }
                        }
                    }
                }
                is DiscoverFeedHeaderFeedItem -> {
                    // Applies to the feed items that follow, until the next header.
                    categoryName = videoItem.source
                }
            }
        }
        // Reached when there is no row match. If nothing matched at all, every field but
        // transitionContext keeps its value from the last call.
        return newActiveFeedItems
    }

    /**
     * The argument is ignored. This returns the card type from the last match, which is NONE for
     * a feed match or until a match occurs.
     */
    override fun getCardTypeItemForVideoItem(videoItem: LiveFeedItem): SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType {
        return cardType
    }

    /**
     * Throws for any item that is not a DiscoverUserVideoFeedItem.
     */
    override fun getScreenCategoryForVideoItem(videoItem: LiveFeedItem): String? {
        return when (videoItem) {
            is DiscoverUserVideoFeedItem -> videoItem.category
            else -> throw IllegalArgumentException("Unexpected FeedItemType $videoItem")
        }
    }

    override fun getScreenSource() = "discover"

    override fun getDiscoverTrackingItemForVideoItem(videoItem: LiveFeedItem): DiscoverTrackingItem? {
        // Combines the last match's row index, category and transition context. A feed match gives
        // a null row index and "more".
        return category?.let {
            DiscoverTrackingItem(marqueePosition, it, transitionContext)
        }
    }

    /**
     * Always returns an empty list.
     */
    override fun getLivePreviewEnabledPositions(): List<Int> {
        return listOf()
    }

    /**
     * The arguments are ignored, and the item from the last match is returned.
     */
    override fun getSelectedLiveVideoItem(activeLiveFeedItems: List<LiveFeedItem>, activeBroadcastIds: List<String>, selectedBroadcastId: String): LiveFeedItem {
        return selectedVideoItem
    }

    override fun getScreenTransitionContextForVideoItem(videoItem: LiveFeedItem): String? {
        return transitionContext
    }

    override fun getSnsEventLiveViewBroadcastForVideoItem(
        videoItem: LiveFeedItem,
        snapshot: List<LiveFeedItem>,
        source: String?,
        selectedBroadcastId: String,
        activeBroadcastIds: List<String>,
        activeLiveFeedItems: List<LiveFeedItem>
    ): SnsEventLiveViewBroadcast {
        // Every part of the event comes from fields set by the last getActiveLiveFeedItems call,
        // not from videoItem. Only the screen source uses videoItem.
        val selectedVideo = getSelectedLiveVideoItem(activeLiveFeedItems, activeBroadcastIds, selectedBroadcastId)
        val snsEventLiveViewBroadcastCardTypeItem = getCardTypeItemForVideoItem(selectedVideo)
        val snsEventLiveViewBroadcastDerivativeItem: SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative = getDerivativeItemForVideoItem(selectedVideo)
        val snsEventLiveViewBroadcastPositionInList = getTrackingPositionForVideoItem(activeBroadcastIds, selectedBroadcastId)
        val snsEventLiveViewBroadcastDiscoverTrackingItem = getDiscoverTrackingItemForVideoItem(selectedVideo)
        return getSnsEventLiveViewBroadcast(
            selectedVideo,
                if (snsEventLiveViewBroadcastDerivativeItem.derivativeName != null)
                    getScreenSourceForVideoItem(videoItem) + "_" + snsEventLiveViewBroadcastDerivativeItem.derivativeName
                else
                    getScreenSourceForVideoItem(videoItem),
                snsEventLiveViewBroadcastCardTypeItem.cardTypeName,
                snsEventLiveViewBroadcastDerivativeItem.derivativeName,
                snsEventLiveViewBroadcastPositionInList,
                snsEventLiveViewBroadcastDiscoverTrackingItem
        )
    }

    /**
     * The arguments are ignored. This is the feed count minus one, or the index within the matched
     * row.
     */
    override fun getTrackingPositionForVideoItem(activeBroadcastIds: List<String>, selectedBroadcastId: String): Int {
        return trackingPosition
    }

    @NonNull
    override fun getUserVisibleLifecycleOwner() = LifecycleOwner(this::getUserVisibleLifecycle)

    override fun getVideo(videoItem: LiveFeedItem): SnsVideo {
        return when (videoItem) {
            is DiscoverUserVideoFeedItem -> videoItem.video
            else -> throw IllegalArgumentException("Unexpected FeedItemType $videoItem")
        }
    }

    override fun initializeDataSourceFactory() {
        // Must run after injection, since dataSourceFactory is lateinit.
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    /**
     * Built from the internal-margin dimension and the theme's column spacing and column span.
     */
    override fun listItemDecorator() = DiscoverMarqueeItemDecoration(resources.getDimensionPixelSize(R.dimen.sns_discover_category_feed_internal_margin), feedTheme.columnSpacing, feedTheme.columnSpan)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the theme is set before anything the base class does on
        // attach.
        initTheme(R.attr.snsLiveFeedDiscoverStyle, R.style.Sns_Feed_Discover)
        super.onAttach(context)
    }

    override fun onResume() {
        // The flag is read before the base resume, and the jump to position 0 happens after it.
        val alwaysTopPosition = liveFlags.isAlwaysTopPositionEnabled()
        super.onResume()
        if (alwaysTopPosition) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes each new list of card types with the follow badge on to the adapter.
        observe(viewModel.discoverFollowBadgeEnabledByCard, this) { list ->
            adapter.setDiscoverFollowingBadgeEnabledByCardType(list)
        }
        val recyclerView = recyclerView
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val recyclerView = recyclerView
                // With no adapter or an out-of-range position, the item falls through to one
                // column.
                if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount > position) {
                    val itemViewType = recyclerView.adapter!!.getItemViewType(position)
                    // These view types take the whole row
                    if (itemViewType == 6 || itemViewType == 7 || itemViewType == 9) {
                        return feedTheme.columnSpan
                    }
                }
                // With a column span of 2, full-row types take 2 columns and everything else takes
                // 1.
                return DEFAULT_COLUMN_SPAN
            }
        }
        // The same pool the adapter received, so pooled views can be shared between both.
        recyclerView.setRecycledViewPool(recycledViewPool)
    }

    override fun scrollToTop() {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid set up in
        // onViewCreated.
        var scrollToPosition =
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Moves back one item from the first visible one, so 5 becomes 4. A value of 0, or -1 when
        // nothing is visible, becomes 0.
        if (scrollToPosition > 0) {
            scrollToPosition--
        } else {
            scrollToPosition = 0
        }
        scrollToPosition(
            scrollToPosition,
            delay = DELAY_TOP_SCROLL_DISCOVER
        )
    }

}
