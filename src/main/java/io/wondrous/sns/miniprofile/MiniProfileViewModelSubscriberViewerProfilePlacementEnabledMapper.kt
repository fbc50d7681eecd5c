/*
 * True only when streamer subscriptions are enabled and the subscriber config also turns on viewer
 * profile placement.
 */
package io.wondrous.sns.miniprofile

import sns.live.subs.data.StreamerSubscriptionConfig

internal object MiniProfileViewModelSubscriberViewerProfilePlacementEnabledMapper : (
    StreamerSubscriptionConfig
) -> Boolean {
    override fun invoke(
        it: StreamerSubscriptionConfig
    ): Boolean {
        return it.enabled && it.subscriberConfig.viewerProfilePlacementEnabled
    }
}
