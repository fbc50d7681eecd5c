package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A boost [productSku] was activated for the streamer [streamerProfile] by the participant
 * [purchaserParticipantId]; [boostType] is "flat" or a timed boost's type, whose end and duration
 * may be missing.
 */
data class TmgLevelsStreamerBoostActivatedMessage(
    val productSku: String,
    val boostType: String?,
    val boostAmount: Long,
    val boostEndDate: Long?,
    val duration: Long?,
    val streamerProfile: ProfileResponse?,
    val purchaserParticipantId: String?,
    override val application: String = ApplicationType.LEVELS,
    override val type: MessageType = MessageType.LEVELS_STREAMER_BOOST_ACTIVATED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
