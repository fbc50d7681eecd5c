package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The points went from [previousPoints] to [newPoints]; [reference] tells what caused it.
 */
data class TmgLevelsStreamerPointsChangedMessage(
    val newPoints: Long,
    val previousPoints: Long,
    val reference: String,
    override val application: String = ApplicationType.LEVELS,
    override val type: MessageType = MessageType.LEVELS_STREAMER_SP_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
