/*
 * True only when streamer subscriptions are enabled and the subscriber config also enables the
 * end-stream placement.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.config.LiveConfig

internal object SubscriptionsEnabled : (LiveConfig) -> Boolean {
    override fun invoke(it: LiveConfig): Boolean = it.streamerSubscriptionConfig.run {
        enabled && subscriberConfig.endStreamPlacementEnabled
    }
}
