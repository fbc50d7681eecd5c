package io.wondrous.sns.videocalling

import io.reactivex.SingleEmitter
import screenshot.ScreenShotListener

// Passes the captured screenshot, or the capture error, on to the waiting single
internal class ScreenShotCallback(
    private val emitter: SingleEmitter<ByteArray>
) : ScreenShotListener {
    /**
     * A single takes one terminal event, so only the first of success or error counts.
     */
    override fun onScreenShotCaptured(screenShot: ByteArray) {
        emitter.onSuccess(screenShot)
    }

    override fun onScreenShotError(exception: Exception) {
        emitter.onError(exception)
    }
}
