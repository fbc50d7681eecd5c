/*
 * Reads the mini-profile streamer remove-from-stream flag out of a LiveConfig.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

object StreamerRemoveFromStreamEnabledReader : Function1<LiveConfig, Boolean> {
    override fun invoke(config: LiveConfig): Boolean = config.isMiniProfileStreamerRemoveFromStreamEnabled
}
