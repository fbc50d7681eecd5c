package com.meetme.broadcast.event

/**
 * Something that the streaming engine reports.
 */
interface StreamingEvent
