package com.meetme.broadcast.sources

import com.meetme.broadcast.remote.RemoteVideoSource

/**
 * A camera source for the broadcast; [agoraSource] is the source it puts in place of the
 * engine's own capture, or null when the engine captures by itself.
 */
interface VideoSourceWrapper {
    val agoraSource: RemoteVideoSource?
}
