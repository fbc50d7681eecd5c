package io.wondrous.sns.feed2.model

/**
 * One row of a live feed: a video card, a header or a group of cards.
 */
abstract class LiveFeedItem
