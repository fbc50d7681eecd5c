package io.wondrous.sns.broadcast.event

/**
 * Data class equality compares channel, uid and elapsed together.
 */
data class JoinChannelEvent(val channel: String, val uid: Int, val elapsed: Int) : StreamingEvent {

    /** Never a rejoin: the engine reports those as [RejoinChannelEvent]. */
    val isReJoined: Boolean
        get() = false
}
