/*
 * Function object that extracts the top streamer section from a LiveConfig, usable directly as a
 * mapping step.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.TopStreamerConfig

object TopStreamerConfigSelector : (LiveConfig) -> TopStreamerConfig {

    override operator fun invoke(config: LiveConfig): TopStreamerConfig {
        return config.topStreamerConfig
    }
}
