package io.wondrous.sns.data.model

/**
 * The outcome of a follow request: whether the user now follows the followee.
 */
data class FollowResult(
    val isFollowing: Boolean
)
