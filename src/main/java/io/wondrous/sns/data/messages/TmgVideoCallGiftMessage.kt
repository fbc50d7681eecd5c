package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallGiftResponse
import io.wondrous.sns.data.realtime.MessageType

/**
 * A gift sent during a call.
 */
data class TmgVideoCallGiftMessage(
    val payload: TmgVideoCallGiftResponse,
    override val type: MessageType = MessageType.VIDEO_CALL_GIFT
) : TmgVideoCallRealtimeMessage
