/*
 * Bundles the marquee config, its scored items and the callout flag, and decides eligibility.
 */
package io.wondrous.sns.favorite.marquee

import io.wondrous.sns.data.config.FavoritesMarqueeConfig
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.VideoItem

data class FavoriteMarqueeData(
    val config: FavoritesMarqueeConfig,
    val collection: ScoredCollection<VideoItem>,
    val showCallout: Boolean
) {
    fun getItems(): List<VideoItem> = collection.items

    /**
     * Eligible when enabled and the item count reaches minCount; for example, minCount 3 with 3
     * items qualifies.
     */
    fun isMarqueeEligible(): Boolean {
        return config.enabled && config.minCount <= collection.items.size
    }
}
