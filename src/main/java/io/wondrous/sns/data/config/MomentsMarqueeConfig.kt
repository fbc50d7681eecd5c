/*
 * Groups marquee settings and holds only the profile marquee configuration.
 */
package io.wondrous.sns.data.config

data class MomentsMarqueeConfig(
    val profileMarqueeConfig: MomentsProfileMarqueeConfig
)
