package com.meetme.broadcast.event

/**
 * User [uid] muted ([muted] true) or unmuted their audio.
 */
data class UserMuteAudioEvent(val uid: Int, val muted: Boolean) : StreamingEvent
