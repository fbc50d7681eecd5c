/*
 * ToolsMenuConfig returns these values in its item and overflow lists. OVERFLOW is itself a value,
 * so one list can carry an entry for the overflow.
 */
package io.wondrous.sns.data.config

/**
 * The items of the streamer tools menu.
 */
enum class ToolsMenuItemType {
    MY_DETAILS,
    TOP_GIFTERS,
    STREAMER_RANK,
    STREAMER_STATS,
    SCHEDULE_SHOW,
    BLOCK_LIST,
    RSVP_BADGE,
    BOUNCERS,
    ITEMS,
    TERMS_OF_SERVICE,
    PARTNER_POLICY,
    CHALLENGES,
    SUBSCRIPTIONS,
    SOCIAL_MEDIA,
    MY_SUBSCRIPTIONS,
    OVERFLOW,
    STREAMER_HISTORY,
    MY_USER_ID,
    VIEWER_LEVEL,
    FAVORITES,
    SEND_FEEDBACK,
    MY_DATES,
    VIP_STATUS,
    BUY_CURRENCY
}
