/*
 * Picks the streamer subscription config out of the live config, so a stream of live configs can
 * be mapped straight to subscription settings.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig
import sns.live.subs.data.StreamerSubscriptionConfig

internal object MiniProfileViewModelSubscriptionsConfigSelector : (
    LiveConfig
) -> StreamerSubscriptionConfig {
    override fun invoke(
        it: LiveConfig
    ): StreamerSubscriptionConfig {
        return it.streamerSubscriptionConfig
    }
}
