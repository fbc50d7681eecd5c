package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The user's progress in the challenge [challengeId] went from [previousAmount] to
 * [currentAmount].
 */
data class TmgChallengesProgressChangedMessage(
    val challengeId: String,
    val previousAmount: Long,
    val currentAmount: Long,
    override val application: String = ApplicationType.CHALLENGES,
    override val type: MessageType = MessageType.CHALLENGES_PROGRESS_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
