/*
 * Event for a remote user joining, with their uid and elapsed value.
 */
package io.wondrous.sns.broadcast.event

data class UserJoinedEvent(val uid: Int, val elapsed: Int) : StreamingEvent
