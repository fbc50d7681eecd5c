package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * Sent when the user tries to send a gift: where the gift menu was opened from, the gift order's
 * id and the id of the view the attempt came from.
 */
data class SnsSendGiftAttemptedEvent(
    @SerializedName("source")
    val source: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("view_id")
    val viewId: String
) : TmgEventBody(schema) {

    private companion object {
        private val schema = TmgEventSchema("s_tmg_send_gift_attempted", 1)
    }
}
