package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.data.realtime.MessageType

/**
 * A call event (call, accept, reject, cancel, timeout) with the call it concerns.
 */
data class TmgVideoCallDataMessage(
    val payload: TmgVideoCallData,
    override val type: MessageType = MessageType.UNKNOWN
) : TmgVideoCallRealtimeMessage
