/*
 * A realtime message of the challenges application carrying one challenge's progress as a before
 * and after amount, so a receiver can work out the step: 40 to 55 is 15.
 */
package io.wondrous.sns.data.challenges.realtime

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The user's progress in the challenge [challengeId] went from [previousAmount] to
 * [currentAmount].
 */
data class ChallengesProgressChangedMessage(
    val challengeId: String,
    val previousAmount: Long,
    val currentAmount: Long
) : RealtimeMessage {
    override val application = ApplicationType.CHALLENGES
    override val type = MessageType.CHALLENGES_PROGRESS_CHANGED
    /**
     * Marked to be ignored where its feature is unsupported.
     */
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
