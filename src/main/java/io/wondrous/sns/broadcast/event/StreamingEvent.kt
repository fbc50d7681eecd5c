package io.wondrous.sns.broadcast.event

/**
 * An event of the video stream (channel joined or left, user joined or offline, frame decoded, stats).
 */
interface StreamingEvent
