package sns.media.processor

import android.os.Handler
import p2.a0_2
import p2.y_2
import p2.z_2
import p4.b0_2
import p4.u1_2
import s2.k0_2

// Starts the transformation on the transformer's own looper; start failures are reported to the listener.
internal fun u1_2.startAnyThread(
    processListener: VideoProcessor.Listener? = null,
    editedMediaItem: b0_2,
    path: String,
) {
    Handler(l).post {
        try {
            f(editedMediaItem, path)
        } catch (ex: Exception) {
            processListener?.onError(ex)
        }
    }
}

internal fun y_2.applyClipConfiguration(params: VideoProcessor.VideoProcessingParams) {
    // The value is lengthSeconds times 1000, rounded up: 2.5 gives 2500, and 2.0004 gives 2001.
    val desiredLengthSeconds = Math.ceil((params.lengthSeconds * 1000).toDouble()).toFloat()
    val endTimeUs = k0_2.w(desiredLengthSeconds.toLong())

    // Clip from the start up to the requested length.
    val clippingBuilder = z_2()
    clippingBuilder.c(0)
    clippingBuilder.b(endTimeUs)
    d = z_2(a0_2(clippingBuilder))
}

internal fun u1_2.safeCancel() {
    // Posted the same way as startAnyThread, so a cancel runs after any start already queued. Its
    // exceptions are dropped.
    Handler(l).post {
        try {
            d()
        } catch (exception: Exception) {
            // don't care
        }
    }
}
