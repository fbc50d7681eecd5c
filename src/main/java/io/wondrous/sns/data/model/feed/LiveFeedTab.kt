package io.wondrous.sns.data.model.feed

/**
 * The tabs of the live feed.
 */
enum class LiveFeedTab {
    TRENDING,
    NEWEST,
    NEARBY,
    FOLLOWING,
    FOLLOWING_MARQUEE,
    SPOTLIGHT,
    BATTLES,
    NEXT_DATE,
    LEADERBOARDS,
    DISCOVER,
    DISCOVER_CATEGORY,
    FOR_YOU,
    UNKNOWN
}
