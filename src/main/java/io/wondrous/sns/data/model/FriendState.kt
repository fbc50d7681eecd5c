package io.wondrous.sns.data.model

/**
 * Where two users stand as friends.
 */
enum class FriendState {
    None,
    RequestSent,
    Friend
}
