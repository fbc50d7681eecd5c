/*
 * A realtime message that carries the streamer's new spotlight rank, routed by its spotlights
 * application and type; clients that lack the feature ignore it by default.
 */
package io.wondrous.sns.data.model.spotlight

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The streamer's spotlight [rank] changed.
 */
data class SpotlightRankChangedMessage(
    val rank: Int,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {
    override val application = ApplicationType.SPOTLIGHTS
    override val type = MessageType.SPOTLIGHTS_RANK_CHANGED
}
