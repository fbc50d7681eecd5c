/*
 * Event for decoded video from a uid, with width, height and elapsed value.
 */
package io.wondrous.sns.broadcast.event

data class VideoDecodedEvent(val uid: Int, val width: Int, val height: Int, val elapsed: Int) : StreamingEvent
