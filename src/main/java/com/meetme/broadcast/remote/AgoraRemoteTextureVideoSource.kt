package com.meetme.broadcast.remote

import android.hardware.Camera
import io.agora.rtc.RtcEngine
import io.agora.rtc.gl.RendererCommon
import io.agora.rtc.mediaio.AgoraDefaultSource
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import java.lang.ref.WeakReference
import javax.microedition.khronos.egl.EGLContext

/**
 * Feeds OES texture frames and their transform matrix into Agora through IVideoSource. It follows
 * the same lifecycle as the byte-array source: initialize registers it, the engine supplies a
 * consumer and toggles ready, and release restores Agora's default source. sendFrame ignores
 * backImage and forwards the texture only while ready. Front-camera frames are mirrored by
 * adjusting the matrix.
 */
@Suppress("CanBeParameter")
internal class AgoraRemoteTextureVideoSource(private val engine: RtcEngine) : RemoteVideoSource,
                                                                                       IVideoSource {
    private var ready: Boolean = false
    private var consumer: WeakReference<IVideoFrameConsumer>? = null

    override fun getBufferType(): Int {
        // Declares texture input, which matches consumeTextureFrame and the TEXTURE_OES pixel
        // format used below.
        return MediaIO.BufferType.TEXTURE.intValue()
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.CAMERA.intValue()
    }

    override fun getContentHint(): Int {
        return MediaIO.ContentHint.NONE.intValue()
    }

    override fun initialize() {
        engine.setVideoSource(this)
    }

    override fun onDispose() {
        ready = false
        consumer?.clear()
        consumer = null
    }

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        // Kept as a weak reference; a null consumer leaves sendFrame with nothing to deliver to.
        this.consumer = consumer?.let { WeakReference(it) }
        return true
    }

    override fun onStart(): Boolean {
        ready = true
        return true
    }

    override fun onStop() {
        ready = false
    }

    override fun release() {
        engine.setVideoSource(AgoraDefaultSource())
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
        // Drops frames before onStart, after onStop or after onDispose.
        if (!ready) return

        // A front-facing frame gets its matrix multiplied by a horizontal flip, which mirrors the
        // image; any other facing value passes the matrix through unchanged.
        val transformedMatrix = if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            RendererCommon.multiplyMatrices(transformMatrix, RendererCommon.horizontalFlipMatrix())
        else transformMatrix

        consumer?.get()?.consumeTextureFrame(
                oesTextureId,
                MediaIO.PixelFormat.TEXTURE_OES.intValue(),
                frameWidth,
                frameHeight,
                rotation,
                presentationTimeNano,
                transformedMatrix
        )
    }
}
