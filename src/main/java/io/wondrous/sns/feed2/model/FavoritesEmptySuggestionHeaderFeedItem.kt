/*
 * Declares a singleton feed item marking the empty-favorites suggestion header.
 */
package io.wondrous.sns.feed2.model

object FavoritesEmptySuggestionHeaderFeedItem : LiveFeedItem()
