/*
 * Runs the favorites marquee inside a parent view. It wires a horizontal list to the adapter and
 * pushes new items through showItems. It then shows or hides the list and both headers together,
 * depending on whether any items remain. As the adapter's callback, it turns a user-cell click
 * into navigation over the adapter's full item list, and it forwards More clicks to its listener.
 */
package io.wondrous.sns.favorite.marquee

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.util.navigation.NavigationController

class FavoriteMarqueeHolder(
    parent: View,
    imageLoader: SnsImageLoader,
    private val navigator: NavigationController,
    private val listener: OnShowMoreListener
) : FavoriteMarqueeCallback {

    private val adapter: FavoriteMarqueeAdapter = FavoriteMarqueeAdapter(imageLoader, this, parent.context)
    private val recyclerView: RecyclerView = parent.findViewById(R.id.sns_marquee_list)
    private val headerView: TextView = parent.findViewById(R.id.sns_favorite_marquee_header)
    private val feedHeaderView: TextView = parent.findViewById(R.id.sns_feed_header)

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
    }

    fun showItems(items: List<VideoItem>, visibleCount: Int, showCallout: Boolean) {
        adapter.updateItems(items, visibleCount, showCallout)

        // The check runs after the update, so an empty list hides the views and cancels any queued
        // callout.
        if (adapter.isItemListEmpty()) {
            hideViews()
        } else {
            showViews()
        }
    }

    private fun hideViews() {
        recyclerView.isVisible = false
        headerView.isVisible = false
        feedHeaderView.isVisible = false
        adapter.cancelCallout()
    }

    private fun showViews() {
        recyclerView.isVisible = true
        headerView.isVisible = true
        feedHeaderView.isVisible = true
    }

    override fun onItemClicked(view: View) {
        // The clicked view's adapter position indexes the full item list, which also holds items
        // beyond visibleCount that have no cell.
        val position = recyclerView.getChildAdapterPosition(view)
        val visibleVideos = adapter.items.map { it.video }
        navigator.navigateToBroadcastInList(
            visibleVideos,
            position,
            "trending_favorites_marquee", null, null
        )
    }

    override fun onMoreClicked() {
        listener.onShowMore()
    }

    interface OnShowMoreListener {
        fun onShowMore()
    }
}
