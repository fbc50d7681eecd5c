/*
 * Event for a user going offline, with the engine's numeric reason.
 */
package io.wondrous.sns.broadcast.event

data class UserOfflineEvent(val uid: Int, val reason: Int) : StreamingEvent
