/*
 * Turns a paged list of feed items into card views. Each item's class is mapped to a view type
 * number. The injected holder factory supplies the layout and the holder for that type. Every
 * holder is bound with the one shared config object. A position whose item is still null, or whose
 * class has no mapping, falls to the placeholder type. The listener must be assigned before the
 * first holder is created. Changing the badge card types edits the shared config and then rebinds
 * every visible row.
 */
package io.wondrous.sns.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.feed2.model.DiscoverBattleUserVideoFeedItem
import io.wondrous.sns.feed2.model.DiscoverFeedHeaderFeedItem
import io.wondrous.sns.feed2.model.DiscoverFeedMarqueeItem
import io.wondrous.sns.feed2.model.DiscoverFeedMultiRowItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.FavoritesEmptySuggestionHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

/**
 * The paged cards of a live feed. Each item gets a view type; the view holder factory gives the
 * layout and the holder for it, and every holder binds with [config].
 */
open class LiveFeedAdapter(
    private val layoutInflaterForCardItems: LayoutInflater,
    private val liveFeedViewHolderFactory: LiveFeedViewHolder.Factory
) : PagedListAdapter<LiveFeedItem, LiveFeedViewHolder>(DIFF) {

    /**
     * Handed to every holder at creation; as a lateinit it must be assigned before the list lays
     * out its first row, or holder creation throws.
     */
    lateinit var listener: LiveFeedViewHolder.Listener

    /**
     * One instance shared by every binding, so a change made to it only shows once rows are bound
     * again.
     */
    var config: LiveFeedViewHolderConfig = LiveFeedViewHolderDefaultConfig()

    fun setDiscoverFollowingBadgeEnabledByCardType(cardTypes: List<DiscoverCardType>) {
        // This edits the shared config in place instead of replacing it. No item changed, so
        // DiffUtil would leave visible cards as they are; the full notify below is what makes them
        // show the new badge setting.
        config.discoverFollowingBadgeEnabledByCardType = cardTypes
        notifyDataSetChanged()
    }

    /**
     * The class checks run in order and the first match wins, and plain and discover user videos
     * share one type. An unloaded page gives a null item, which matches no branch and becomes the
     * placeholder: an unloaded position 40 returns 0.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UserVideoFeedItem, is DiscoverUserVideoFeedItem -> TYPE_VIDEO
        is SuggestedUserVideoFeedItem -> TYPE_SUGGESTED_VIDEO
        is FavoritesEmptySuggestionHeaderFeedItem -> TYPE_SUGGESTION_HEADER
        is DiscoverBattleUserVideoFeedItem -> TYPE_DISCOVER_BATTLE
        is DiscoverFeedMarqueeItem -> TYPE_DISCOVER_MARQUEE
        is DiscoverFeedHeaderFeedItem -> TYPE_DISCOVER_HEADER
        is DiscoverFeedMultiRowItem -> TYPE_DISCOVER_MULTI_ROW
        else -> TYPE_PLACEHOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedViewHolder {
        // Inflation and holder creation both go through the factory, so a new view type needs a
        // layout and a holder there as well as a branch in getItemViewType.
        val view = liveFeedViewHolderFactory.onInflateItemView(
            layoutInflaterForCardItems, parent, liveFeedViewHolderFactory.getLayoutForType(viewType)
        )
        return liveFeedViewHolderFactory.onCreateViewHolder(view, viewType, listener)
    }

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded, so every holder's bind
        // has to accept a null item.
        holder.bind(getItem(position), position, config)
    }

    override fun onViewRecycled(holder: LiveFeedViewHolder) {
        // Lets the holder release what it loaded before the holder is reused for another position.
        holder.onRecycleViewHolder()
    }

    companion object {
        /** A position whose page has not loaded yet. */
        const val TYPE_PLACEHOLDER = 0
        const val TYPE_VIDEO = 1
        const val TYPE_SUGGESTED_VIDEO = 2
        const val TYPE_SUGGESTION_HEADER = 3
        const val TYPE_DISCOVER_BATTLE = 5

        /** The discover rows below take the whole width of the grid. */
        const val TYPE_DISCOVER_MARQUEE = 6
        const val TYPE_DISCOVER_HEADER = 7
        const val TYPE_DISCOVER_MULTI_ROW = 9

        private val DIFF = object : DiffUtil.ItemCallback<LiveFeedItem>() {
            // Both callbacks compare with equals. An item that differs in any field therefore
            // counts as a different item, and DiffUtil removes and inserts its row instead of
            // rebinding it in place.
            override fun areItemsTheSame(oldItem: LiveFeedItem, newItem: LiveFeedItem): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: LiveFeedItem, newItem: LiveFeedItem): Boolean = oldItem == newItem
        }
    }
}
