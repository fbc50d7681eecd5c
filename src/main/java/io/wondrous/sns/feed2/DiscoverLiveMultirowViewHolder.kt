/*
 * Shows one discover feed row: an optional category title, an optional "view all" header and a
 * nested grid of video cards fed by DiscoverItemAdapter. Each bind with a DiscoverFeedMultiRowItem
 * stores the item, rebuilds the grid decorations, and builds category arguments whose correlation
 * info comes from the row's first video. Those arguments drive both the header click and the
 * adapter's own view-all card, and both paths go through one listener that tracks the transition
 * and opens LiveFeedDiscoverActivity. Live preview start and stop requests are passed on to the
 * card at adapter position 0. supportsLivePreview and getId read the stored item, so they need a
 * prior bind with a non-null item.
 */
package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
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
import io.wondrous.sns.feed2.model.DiscoverFeedMultiRowItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.livepreview.LivePreviewState
import io.wondrous.sns.livepreview.feed.LivePreviewFeedItem
import io.wondrous.sns.livepreview.feed.LivePreviewFeedItemDelegate
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.util.extensions.context
import io.wondrous.sns.tracker.SnsTracker
import sns.core.R
import java.util.Locale

class DiscoverLiveMultirowViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val tracker: SnsTracker,
    private val broadcastListener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view), NestedRecyclerViewViewHolder, LivePreviewFeedItem {

    /**
     * Set only in bindItem; reading it before then throws UninitializedPropertyAccessException,
     * and a null (placeholder) bind keeps the previous item.
     */
    private lateinit var item: DiscoverFeedMultiRowItem
    private val livePreviewDelegate = LivePreviewFeedItemDelegate()

    private val topSpace: Space = view.findViewById(R.id.discover_top_space)
    private val categoryView: TextView = view.findViewById(R.id.category_name)
    private val viewAllHeaderView: TextView = view.findViewById(R.id.view_all_header)
    /**
     * Two columns until a theme says otherwise; prefetching 8 items lets the grid lay out cards
     * early while the outer list scrolls.
     */
    private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.discover_items).apply {
        layoutManager = GridLayoutManager(itemView.context, 2).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 8
        }
    }
    private val viewAllClickTarget: View = view.findViewById<View>(R.id.view_all_click_target)

    /**
     * Setting a theme resets the column count at once, for example columnSpan 3 gives three
     * columns, and a null theme goes back to 2.
     */
    var feedTheme: LiveFeedThemeResolver? = null
        set(value) {
            field = value
            (recyclerView.layoutManager as GridLayoutManager).spanCount = value?.columnSpan ?: 2
        }

    /**
     * Shared by the adapter's view-all card and the header click target, so both record the same
     * transition event before opening the category screen.
     */
    private val discoverLiveFeedListener: DiscoverLiveFeedListener = object : DiscoverLiveFeedListener {
        override fun onViewAllClicked(args: DiscoverCategoryArgs, tracker: SnsTracker) {
            trackViewAllClickEvent(args, tracker)
            LiveFeedDiscoverActivity.start(context, args)
        }
    }

    /**
     * A null item is a placeholder and changes nothing; any other item type fails fast with
     * IllegalStateException.
     */
    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        when (item) {
            null -> bindPlaceHolder()
            is DiscoverFeedMultiRowItem -> bindItem(item, config, position)
            else -> throw IllegalStateException("Unsupported item = $item")
        }
    }

    private fun bindPlaceHolder() = Unit

    private fun bindItem(item: DiscoverFeedMultiRowItem, config: LiveFeedViewHolderConfig, position: Int) {
        this.item = item
        categoryView.isVisible = item.showTitle
        categoryView.text = item.title
        // Only the first row of the outer list (position 0) omits the top gap.
        topSpace.isVisible = position != 0

        // The holder is reused across binds, so without clearing, each bind would stack another
        // set of decorations and their offsets would add up.
        recyclerView.removeDecorations()

        // The marquee spacing is added only when a theme is set, and passes false so no vertical
        // spacing is added between cards.
        feedTheme?.let {
            recyclerView.addItemDecoration(
                DiscoverMarqueeItemDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.sns_discover_category_feed_internal_margin),
                    it.columnSpacing,
                    it.columnSpan,
                    false
                )
            )
        }

        recyclerView.addItemDecoration(
            DiscoverLiveFeedDecoration(
                DrawDecorationStrategyFactory(itemView.context),
                config
            )
        )

        // first() throws NoSuchElementException on an empty row, so a row must hold at least one
        // video; battle cards take their metadata from the left-hand video.
        val firstItemInCategory = item.videoItems.first()
        val metadata = when (firstItemInCategory) {
            is DiscoverBattleUserVideoFeedItem -> firstItemInCategory.battleUserVideoFeedItem.battleLeftVideoItem.metadata
            is DiscoverUserVideoFeedItem -> firstItemInCategory.metadata
        }
        // The same correlation info goes to the adapter's arguments and to the header click, so
        // both view-all paths report the same correlation.
        val correlationInfo: SnsEventCorrelationInfo = createCorrelationInfo(metadata)

        val adapter = DiscoverItemAdapter(
            config,
            item.cardType,
            imageLoader,
            tracker,
            broadcastListener,
            discoverLiveFeedListener,
            DiscoverCategoryArgs(item.source, item.title, correlationInfo, item.fullscreenCardType),
            item.viewAllVisibility.cardVisible
        ).apply {
            forceCardWidth = false
        }

        viewAllClickTarget.setOnClickListener { view -> handleViewAllClick(this, item, correlationInfo, view) }

        recyclerView.adapter = adapter
        // Stops the grid from taking part in nested scrolling; the flag is written only when it is
        // currently on.
        recyclerView.disableNestedScrolling()
        adapter.submitList(item.videoItems)

        // The header uses headerVisible, while cardVisible was passed to the adapter for the card
        // inside the grid.
        viewAllHeaderView.isVisible = item.viewAllVisibility.headerVisible
    }

    private fun createCorrelationInfo(metadata: VideoMetadata): SnsEventCorrelationInfo {
        return SnsEventCorrelationInfo(metadata.correlationId, metadata.correlationSource)
    }

    private fun RecyclerView.disableNestedScrolling() {
        if (ViewCompat.isNestedScrollingEnabled(this)) {
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    private fun RecyclerView.removeDecorations() {
        // Removing index 0 until the count reaches zero clears every decoration, whatever order
        // they were added in.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    /**
     * Only the card at adapter position 0 is affected, and nothing happens if that card is not
     * laid out or is not a LivePreviewFeedItem.
     */
    private fun toggleLivePreview(enable: Boolean) {
        val itemOnTop = recyclerView.findViewHolderForAdapterPosition(0)
        (itemOnTop as? LivePreviewFeedItem)?.run {
            if (enable) requestLivePreview() else removeLivePreview()
        }
    }

    /**
     * Records a move from the multi-row discover screen to the full feed screen named by the
     * category source, triggered by a click on "view all".
     */
    private fun trackViewAllClickEvent(args: DiscoverCategoryArgs, tracker: SnsTracker) {
        tracker.track(
            TrackingEvent.SCREEN_VIEW_TRANSITION,
            Bundle().apply {
                putString("screen_view_name_current", args.source)
                putString(
                    "screen_view_type_current",
                    DiscoverLayoutType.FEED.toString().toLowerCase(Locale.ROOT)
                )
                putString(
                    "screen_view_transition_type",
                    "click"
                )
                putString(
                    "screen_view_transition_source",
                    "view_all"
                )
                putString(
                    "screen_view_name_previous",
                    "discover"
                )
                putString(
                    "screen_view_type_previous",
                    DiscoverLayoutType.MULTI_ROW.toString().toLowerCase(Locale.ROOT)
                )
                putParcelable("correlation", args.correlationInfo)
            }
        )
    }

    /**
     * Circle and landscape battle card rows never offer live preview; every other card type does.
     */
    override fun supportsLivePreview(): Boolean {
        return item.cardType !== DiscoverCardType.CIRCLE &&
                item.cardType !== DiscoverCardType.LANDSCAPE_BATTLE
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return recyclerView.layoutManager
    }

    override fun getNestedRecyclerView(): RecyclerView {
        return recyclerView
    }

    /**
     * Sharing the outer list's pool lets rows reuse each other's card views instead of inflating
     * new ones.
     */
    override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        recyclerView.setRecycledViewPool(recycledViewPool)
    }

    /**
     * The row is identified by its category source.
     */
    override fun getId(): String {
        return item.source
    }

    override fun addLivePreview(
        view: View,
        position: Int,
        @TmgUserId userId: String,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
        previewMaxDuration: Long,
        livePreviewType: String,
        onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    ) {
        // Passed on unchanged; this holder adds nothing to the delegate's handling.
        livePreviewDelegate.addLivePreview(
            view, position, userId, detailedSourceInfo,
            previewMaxDuration, livePreviewType, onPreviewStateChanged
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
        livePreviewDelegate.bindLivePreview(
            view, isLivePreviewEnabled, position, userId, detailedSourceInfo,
            previewMaxDuration, livePreviewType, onPreviewStateChanged
        )
    }

    override fun removeLivePreview() {
        toggleLivePreview(false)
    }

    override fun requestLivePreview() {
        toggleLivePreview(true)
    }

    companion object {
        // Opens the full category screen for the bound row.
        private fun handleViewAllClick(
            holder: DiscoverLiveMultirowViewHolder,
            item: DiscoverFeedMultiRowItem,
            correlationInfo: SnsEventCorrelationInfo,
            view: View
        ) {
            // Builds the same arguments the adapter received during bindItem, so the header and
            // the card open the same category.
            holder.discoverLiveFeedListener.onViewAllClicked(
                DiscoverCategoryArgs(item.source, item.title, correlationInfo, item.fullscreenCardType),
                holder.tracker
            )
        }
    }
}
