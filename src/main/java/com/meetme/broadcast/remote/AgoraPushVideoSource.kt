/*
 * Pushes camera frames held in an OES texture into the Agora engine as an external video source.
 * initialize must run before sendFrame so the engine accepts pushed frames, and release switches
 * the external source off again. Each sendFrame call refills a single reused frame object and
 * pushes it synchronously.
 */
package com.meetme.broadcast.remote

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.AgoraVideoFrame
import javax.microedition.khronos.egl.EGLContext

internal class AgoraPushVideoSource(private val engine: RtcEngine) : RemoteVideoSource {
    /**
     * Built on first use and then reused for every frame, so each push overwrites the fields of
     * the previous one.
     */
    private val videoFrame: AgoraVideoFrame by lazy {
        AgoraVideoFrame().apply {
            format = AgoraVideoFrame.FORMAT_TEXTURE_OES
            syncMode = true
        }
    }

    override fun initialize() {
        // The flags enable the external source, mark its input as a texture and select push mode.
        engine.setExternalVideoSource(true, true, true)
    }

    override fun release() {
        engine.setExternalVideoSource(false, false, false)
    }

    override fun sendFrame(
        oesTextureId: Int,
        frameWidth: Int,
        frameHeight: Int,
        rotation: Int,
        facing: Int,
        transformMatrix: FloatArray,
        eglContext: EGLContext,
        presentationTimeNano: Long,
        backImage: ByteArray?
    ) {
        videoFrame.apply {
            timeStamp = presentationTimeNano
            stride = frameHeight
            height = frameWidth
            textureID = oesTextureId
            transform = transformMatrix
            eglContext11 = eglContext
        }

        engine.pushExternalVideoFrame(videoFrame)
    }
}
