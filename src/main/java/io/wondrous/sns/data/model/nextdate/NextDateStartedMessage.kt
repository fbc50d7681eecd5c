/*
 * Realtime message for a started game, carrying game data and an optional date night status.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction

data class NextDateStartedMessage(
    val nextDateGameData: SnsNextDateGameData,
    val dateNightData: SnsDateNightEventStatus?,
    override val incompatibleAction: UnsupportedFeatureAction
) : NextDateRealtimeMessage {
    override val type: MessageType
        get() = MessageType.NEXT_DATE_GAME_STARTED
}
