/*
 * Usable directly as a mapping function from a TopStreamerConfig to its learn-more URL string.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.TopStreamerConfig

/**
 * Retrieves the value for [TopStreamerConfig.learnMoreUrl]
 */
object LearnMoreUrlSelector : (TopStreamerConfig) -> String {

    override operator fun invoke(config: TopStreamerConfig): String {
        return config.learnMoreUrl
    }
}
