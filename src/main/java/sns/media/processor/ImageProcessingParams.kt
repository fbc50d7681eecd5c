package sns.media.processor

import android.graphics.Bitmap
import androidx.annotation.FloatRange

/**
 * Params that are used for controlling image processing logic.
 */
class ImageProcessingParams(
    /**
     * Max requested image size in MPX.
     */
    val maxMpxConstraint: MpxConstraint = MpxConstraint.NoConstraint,
    /**
     * The format to use to compress the image.
     */
    val compressFormat: CompressFormat = CompressFormat.JPEG,
    /**
     * Quality of output image [0..1] (JPEG compress format).
     */
    @FloatRange(from = 0.0, to = 1.0)
    val quality: Float = QUALITY_95,
    /**
     * To normalize rotation or not.
     */
    val normalizeRotation: Boolean = false,
) {
    companion object {
        /**
         * Default quality. process() rounds it to 95 for Bitmap.compress.
         */
        const val QUALITY_95 = 0.95f
    }


    /**
     * The format to use to compress the image in [android.graphics.Bitmap.compress]
     */
    enum class CompressFormat {
        JPEG,
        /**
         * PNG is lossless, so quality has no effect for it.
         */
        PNG;

        /**
         * The when is exhaustive, so a new format will not compile until it maps to a Bitmap
         * format.
         */
        internal fun toBitmapCompressFormat(): Bitmap.CompressFormat {
            return when(this) {
                JPEG -> Bitmap.CompressFormat.JPEG
                PNG -> Bitmap.CompressFormat.PNG
            }
        }
    }

    /**
     * Sealed class representing constraints on image size in megapixels (MPX).
     */
    sealed class MpxConstraint {

        /**
         * Indicates that there is no constrain on image size.
         */
        object NoConstraint : MpxConstraint()

        /**
         * Constraint on max image size in MPX.
         */
        data class MaxMpx(
            @FloatRange(from = 1.0)
            val value: Float
        ) : MpxConstraint()
    }
}
