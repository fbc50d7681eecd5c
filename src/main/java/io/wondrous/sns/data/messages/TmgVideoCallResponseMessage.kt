/*
 * Gson maps the JSON keys "payload" and "type" onto a video call response message, and type falls
 * back to UNKNOWN when the constructor gets none.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallResponse
import io.wondrous.sns.data.realtime.MessageType

data class TmgVideoCallResponseMessage(
    @SerializedName("payload") val payload: TmgVideoCallResponse,
    @SerializedName("type") override val type: MessageType = MessageType.UNKNOWN,
) : TmgVideoCallMessage
