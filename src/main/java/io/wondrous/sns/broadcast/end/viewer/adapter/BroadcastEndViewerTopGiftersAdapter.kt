/*
 * Puts the whole top-gifters list into a single row that spans three grid columns. The adapter
 * keeps its own copy of the list and always reports exactly one item. Binding hands that copy, the
 * image loader and the click callback to a custom view that lays out the gifters. setItems
 * replaces the copy and then rebinds the single row.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.broadcast.end.viewer.view.BroadcastEndViewerTopGiftersView
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.util.extensions.inflate
import spans.SpanSizeProvider
import sns.core.R

class BroadcastEndViewerTopGiftersAdapter(
        private val imageLoader: ImageLoader,
        private val clickListener: (TopGifter) -> Unit
) : RecyclerView.Adapter<BroadcastEndViewerTopGiftersAdapter.TopGiftersViewHolder>(), SpanSizeProvider {

    private val topGifters = mutableListOf<TopGifter>()

    fun setItems(topGifters: List<TopGifter>) {
        // Clearing and then copying means later changes to the list the caller passed in do not
        // reach this adapter.
        this.topGifters.clear()
        this.topGifters.addAll(topGifters)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TopGiftersViewHolder, position: Int) {
        holder.bind(topGifters, imageLoader, clickListener)
    }

    /**
     * Reports one row even when the list is empty.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TopGiftersViewHolder(parent)

    override fun getSpanSize(position: Int): Int = 3

    class TopGiftersViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_broadcast_end_viewer_top_gifters_item, false)) {

        private val topGiftersView: BroadcastEndViewerTopGiftersView =
                itemView.findViewById(R.id.sns_broadcast_end_top_gifters)

        fun bind(
                topGifters: List<TopGifter>,
                imageLoader: ImageLoader,
                clickListener: (TopGifter) -> Unit) {
            topGiftersView.bind(topGifters, imageLoader, clickListener)
        }
    }
}
