/*
 * Settings for obscuring a guest's face in frames; the false and zero defaults leave every option
 * off.
 */
package io.wondrous.sns.data.config

data class NextGuestFaceObscureConfig(
        val enabled: Boolean = false,
        val enabledForJuniorViewerLevel: Boolean = false,
        val initialFramesCountThreshold: Int = 0,
        val numberOfAllowedFramesWithoutFace: Int = 0,
        val minimumFacePercentageInFrame: Float = 0f,
        val blurRadius: Int = 0
)
