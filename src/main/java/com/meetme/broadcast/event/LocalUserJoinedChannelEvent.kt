package com.meetme.broadcast.event

/**
 * The local user joined [channel] as [uid], [elapsed] ms after the join was asked for.
 */
abstract class LocalUserJoinedChannelEvent : StreamingEvent {
    abstract val channel: String
    abstract val uid: Int
    abstract val elapsed: Int
    abstract val isReJoined: Boolean
}
