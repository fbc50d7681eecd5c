/*
 * Describes media upload and encoding limits as read-only properties, and offers compile-time
 * fallback constants through a companion named Defaults.
 */
package io.wondrous.sns.data.config

interface MediaConfig {
    val uploadChunkSizeInMegaBytes: Int
    val videoPresetExportQuality: String
    val videoMaxLengthMillis: Long
    val imageMaxSizeMpx: Float
    val imageCompressionQuality: Float


    companion object Defaults {
        const val MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES = 6
        /**
         * 10000 ms, that is ten seconds.
         */
        const val VIDEO_MAX_LENGTH_MILLISECONDS = 10000L
        const val VIDEO_EXPORT_QUALITY = "720p"
        const val IMAGE_MAX_SIZE_MPX = 5F
        const val IMAGE_COMPRESSION_QUALITY = 0.95F
    }
}
