package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The level went from [previousLevelId] to [newLevelId], ids of the level catalog; [reference]
 * tells what caused it.
 */
data class TmgLevelsStreamerLevelChangedMessage(
    val newLevelId: String,
    val previousLevelId: String?,
    val reference: String,
    override val application: String = ApplicationType.LEVELS,
    override val type: MessageType = MessageType.LEVELS_STREAMER_LEVEL_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
