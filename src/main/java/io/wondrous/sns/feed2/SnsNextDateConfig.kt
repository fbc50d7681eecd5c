package io.wondrous.sns.feed2

/**
 * What the next date live feed needs from the next date config: whether the feed is on, and
 * whether its hot section items are decorated.
 */
data class SnsNextDateConfig(
    val enabled: Boolean,
    val decorateHotSectionItem: Boolean
)
