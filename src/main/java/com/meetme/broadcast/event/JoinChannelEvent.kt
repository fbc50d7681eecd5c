/*
 * Local join event whose isReJoined defaults to false for a first join.
 */
package com.meetme.broadcast.event

data class JoinChannelEvent(
    override val channel: String,
    override val uid: Int,
    override val elapsed: Int,
    override val isReJoined: Boolean = false,
) : LocalUserJoinedChannelEvent()
