/*
 * Holds a broadcast id with its follow flag; instances are equal when both fields match.
 */
package io.wondrous.sns.broadcast.end.viewer.data

data class FollowButtonStateData(
    val broadcastId: String,
    val isFollowing: Boolean
)
