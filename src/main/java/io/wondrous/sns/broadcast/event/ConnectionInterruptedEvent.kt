package io.wondrous.sns.broadcast.event

/**
 * The connection to the video channel was interrupted; it may come back.
 */
class ConnectionInterruptedEvent : StreamingEvent
