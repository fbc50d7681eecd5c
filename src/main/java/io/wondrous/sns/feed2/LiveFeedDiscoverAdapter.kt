/*
 * Extends the feed adapter for discover rows that hold their own sideways lists. At creation, each
 * nested-list holder gets the shared view pool, and multi-row holders get the theme. When a height
 * is given, every card is forced to it. A nested list's scroll state is saved in a map by the
 * holder's id on recycle. It is restored when a holder with that id binds again, so a scrolled row
 * comes back where it was left.
 */
package io.wondrous.sns.feed2

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The discover feed's cards. Its marquee and multi-row rows share [recycledViewPool] for their
 * own lists and keep each row's scroll position, by row id, while the row is off screen.
 */
class LiveFeedDiscoverAdapter(
    layoutInflaterForCardItems: LayoutInflater,
    liveFeedViewHolderFactory: LiveFeedViewHolder.Factory,
    private val scaledItemHeight: Int?,
    private val feedTheme: LiveFeedThemeResolver,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : LiveFeedAdapter(layoutInflaterForCardItems, liveFeedViewHolderFactory) {

    /**
     * Entries stay for the adapter's lifetime, so a row that is bound again much later still gets
     * its saved scroll.
     */
    private val nestedScrollStates = mutableMapOf<String, Parcelable?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (holder is NestedRecyclerViewViewHolder) {
            holder.setRecycledViewPool(recycledViewPool)
        }
        if (holder is DiscoverLiveMultirowViewHolder) {
            holder.feedTheme = feedTheme
        }
        // A null height keeps each layout's own height. A value such as 320 sets every card, of
        // every view type, to 320 pixels tall.
        scaledItemHeight?.let { holder.itemView.layoutParams.height = it }
        return holder
    }

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        // Restoring runs after binding, so the id read is the newly bound row's. A row that was
        // never recycled has no saved entry and keeps its default scroll.
        super.onBindViewHolder(holder, position)
        if (holder is NestedRecyclerViewViewHolder) {
            nestedScrollStates[holder.getId()]?.let { holder.getLayoutManager()?.onRestoreInstanceState(it) }
        }
    }

    override fun onViewRecycled(holder: LiveFeedViewHolder) {
        if (holder is NestedRecyclerViewViewHolder) {
            // The state is saved before the base recycle step calls the holder's own recycle hook,
            // while the layout manager still holds this row's scroll.
            nestedScrollStates[holder.getId()] = holder.getLayoutManager()?.onSaveInstanceState()
        }
        super.onViewRecycled(holder)
    }
}
