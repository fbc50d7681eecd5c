package sns.media.processor

import android.net.Uri
import java.io.File

/**
 * Interface for processing images.
 */
interface ImageProcessor {

    /**
     * Processes an input image file and writes the result to the specified output file.
     *
     * @param inputFile The [Uri] of the input image file to be processed.
     * @param outputFile The [File] where the processed image will be saved.
     * @param params The [ImageProcessingParams] to be applied during processing.
     */
    fun process(inputFile: Uri, outputFile: File, params: ImageProcessingParams)

    /**
     * Factory interface to create instances of [ImageProcessor].
     */
    interface Factory<T : ImageProcessor> {

        /**
         * Creates a new instance of [ImageProcessor].
         *
         * @return A new instance of [ImageProcessor].
         */
        fun create(): T
    }
}
