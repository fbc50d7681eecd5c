package io.wondrous.sns.data.model.userslist

/**
 * One page of a users list and the key of the next page (null on the last one).
 */
data class SnsUsersListPage<U>(
    val users: List<U>,
    val nextPage: String?
)
