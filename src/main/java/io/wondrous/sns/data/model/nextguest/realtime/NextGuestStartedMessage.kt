/*
 * Next-guest message announcing a game start with its settings. Unlike the other next-guest
 * messages, it takes its incompatibleAction from its constructor instead of the default.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestStartedMessage(
    override val gameId: String,
    val gameData: NextGuestGameData,
    override val incompatibleAction: UnsupportedFeatureAction
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_STARTED
}
