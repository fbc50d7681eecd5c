package io.wondrous.sns.data.model

/**
 * Where the current user stands as a friend of a profile's user: the friend state when known, and
 * whether a friend request may be sent.
 */
data class SnsFriendRelations(
    val friendStateOpt: FriendState?,
    val canSendFriendRequest: Boolean
)
