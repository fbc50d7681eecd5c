/*
 * Streaming event that carries only a numeric error code.
 */
package com.meetme.broadcast.event

data class ErrorEvent(val errorCode: Int) : StreamingEvent
