/*
 * Pairs the discover marquee's on/off switch with its story settings.
 */
package io.wondrous.sns.data.config

data class StoriesMarqueeDiscoverConfig(
        val enabled: Boolean,
        val stories: StoriesMarqueeDiscoverStoriesConfig
)
