/*
 * A realtime message of the challenges application, saying the challenge challengeId was
 * completed; it carries only the id.
 */
package io.wondrous.sns.data.challenges.realtime

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

data class ChallengeCompletedMessage(
    val challengeId: String
) : RealtimeMessage {
    override val application = ApplicationType.CHALLENGES
    override val type = MessageType.CHALLENGE_COMPLETED
    /**
     * Marked to be ignored where its feature is unsupported.
     */
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
