/*
 * Defines the base holder for live feed cells and the contracts around it. A Factory maps a view
 * type to a layout, inflates it and wraps the view in a holder, and the Listener receives the
 * clicks that holders report.
 */
package io.wondrous.sns.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.feed2.model.LiveFeedItem

abstract class LiveFeedViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    interface Factory {

        @LayoutRes
        fun getLayoutForType(type: Int): Int

        fun onCreateViewHolder(view: View, viewType: Int, listener: Listener): LiveFeedViewHolder

        /**
         * Inflates without attaching to the parent, because RecyclerView adds item views itself.
         */
        fun onInflateItemView(inflater: LayoutInflater, parent: ViewGroup, @LayoutRes layoutId: Int): View {
            return inflater.inflate(layoutId, parent, false)
        }
    }

    interface Listener {
        fun onItemClicked(item: LiveFeedItem, data: SelectedLiveFeedItemData = DefaultItemData)
        fun onFollowClicked(item: LiveFeedItem, source: String)
        fun onManageClicked()
        fun onTopStreamerBadgeClicked()
    }

    abstract fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig)

    /**
     * This is a no-op unless a subclass overrides it.
     */
    open fun onRecycleViewHolder() {
    }
}
