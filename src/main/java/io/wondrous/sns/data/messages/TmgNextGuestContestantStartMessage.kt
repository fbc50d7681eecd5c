/*
 * Carries the contestant data for a user who starts as guest in the next-guest game gameId.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestContestantStartMessage(
    override val gameId: String,
    val data: TmgNextGuestContestantData,
    override val type: MessageType = MessageType.NEXT_GUEST_START_AS_CONTESTANT
) : TmgNextGuestRealtimeMessage
