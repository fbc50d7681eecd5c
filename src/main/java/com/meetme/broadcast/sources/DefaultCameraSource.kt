package com.meetme.broadcast.sources

import com.meetme.broadcast.remote.RemoteVideoSource

/**
 * The engine's own camera capture: it replaces nothing, so it has no source of its own.
 */
object DefaultCameraSource : VideoSourceWrapper {
    override val agoraSource: RemoteVideoSource? = null
}
