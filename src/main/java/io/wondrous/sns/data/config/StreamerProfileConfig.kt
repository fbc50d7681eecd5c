/*
 * Every field has a default, so StreamerProfileConfig() gives all flags false and
 * minViewerExperiencePointsShow zero.
 */
package io.wondrous.sns.data.config

data class StreamerProfileConfig(
        val mediaUploadEnabled: Boolean = false,
        val openPhotoGalleryEnabled: Boolean = false,
        val hostAppProfileEnabled: Boolean = false,
        val minViewerExperiencePointsShow: Int = 0
)
