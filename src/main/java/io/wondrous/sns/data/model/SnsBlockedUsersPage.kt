package io.wondrous.sns.data.model

/**
 * One page of the blocked users list and the key of the next page (null on the last one).
 */
data class SnsBlockedUsersPage(
    val users: List<SnsBlockedUser>,
    val nextPage: String?
)
