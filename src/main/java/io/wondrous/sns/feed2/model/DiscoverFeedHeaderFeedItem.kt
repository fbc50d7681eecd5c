/*
 * Feed entry holding only a title and a source string.
 */
package io.wondrous.sns.feed2.model

data class DiscoverFeedHeaderFeedItem(
        val title: String,
        val source: String
) : LiveFeedItem()
