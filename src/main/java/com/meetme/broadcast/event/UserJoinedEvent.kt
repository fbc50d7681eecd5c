/*
 * Streaming event for another user joining, with the elapsed value.
 */
package com.meetme.broadcast.event

data class UserJoinedEvent(val uid: Int, val elapsed: Int) : StreamingEvent
