package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.nextdate.response.TmgSkipLine
import io.wondrous.sns.data.realtime.MessageType

/**
 * The user's own place in the queue, and the offer to skip the line.
 */
data class TmgNextDateQueueUpdatePersonalMessage(
    val numberInQueue: Int,
    val skipLine: TmgSkipLine,
    override val type: MessageType = MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL
) : TmgNextDateMessage
