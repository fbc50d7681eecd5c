/*
 * Carries the contestant data for a user who starts as contestant in the next-date game gameId.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextDateContestantStartMessage(
    val gameId: String,
    val data: TmgNextDateContestantData,
    override val type: MessageType = MessageType.NEXT_DATE_START_AS_CONTESTANT
) : TmgNextDateMessage
