package io.wondrous.sns.friend.data

/**
 * What a friend request does to the relation with the other user.
 */
enum class FriendRequestAction {
    Send
}
