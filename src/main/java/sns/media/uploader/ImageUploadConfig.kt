/*
 * Holds image preprocessing options, serialized with Gson under fixed JSON keys.
 */
package sns.media.uploader

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * The two nullable settings default to null, meaning no value is set; the annotations allow a
 * quality of 0 to 1 and a non-negative megapixel limit.
 */
data class ImageUploadConfig(
    @SerializedName("normalizeRotation")
    val normalizeRotation: Boolean = true,
    @SerializedName("compressFormat")
    val compressFormat: CompressFormat = CompressFormat.JPG,
    @SerializedName("compressionQuality")
    @FloatRange(from = 0.0, to = 1.0)
    val compressionQuality: Float? = null,
    @SerializedName("maxMpx")
    @FloatRange(from = 0.0)
    val maxMpx: Float? = null
) {
    enum class CompressFormat {
        /**
         * Gson reads and writes these constants by the lowercase names given here, not by their
         * Kotlin names.
         */
        @SerializedName("jpg")
        JPG,
        @SerializedName("png")
        PNG
    }
}
