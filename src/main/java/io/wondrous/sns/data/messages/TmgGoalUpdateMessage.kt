package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A goal as it stands after it was created, updated, reached or canceled; [type] tells which.
 */
data class TmgGoalUpdateMessage(
    val id: String,
    val title: String,
    val goal: TmgGoalTarget?,
    val amountReached: Int = 0,
    override val type: MessageType = MessageType.UNKNOWN,
    override val application: String = ApplicationType.GOALS,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
