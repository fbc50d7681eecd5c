package com.meetme.broadcast.remote

import com.meetme.broadcast.BroadcastUtils
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.AgoraDefaultSource
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import java.lang.ref.WeakReference
import javax.microedition.khronos.egl.EGLContext

private const val TAG = "RemoteBytesVideoSource"

/**
 * Feeds NV21 byte frames into Agora through its IVideoSource interface. initialize registers this
 * object with the engine. The engine then passes its consumer to onInitialize, flips the ready
 * flag through onStart and onStop, and drops the consumer in onDispose. sendFrame forwards only
 * while ready, and release hands capture back to Agora's default source. The consumer is held
 * weakly so this source does not keep it alive.
 */
@Suppress("CanBeParameter")
internal class AgoraRemoteBytesVideoSource(private val engine: RtcEngine) : RemoteVideoSource,
                                                                                   IVideoSource {
    /**
     * Set by onStart and cleared by onStop and onDispose; frames arriving while it is false are
     * dropped.
     */
    private var ready: Boolean = false
    /**
     * Stays null until onInitialize runs, and again after onDispose.
     */
    private var consumer: WeakReference<IVideoFrameConsumer>? = null

    override fun getBufferType(): Int {
        // Declares byte-array input, which matches the consumeByteArrayFrame call in sendFrame.
        return MediaIO.BufferType.BYTE_ARRAY.intValue()
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.CAMERA.intValue()
    }

    override fun getContentHint(): Int {
        return MediaIO.ContentHint.NONE.intValue()
    }

    override fun initialize() {
        val debug = BroadcastUtils.DEBUG
        engine.setVideoSource(this)
    }

    override fun onDispose() {
        val debug = BroadcastUtils.DEBUG
        ready = false
        consumer?.clear()
        consumer = null
    }

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        val debug = BroadcastUtils.DEBUG
        // A null consumer stores null, so later frames go nowhere and raise no error.
        this.consumer = consumer?.let { WeakReference(it) }
        return true
    }

    override fun onStart(): Boolean {
        val debug = BroadcastUtils.DEBUG
        ready = true
        return true
    }

    override fun onStop() {
        val debug = BroadcastUtils.DEBUG
        ready = false
    }

    override fun release() {
        val debug = BroadcastUtils.DEBUG
        engine.setVideoSource(AgoraDefaultSource())
    }

    @Suppress("UNUSED_PARAMETER")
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
        // Frames sent before onStart or after onStop return here, before backImage is checked.
        if (!ready) return

        // Once ready, this source cannot work without the byte buffer, so a missing one throws
        // rather than being skipped.
        if (backImage == null) {
            throw IllegalStateException("Expected a backImage byte array")
        }

        // Hand the NV21 bytes to the consumer Agora registered via IVideoSource
        consumer?.get()?.consumeByteArrayFrame(
                backImage,
                MediaIO.PixelFormat.NV21.intValue(),
                frameWidth,
                frameHeight,
                rotation,
                presentationTimeNano
        )
    }
}
