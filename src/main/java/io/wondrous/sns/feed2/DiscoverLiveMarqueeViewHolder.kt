/*
 * A feed row that shows a titled, horizontally scrolling carousel of discover video cards inside
 * the outer live feed. bind sends marquee items to bindItem, which on every call resets the row's
 * spacing, decorations, card adapter, "view all" tap handler and scroll listener, then submits the
 * cards. getId, supportsLivePreview and the live preview toggles read the lateinit item and
 * adapter, so they need a prior bindItem. Preview add and bind calls go straight to a delegate,
 * while request and remove are passed to the carousel's first card and recorded in the adapter's
 * config.
 */
package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs
import io.wondrous.sns.feed2.discover.LiveFeedDiscoverActivity
import io.wondrous.sns.feed2.model.DiscoverBattleUserVideoFeedItem
import io.wondrous.sns.feed2.model.DiscoverFeedMarqueeItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.livepreview.LivePreviewState
import io.wondrous.sns.livepreview.feed.LivePreviewFeedItem
import io.wondrous.sns.livepreview.feed.LivePreviewFeedItemDelegate
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.util.extensions.context
import io.wondrous.sns.tracker.SnsTracker
import com.meetme.util.android.BundleBuilder

import java.util.Locale

import sns.core.R

class DiscoverLiveMarqueeViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val tracker: SnsTracker,
    private val broadcastListener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view), NestedRecyclerViewViewHolder, LivePreviewFeedItem {

    private val topSpace: Space = view.findViewById(R.id.discover_top_space)
    private val bottomSpace: View = view.findViewById(R.id.discover_bottom_space)
    private val categoryView: TextView = view.findViewById(R.id.category_name)
    private val viewAllHeaderView: TextView = view.findViewById(R.id.view_all_header)
    private val recyclerView: RecyclerView = view.findViewById(R.id.discover_items)
    private val viewAllClickTarget: View = view.findViewById(R.id.view_all_click_target)
    /**
     * Replaced with a new adapter on every bindItem; toggleLivePreview before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var discoverItemAdapter: DiscoverItemAdapter
    /**
     * Set only by bindItem; getId and supportsLivePreview throw if called before it.
     */
    private lateinit var item: DiscoverFeedMarqueeItem

    private val livePreviewDelegate = LivePreviewFeedItemDelegate()

    /**
     * Shared by the card adapter and viewAllClickTarget, so both "view all" paths log the same
     * tracking event before opening the discover screen.
     */
    private val discoverLiveFeedListener = object : DiscoverLiveFeedListener {
        override fun onViewAllClicked(args: DiscoverCategoryArgs, tracker: SnsTracker) {
            trackViewAllClickEvent(args, tracker)
            // The qualified this is needed because plain this here refers to the anonymous
            // listener object.
            LiveFeedDiscoverActivity.start(this@DiscoverLiveMarqueeViewHolder.context, args)
        }
    }

    // Shows the "view all" header only while the list can still scroll further to the end
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollHorizontally(1) is false once no content remains to the right.
            val isAtEndOfScroll = !recyclerView.canScrollHorizontally(1)
            // INVISIBLE keeps the header's layout space, so the row does not shift when it hides.
            viewAllHeaderView.visibility = if (isAtEndOfScroll) View.INVISIBLE else View.VISIBLE
        }
    }

    init {
        // Horizontal and not reversed; prefetching 5 cards lets the nested list fetch cards ahead
        // of time.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 5
        }
    }

    /**
     * Leaves the views as the previous bind left them.
     */
    private fun bindPlaceHolder() = Unit

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        when (item) {
            is DiscoverFeedMarqueeItem -> bindItem(item,config, position)
            // Any item that is neither a marquee nor null is rejected with an exception.
            null -> bindPlaceHolder()
            else -> throw IllegalStateException("Unsupported item = $item")
        }
    }

    private fun bindItem(item: DiscoverFeedMarqueeItem, config: LiveFeedViewHolderConfig, position: Int) {
        this.item = item
        categoryView.isVisible = item.showTitle
        categoryView.text = item.title
        // The top spacer is hidden only for the row at outer position 0, e.g. position 3 shows it.
        topSpace.isVisible = position != 0
        bottomSpace.isVisible = item.isBottomSpaceVisible
        // The holder is reused, so old decorations are cleared first; without this, each bind
        // would add two more.
        recyclerView.removeDecorations()
        recyclerView.addItemDecoration(
                SpaceItemDecoration(
                        R.dimen.sns_discover_video_item_left_right_margin,
                        left = R.dimen.sns_discover_video_item_left_right_margin
                )
        )
        recyclerView.addItemDecoration(
                DiscoverLiveFeedDecoration(
                        DrawDecorationStrategyFactory(itemView.context),
                        config
                )
        )
        // first() throws NoSuchElementException when videoItems is empty; a battle card supplies
        // its left video's metadata.
        val videoMetadata = item.videoItems.first().let {
            when (it) {
                is DiscoverBattleUserVideoFeedItem -> it.battleUserVideoFeedItem.battleLeftVideoItem.metadata
                is DiscoverUserVideoFeedItem -> it.metadata
            }
        }
        // Used for both the adapter's categoryArgs and the "view all" tap, so they carry the same
        // correlation data.
        val snsEventCorrelationInfo = videoMetadata.createCorrelationInfo()
        // A fresh adapter per bind means cards of a previous item are never reused under the new
        // item's config or card type.
        discoverItemAdapter = DiscoverItemAdapter(
                config,
                item.cardType,
                imageLoader = imageLoader,
                tracker = tracker,
                broadcastListener = broadcastListener,
                discoverLiveFeedListener = discoverLiveFeedListener,
                categoryArgs = DiscoverCategoryArgs(item.source, item.title, snsEventCorrelationInfo, item.fullscreenCardType),
                onCardsVisibility = item.viewAllVisibility.cardVisible
        )
        // Builds fresh args from this bind's item on each tap.
        viewAllClickTarget.setOnClickListener {
            discoverLiveFeedListener.onViewAllClicked(
                    DiscoverCategoryArgs(item.source, item.title, snsEventCorrelationInfo, item.fullscreenCardType),
                    tracker
            )
        }
        recyclerView.adapter = discoverItemAdapter
        // Only changes the flag when it is currently enabled.
        recyclerView.disableNestedScrolling()
        discoverItemAdapter.submitList(item.videoItems)
        viewAllHeaderView.isVisible = item.viewAllVisibility.headerVisible
        // Removing first keeps the listener attached at most once; rows without a header get none.
        recyclerView.removeOnScrollListener(scrollListener)
        if (item.viewAllVisibility.headerVisible) {
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Reports a move from the discover marquee to the feed named by args.source, tagged as a
     * "view_all" click.
     */
    private fun trackViewAllClickEvent(args: DiscoverCategoryArgs, tracker: SnsTracker) {
        val bundleBuilder = BundleBuilder()
        bundleBuilder.bundle.putString("screen_view_name_current", args.source)
        bundleBuilder.bundle.putString(
                "screen_view_type_current",
                DiscoverLayoutType.FEED.toString().lowercase(Locale.ROOT)
        )
        bundleBuilder.bundle.putString("screen_view_transition_type", "click")
        bundleBuilder.bundle.putString("screen_view_transition_source", "view_all")
        bundleBuilder.bundle.putString("screen_view_name_previous", "discover")
        bundleBuilder.bundle.putString(
                "screen_view_type_previous",
                DiscoverLayoutType.MARQUEE.toString().lowercase(Locale.ROOT)
        )
        // Carries the correlation built from the first card's metadata in bindItem.
        bundleBuilder.bundle.putParcelable("correlation", args.correlationInfo)
        val bundle: Bundle = bundleBuilder.build()
        tracker.track(TrackingEvent.SCREEN_VIEW_TRANSITION, bundle)
    }

    /**
     * Pairs the metadata's correlation id and source into the event model.
     */
    private fun VideoMetadata.createCorrelationInfo() =
        SnsEventCorrelationInfo(correlationId, correlationSource)

    private fun View.disableNestedScrolling() {
        if (ViewCompat.isNestedScrollingEnabled(this)) {
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    /**
     * Removes index 0 until the count hits zero, so it works for any number of decorations,
     * including none.
     */
    private fun RecyclerView.removeDecorations() {
        while (itemDecorationCount > 0) {
            this.removeItemDecorationAt(0)
        }
    }

    /**
     * The row's identity is its item's source.
     */
    override fun getId() = item.source

    override fun getLayoutManager(): RecyclerView.LayoutManager? = recyclerView.layoutManager

    override fun getNestedRecyclerView(): RecyclerView = recyclerView

    /**
     * Lets the nested list share view holders from a given pool.
     */
    override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        recyclerView.setRecycledViewPool(recycledViewPool)
    }

    /**
     * False for CIRCLE and LANDSCAPE_BATTLE cards, true for every other card type.
     */
    override fun supportsLivePreview(): Boolean =
            item.cardType != DiscoverCardType.CIRCLE && item.cardType != DiscoverCardType.LANDSCAPE_BATTLE

    override fun addLivePreview(
            view: View,
            position: Int,
            @TmgUserId userId: String,
            detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
            previewMaxDuration: Long,
            livePreviewType: String,
            onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    ) {
        // Every argument is passed through unchanged.
        livePreviewDelegate.addLivePreview(
                view,
                position,
                userId,
                detailedSourceInfo,
                previewMaxDuration,
                livePreviewType,
                onPreviewStateChanged
        )
    }

    override fun bindLivePreview(
            view: View,
            isLivePreviewEnabled: Boolean,
            position: Int,
            @TmgUserId userId: String?,
            detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
            previewMaxDuration: Long,
            livePreviewType: String,
            onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    ) {
        // Every argument is passed through unchanged, including a null userId.
        livePreviewDelegate.bindLivePreview(
                view,
                isLivePreviewEnabled,
                position,
                userId,
                detailedSourceInfo,
                previewMaxDuration,
                livePreviewType,
                onPreviewStateChanged
        )
    }

    // Live preview is only ever shown for the first item of the marquee
    private fun toggleLivePreview(canAddPreview: Boolean) {
        // Fixed at the carousel's first card.
        val adapterMarqueePosition = 0
        // Null when that card is not laid out or is not a LivePreviewFeedItem; the safe calls
        // below then do nothing.
        val marqueeViewholder = recyclerView.findViewHolderForAdapterPosition(adapterMarqueePosition) as? LivePreviewFeedItem
        if (canAddPreview) {
            marqueeViewholder?.requestLivePreview()
        } else {
            marqueeViewholder?.removeLivePreview()
        }
        // A copy is changed and then assigned back, so the adapter gets a new config object
        // instead of an in-place edit.
        val currentConfig = discoverItemAdapter.config.livePreviewConfig.copy()
        // E.g. a request gives [0] and a removal gives an empty list, so the adapter's config
        // always matches the latest toggle.
        currentConfig.livePreviewPositions = if (canAddPreview) listOf(adapterMarqueePosition) else emptyList()
        discoverItemAdapter.config.livePreviewConfig = currentConfig
    }

    /**
     * Stops the first card's preview and clears the allowed positions.
     */
    override fun removeLivePreview() {
        toggleLivePreview(false)
    }

    /**
     * Starts the first card's preview and allows position 0.
     */
    override fun requestLivePreview() {
        toggleLivePreview(true)
    }
}
