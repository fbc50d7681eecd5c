package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.discover.DiscoverLayoutType

/**
 * A battle card of a discover row, with the category and layout of the row it belongs to.
 */
data class DiscoverBattleUserVideoFeedItem(
    val battleUserVideoFeedItem: BattleUserVideoFeedItem,
    val category: String? = null,
    val layoutType: DiscoverLayoutType? = null
) : DiscoverFeedItem()
