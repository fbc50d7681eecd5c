/*
 * Next-guest realtime message telling a user they start as a contestant, with their contestant
 * data.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestContestantStartMessage(
    override val gameId: String,
    val contestantData: NextGuestContestantData
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_START_AS_CONTESTANT
}
