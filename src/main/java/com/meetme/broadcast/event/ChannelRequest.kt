package com.meetme.broadcast.event

/**
 * A request to join a channel ([ChannelRequestedEvent]) or to be in none ([NoChannel]);
 * [requestTime] is when it was made, in epoch millis.
 */
abstract class ChannelRequest : StreamingEvent {
    val requestTime: Long = System.currentTimeMillis()
}

/**
 * The request to be in no channel.
 */
object NoChannel : ChannelRequest()
