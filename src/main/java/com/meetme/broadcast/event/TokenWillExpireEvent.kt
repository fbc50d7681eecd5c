package com.meetme.broadcast.event

/**
 * Streaming event carrying the token that is about to expire.
 */
data class TokenWillExpireEvent(val token: String) : StreamingEvent
