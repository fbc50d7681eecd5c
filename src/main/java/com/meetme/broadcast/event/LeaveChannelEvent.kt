/*
 * Streaming event for leaving a channel, whose name may be null.
 */
package com.meetme.broadcast.event

data class LeaveChannelEvent(val channel: String?) : StreamingEvent
