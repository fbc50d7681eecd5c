/*
 * Pairs a highlights sort order string with a maximum item count.
 */
package io.wondrous.sns.data.config

data class StoriesMarqueeProfileHighlightsConfig(
    val sortOrder: String,
    val maxItemCount: Int
)
