package io.wondrous.sns.feed2

/**
 * What a feed card tells its listener about a click, besides the item itself.
 */
abstract class SelectedLiveFeedItemData

/**
 * A click that carries nothing more than the item.
 */
object DefaultItemData : SelectedLiveFeedItemData()
