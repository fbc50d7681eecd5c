package io.wondrous.sns.data.model.streamerboost

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A boost [productSku] was activated for [streamerProfile] by the participant
 * [purchaserParticipantId]; [boostType] is the message's type, the duration and end time are 0
 * when unknown.
 */
data class SnsStreamerBoostActivatedRealtimeMessage(
    val productSku: String,
    val streamerProfile: Profile,
    val boostType: MessageType,
    val boostDurationMs: Long,
    val boostEndTimeMs: Long,
    val purchaserParticipantId: String?
) : RealtimeMessage {
    override val application = ApplicationType.LEVELS
    override val type = boostType
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
