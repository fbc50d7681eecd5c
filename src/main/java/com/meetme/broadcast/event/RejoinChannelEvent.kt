/*
 * Local join event type for a rejoin, built without an isReJoined argument.
 */
package com.meetme.broadcast.event

data class RejoinChannelEvent(
    override val channel: String,
    override val uid: Int,
    override val elapsed: Int,
) : LocalUserJoinedChannelEvent() {
    /**
     * Fixed to true in the body, so it stays outside equals, toString and copy.
     */
    override val isReJoined: Boolean = true
}
