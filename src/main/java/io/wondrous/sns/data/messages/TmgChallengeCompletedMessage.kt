/*
 * Realtime message that the challenge challengeId was completed, defaulting to the challenges
 * application, the CHALLENGE_COMPLETED type and IGNORE for clients that lack the feature.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

data class TmgChallengeCompletedMessage(
    val challengeId: String,
    override val application: String = ApplicationType.CHALLENGES,
    override val type: MessageType = MessageType.CHALLENGE_COMPLETED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
