package com.selvetor.sns.features

/**
 * The live features that a host app can switch on; [SnsFeatures.isActive] tells which are.
 */
enum class SnsFeature {
    CHALLENGES,
    CONTESTS,
    LAST_WEEKS_TOP_FANS,
    LEVELS,
    NEXT_DATE,
    PROFILE_ROADBLOCK,
    REWARDS_MENU,
    SNAPCHAT_LIVE_SHARING,
    STREAMER_SUBSCRIPTIONS,
    TABBED_ACCOUNT_RECHARGE,
    VIDEO_CALL,
}
