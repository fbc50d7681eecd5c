/*
 * Shows a battle card by loading the large profile pictures of the left and right broadcasters
 * into two image views with the profile options. The item from the latest bind is kept, so the one
 * click listener set at construction always reports the battle the holder shows now.
 */
package io.wondrous.sns.feed2

import android.view.View
import android.widget.ImageView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.feed2.model.DiscoverBattleUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import sns.core.R

/**
 * A battle card of the feed: the two broadcasters side by side, left then right. A tap opens the
 * battle through [listener].
 */
class LiveFeedBattleViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val listener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view) {

    private val leftView: ImageView = view.findViewById(R.id.discover_battle_left_image)
    private val rightView: ImageView = view.findViewById(R.id.discover_battle_right_image)
    /**
     * Null while the bound item is not a battle item; a tap then does nothing.
     */
    private var currentItem: DiscoverBattleUserVideoFeedItem? = null

    init {
        view.setOnClickListener { currentItem?.let { listener.onItemClicked(it) } }
    }

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        // The as? cast gives null for any other item type, or for a null placeholder item. The
        // null-chained lookups below then hand null to the loader for both images.
        currentItem = item as? DiscoverBattleUserVideoFeedItem
        val battle = currentItem?.battleUserVideoFeedItem
        imageLoader.loadImage(battle?.battleLeftVideoItem?.video?.userDetails?.profilePicLarge, leftView, ImageOptions.PROFILE)
        imageLoader.loadImage(battle?.battleRightVideoItem?.video?.userDetails?.profilePicLarge, rightView, ImageOptions.PROFILE)
    }
}
