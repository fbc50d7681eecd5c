/*
 * Immutable pair of a user id and that user's volume level.
 */
package com.meetme.broadcast.event

data class SpeakerVolume(
    val uid: Int,
    val volume: Int,
)
