/*
 * Immutable request naming a channel and uid, with encryption off unless asked.
 */
package com.meetme.broadcast.event

data class ChannelRequestedEvent(
    val channel: String,
    val uid: Int,
    val isEncrypted: Boolean = false,
) : ChannelRequest()
