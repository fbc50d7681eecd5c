/*
 * Binds a live video card to a feed item and sends taps to the listener. bind takes the video from
 * a user video item or a discover user video item, keeps that item, and fills the picture, name
 * and viewer count from the video. The click listener is set once in init and reads the kept item,
 * so a tap before any bind, or after binding an item without a video, does nothing.
 */
package io.wondrous.sns.feed2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.ui.views.SnsViewersCountView
import sns.core.R

/**
 * A live video card of the feed: the broadcaster's picture and name and the viewer count. A tap
 * opens the broadcast through [listener].
 */
class LiveFeedVideoViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val listener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.sns_broadcast_preview)
    private val nameView: TextView = view.findViewById(R.id.sns_viewer_name)
    private val viewersView: SnsViewersCountView = view.findViewById(R.id.sns_stream_views)
    private var currentItem: LiveFeedItem? = null

    init {
        view.setOnClickListener { currentItem?.let { listener.onItemClicked(it) } }
    }

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        val video = when (item) {
            is UserVideoFeedItem -> item.video
            is DiscoverUserVideoFeedItem -> item.video
            else -> null
        }
        currentItem = if (video != null) item else null
        imageLoader.loadImage(video?.userDetails?.profilePicLarge, imageView, ImageOptions.PROFILE)
        nameView.text = video?.userDetails?.fullName
        // With no video the count falls back to 0, so a recycled card does not keep the previous
        // card's count.
        viewersView.setViewerCount(video?.totalViewers ?: 0)
    }
}
