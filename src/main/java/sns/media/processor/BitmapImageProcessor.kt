/*
 * Turns a content Uri into a resized, optionally upright, recompressed image file. A bounds-only
 * decode gives the original size. The megapixel constraint is turned into a scale factor, and a
 * sampled decode plus a scaled copy then shrink the pixels. When rotation is normalized, the
 * bitmap is turned by the source's EXIF rotation. The bitmap is then compressed to the output
 * file, and finally chosen EXIF tags are copied onto that file. The input stream is opened up to
 * four times. Instances come only from the nested Factory, which passes the application context.
 */
package sns.media.processor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.round

/**
 * Image processor that uses [android.graphics.Bitmap] to downscale, normalize rotation and compress the image.
 */
class BitmapImageProcessor private constructor(
    private val context: Context
) : ImageProcessor {
    /**
     * Only these two tags are carried into the output; when rotation is normalized, orientation is
     * written as normal instead of copied.
     */
    private val exifTags = setOf(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.TAG_GPS_DATESTAMP,
    )

    private fun decodeWithScaling(inputFile: Uri, scaleFactor: Float): Bitmap {
        // calculateScalingFactors splits the factor into an Int that becomes inSampleSize and a
        // Float that is applied after decoding.
        val (sampleScale: Int, desiredScaleFactor: Float) = calculateScalingFactors(scaleFactor)
        val sampleSizeOption = BitmapFactory.Options().apply { inSampleSize = sampleScale }
        val decodedBitmap = context.contentResolver.openInputStream(inputFile).use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, sampleSizeOption)
                ?: throw Exception("Failed to decode in sample size $sampleScale ")
        }
        // Example: a sampled bitmap of 2000x1500 with desiredScaleFactor 1.25 becomes 1600x1200;
        // floor rounds any fractional size down.
        val targetWidth = floor(decodedBitmap.width / desiredScaleFactor).toInt()
        val targetHeight = floor(decodedBitmap.height / desiredScaleFactor).toInt()
        return Bitmap.createScaledBitmap(decodedBitmap, targetWidth, targetHeight, true)
    }

    /**
     * Copies [exifTags] from the input file to the output file.
     */
    private fun writeExif(
        inputFile: Uri,
        outputFile: File,
        normalizeRotation: Boolean
    ) {
        context.contentResolver.openInputStream(inputFile)?.use { inputStream ->
            val srcExifInterface = ExifInterface(inputStream)
            // This opens the output file by path, so it must run after the compressed bitmap is
            // written; saveAttributes then rewrites that file.
            val dstExifInterface = ExifInterface(outputFile.absolutePath)
            exifTags.forEach { tagName ->
                // Pixels are already rotated, so the orientation is reset to normal
                if (tagName == ExifInterface.TAG_ORIENTATION && normalizeRotation) {
                    dstExifInterface.setAttribute(
                        tagName,
                        ExifInterface.ORIENTATION_NORMAL.toString(),
                    )
                    return@forEach
                }
                srcExifInterface.getAttribute(tagName)?.let { value ->
                    dstExifInterface.setAttribute(tagName, value)
                }
            }
            dstExifInterface.saveAttributes()
        }
    }

    override fun process(
        inputFile: Uri,
        outputFile: File,
        params: ImageProcessingParams
    ) {
        // Read original image size
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(inputFile).use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }

        // Fail if the original image size could not be decoded
        if (options.outWidth == -1 || options.outHeight == -1) {
            throw Exception("Error while decoding original image size")
        }

        // Decode and downscale bitmap in it's size
        val scale = when (val constraint = params.maxMpxConstraint) {
            is ImageProcessingParams.MpxConstraint.MaxMpx -> {
                calculateScaleFactorBasedOnRequiredMpx(
                    width = options.outWidth,
                    height = options.outHeight,
                    mpxConstraint = constraint.value
                )
            }
            else -> 1f
        }
        val bitmap = decodeWithScaling(inputFile, scale)

        // Write compressed bitmap to the output file and normalize EXIF data
        var bitmapQuality = round(params.quality * 100).toInt()
        val rotate = Matrix()

        if (params.normalizeRotation) {
            // rotationDegreesFor yields 0 when the input can't be reopened, which leaves the
            // matrix as identity.
            rotate.postRotate(rotationDegreesFor(inputFile, context).toFloat())
        }

        // A 90 or 270 degree matrix swaps width and height in the new bitmap; with identity the
        // size is kept.
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, rotate, true
        )

        FileOutputStream(outputFile).buffered().use { stream ->
            val bitmapCompressFormat = params.compressFormat.toBitmapCompressFormat()
            rotatedBitmap.compress(bitmapCompressFormat, bitmapQuality, stream)
            stream.flush()
        }

        writeExif(inputFile, outputFile, params.normalizeRotation)
    }

    class Factory @Inject constructor(
        private val context: Context
    ) : ImageProcessor.Factory<BitmapImageProcessor> {
        override fun create(): BitmapImageProcessor {
            // Using the application context keeps the processor from holding on to an Activity or
            // other short-lived context.
            return BitmapImageProcessor(context.applicationContext)
        }
    }
}
