package io.wondrous.sns.feed2

import android.view.View
import io.wondrous.sns.feed2.model.LiveFeedItem

/**
 * The blank card that stands for a feed position whose page has not loaded yet.
 */
class LiveFeedPlaceholderViewHolder(view: View) : LiveFeedViewHolder(view) {

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
    }
}
