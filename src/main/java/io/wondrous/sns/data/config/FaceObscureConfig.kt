/*
 * Holds face-obscuring settings as an immutable value; its defaults turn every flag off and set
 * every count, percentage and radius to zero.
 */
package io.wondrous.sns.data.config

data class FaceObscureConfig(
    val enabled: Boolean = false,
    val enabledForJuniorStreamerLevel: Boolean = false,
    val enabledForJuniorViewerLevel: Boolean = false,
    val initialFramesCountThreshold: Int = 0,
    val numberOfAllowedFramesWithoutFace: Int = 0,
    val minimumFacePercentageInFrame: Float = 0f,
    val blurRadius: Int = 0,
)
