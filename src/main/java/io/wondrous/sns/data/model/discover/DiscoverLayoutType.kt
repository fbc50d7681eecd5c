package io.wondrous.sns.data.model.discover

/**
 * How a discover section lays out its broadcasts.
 */
enum class DiscoverLayoutType {
    FEED,
    MARQUEE,
    MULTI_ROW
}
