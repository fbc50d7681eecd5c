/*
 * Wraps a Challenge as a realtime message that carries a caller-chosen message type and is always
 * tagged with the challenges application.
 */
package io.wondrous.sns.data.model.challenges

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.model.UnsupportedFeatureAction

data class ChallengeUpdateMessage(
    override val type: MessageType,
    val challenge: Challenge
) : RealtimeMessage {

    companion object {
        const val APPLICATION_CHALLENGES = "challenges"
    }

    /**
     * Every instance reports this same fixed application string.
     */
    override val application = APPLICATION_CHALLENGES

    /**
     * Receivers lacking support get the incompatible-state-screen action.
     */
    override val incompatibleAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
}
