package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The streamer's new spotlight rank.
 */
data class TmgSpotlightRankChangedMessage(
    val rank: Int,
    override val application: String = ApplicationType.SPOTLIGHTS,
    override val type: MessageType = MessageType.SPOTLIGHTS_RANK_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
