/*
 * Binds a discover category's "view all" list, giving each discover video card the category's
 * fullscreen card type at bind time.
 */
package io.wondrous.sns.feed2.discover

import android.view.LayoutInflater
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.feed2.LiveFeedAdapter
import io.wondrous.sns.feed2.LiveFeedViewHolder
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem

/**
 * The cards of one discover category's "view all" screen, each shown as the category's
 * [fullscreenCardType].
 */
class DiscoverCategoryAdapter(
    layoutInflaterForCardItems: LayoutInflater,
    liveFeedViewHolderFactory: LiveFeedViewHolder.Factory,
    private val fullscreenCardType: DiscoverCardType
) : LiveFeedAdapter(layoutInflaterForCardItems, liveFeedViewHolderFactory) {

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        val item = getItem(position)
        // copy builds a new item just for binding, so the stored item keeps its row card type;
        // battle cards and other items bind unchanged.
        holder.bind(
            if (item is DiscoverUserVideoFeedItem) item.copy(cardType = fullscreenCardType) else item,
            position,
            config
        )
    }
}
