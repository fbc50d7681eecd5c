/*
 * Event for rejoining a channel, with the uid and elapsed value.
 */
package io.wondrous.sns.broadcast.event

data class RejoinChannelEvent(val channel: String, val uid: Int, val elapsed: Int) : StreamingEvent
