package io.wondrous.sns.feed2

import android.view.View
import android.widget.TextView
import io.wondrous.sns.feed2.model.DiscoverFeedHeaderFeedItem
import io.wondrous.sns.feed2.model.FavoritesEmptySuggestionHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import sns.core.R

/**
 * A title row of the feed: a discover header shows its title, the header over the suggestions of
 * an empty favorites tab says what follows.
 */
class LiveFeedHeaderViewHolder(view: View) : LiveFeedViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.sns_live_feed_header_title)

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        titleView.text = when (item) {
            is DiscoverFeedHeaderFeedItem -> item.title
            is FavoritesEmptySuggestionHeaderFeedItem -> itemView.context.getString(R.string.sns_live_feed_suggestions_header)
            else -> null
        }
    }
}
