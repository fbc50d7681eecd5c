package io.wondrous.sns.data.model.feed

/**
 * How a decorated card of the live feed is marked.
 */
enum class FeedCardDecorationStyle {
    FRAME
}
