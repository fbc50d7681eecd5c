/*
 * Combines an image display duration in milliseconds with nested marquee settings.
 */
package io.wondrous.sns.data.config

data class StoriesViewConfig(
    val imageDisplayDurationMs: Long,
    val marquee: StoriesMarqueeConfig
)
