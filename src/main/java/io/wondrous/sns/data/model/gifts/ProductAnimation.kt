package io.wondrous.sns.data.model.gifts

/**
 * One animation of a product option, with its [audio]; the hi-fi animation is played when there is
 * one and the device can play it.
 */
data class ProductAnimation(
    val loFiAnimation: String,
    val hiFiAnimation: String?,
    val audio: String?,
    val canDevicePlayHiFi: Boolean
) {
    val animation: String
        get() = hiFiAnimation?.takeIf { canDevicePlayHiFi } ?: loFiAnimation
}
