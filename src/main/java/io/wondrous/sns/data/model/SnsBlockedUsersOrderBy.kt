package io.wondrous.sns.data.model

/**
 * The order of the blocked users list, by the time of the block or by the nearest expiry.
 */
enum class SnsBlockedUsersOrderBy {
    NEWEST_FIRST,
    OLDEST_FIRST,
    EXPIRING_SOON
}
