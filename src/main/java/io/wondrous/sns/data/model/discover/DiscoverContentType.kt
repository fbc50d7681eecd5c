package io.wondrous.sns.data.model.discover

/**
 * What a discover section holds.
 */
enum class DiscoverContentType {
    BROADCAST
}
