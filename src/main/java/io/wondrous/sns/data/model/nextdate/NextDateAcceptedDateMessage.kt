/*
 * Carries a Next Date match for one game: the matched user, the users' images and a date-night
 * flag that stays false unless given.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers

data class NextDateAcceptedDateMessage(
    val gameId: String,
    val matchedUserId: String,
    val images: SnsNextDateAcceptedDateUsers,
    val dateNightUnlocked: Boolean = false
) : NextDateRealtimeMessage {

    /**
     * Declared in the body, so this fixed tag stays out of equals, hashCode and copy.
     */
    override val type: MessageType = MessageType.NEXT_DATE_MATCH
}
