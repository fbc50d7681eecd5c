/*
 * Immutable value carrying one sort order string, with data class equality and copy.
 */
package io.wondrous.sns.data.config

data class StoriesMarqueeDiscoverStoriesConfig(
    val sortOrder: String
)
