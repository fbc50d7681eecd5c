/*
 * Defines a cancellable video processor that reports progress, completion and failure through a
 * listener whose callbacks all default to doing nothing, plus a factory that produces instances.
 */
package sns.media.processor

import android.net.Uri
import java.io.File

interface VideoProcessor {

    fun process(
        inputFileUri: Uri,
        outputFile: File,
        params: VideoProcessingParams,
        listener: Listener,
    )

    fun requestProgressUpdate()

    fun cancel()

    class VideoProcessingParams(
        val lengthSeconds: Float,
        val videoExportQuality: String,
    )

    interface Listener {
        fun onProgressUpdate(progress: Int) {}

        fun onCompleted() {}

        fun onError(ex: Exception) {}
    }

    interface Factory<T : VideoProcessor> {
        fun create(): T
    }
}
