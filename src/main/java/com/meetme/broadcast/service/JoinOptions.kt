package com.meetme.broadcast.service

/**
 * How to enter a channel: join [channel] as [uid] with [joinToken], or, for an audience member
 * already in a channel, switch to it when [switchChannel] is set.
 */
data class JoinOptions(
    val channel: String,
    val uid: Int,
    val joinToken: String?,
    val switchChannel: Boolean
)
