/*
 * Nearby message that sends a gift card within a session. Gson maps giftCardId to the JSON key
 * "giftId".
 */
package io.wondrous.sns.nextdate.datenight.nearby

import com.google.gson.annotations.SerializedName

data class GiftCardNearbyMessage(
    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("giftId")
    val giftCardId: String
) : NearbyMessage {

    override val type: String
        get() = "sentGiftCard"
}
