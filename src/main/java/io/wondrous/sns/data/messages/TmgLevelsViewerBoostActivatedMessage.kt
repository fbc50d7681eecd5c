package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The viewer activated the boost [productSku]; [boostType] is "flat" or a timed boost's type.
 */
data class TmgLevelsViewerBoostActivatedMessage(
    val productSku: String,
    val boostType: String?,
    val boostAmount: Long,
    override val application: String = ApplicationType.LEVELS,
    override val type: MessageType = MessageType.LEVELS_VIEWER_BOOST_ACTIVATED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
