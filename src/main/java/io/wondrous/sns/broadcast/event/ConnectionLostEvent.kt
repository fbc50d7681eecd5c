package io.wondrous.sns.broadcast.event

/**
 * The connection to the video channel was lost.
 */
class ConnectionLostEvent : StreamingEvent
