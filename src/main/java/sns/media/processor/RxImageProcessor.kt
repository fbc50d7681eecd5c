/*
 * Wraps a blocking image processor in an Rx Completable, creating a new processor from the factory
 * each time the Completable is subscribed.
 */
package sns.media.processor

import android.net.Uri
import io.reactivex.Completable
import java.io.File
import javax.inject.Inject

class RxImageProcessor @Inject constructor(
    private val factory: ImageProcessor.Factory<out ImageProcessor>,
) {
    fun process(
        inputFile: Uri,
        outputFile: File,
        params: ImageProcessingParams,
    ): Completable =
        Completable.fromCallable { factory.create().process(inputFile, outputFile, params) }
}
