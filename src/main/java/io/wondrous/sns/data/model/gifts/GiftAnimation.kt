package io.wondrous.sns.data.model.gifts

/**
 * Uses hiFiAnimation only when canUseHiFi is true and it is non-null; otherwise animation.
 */
data class GiftAnimation(
        val animation : String,
        val hiFiAnimation: String?,
        val audio: String?,
        private val canUseHiFi: Boolean
) {

    /**
     * @return high-performance animation if device can support and high-performance animation is configured,
     * otherwise low-performance animation is used as a fallback
     */
    val animationForDevice
        get() = if (canUseHiFi) hiFiAnimation ?: animation else animation
}
