/*
 * Realtime message giving one user their own number in a game's queue.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextGuestQueueUpdatedPersonalMessage (
    override val gameId: String,
    val numberInQueue: Int
) : NextGuestRealtimeMessage {
    override val type = MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL
}
