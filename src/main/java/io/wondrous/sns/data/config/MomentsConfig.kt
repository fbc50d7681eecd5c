/*
 * Declares the moments feature settings: an overall enabled flag plus media and marquee
 * sub-configurations. The companion object holds compile-time constants that serve as fallback
 * values for these settings.
 */
package io.wondrous.sns.data.config

interface MomentsConfig {
    val enabled: Boolean
    val media: MomentsMediaConfig
    val marquee: MomentsMarqueeConfig

    companion object Defaults {
        /**
         * 10000 milliseconds caps videos at ten seconds.
         */
        const val MAX_VIDEO_LENGTH_MILLISECONDS = 10000
        const val MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES = 6
        const val VIDEO_EXPORT_QUALITY = "720p"
        const val MAX_IMAGE_SIZE_MPX = 5.0f
        const val COMPRESSION_QUALITY = 0.95f
        const val MAX_UPLOAD_ASSET_COUNT = 10

        /**
         * All three feature flags default to off.
         */
        const val MOMENTS_MEDIA_ENABLED = false
        const val MOMENTS_ENABLED = false
        const val MOMENTS_MARQUEE_PROFILE_ENABLED = false

        /**
         * Highlights default to 25 items; both sort orders default to the plain string asc.
         */
        const val MOMENTS_MARQUEE_PROFILE_VIEW_HISTORY_EXPIRATION_IN_DAYS = 3
        const val MOMENTS_MARQUEE_PROFILE_HIGHLIGHTS_MAX_ITEM_COUNT = 25
        const val MARQUEE_PROFILE_MOMENTS_SORT_ORDER = "asc"
        const val MARQUEE_PROFILE_HIGHLIGHTS_SORT_ORDER = "asc"
    }
}
