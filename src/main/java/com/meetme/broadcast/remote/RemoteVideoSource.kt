package com.meetme.broadcast.remote

import javax.microedition.khronos.egl.EGLContext

/**
 * A video source that hands the rendered camera frames to the broadcast engine in place of its
 * own capture.
 */
interface RemoteVideoSource {

    /** Puts this source in place of the engine's own capture. */
    fun initialize()

    /** Gives the engine back its own capture. */
    fun release()

    /**
     * Sends one frame: the texture with its transform, or the NV21 bytes in [backImage], as the
     * source takes them.
     */
    fun sendFrame(
        oesTextureId: Int,
        frameWidth: Int,
        frameHeight: Int,
        rotation: Int,
        facing: Int,
        transformMatrix: FloatArray,
        eglContext: EGLContext,
        presentationTimeNano: Long,
        backImage: ByteArray?
    )
}
