/*
 * Sparkle animation settings, all defaulted, so it can be built with no arguments.
 */
package io.wondrous.sns.data.config

data class GiftsTabSparkleAnimConfig(
    val enabled: Boolean = false,
    val count: Int = 1,
    val loopEnabled: Boolean = false,
)
