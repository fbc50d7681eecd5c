/*
 * Pairs one animation URL with an optional sound URI, which defaults to null.
 */
package io.wondrous.sns.ui.views.lottie

data class SequentialAVResource(
        val animationUrl: String,
        val soundUri: String? = null
)
