/*
 * Gson request body for sending a gift card, holding the card ID, recipient email and participant
 * network ID under matching JSON keys.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgDateNightSendGiftRequest (
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("recipientEmail")
    val recipientEmail: String,
    @SerializedName("participantUserNetworkId")
    val participantUserNetworkId: String
)
