/*
 * Gson request body carrying a partner's user ID under "partnerUserId".
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgDateNightHandshakeRequest (
    @SerializedName("partnerUserId")
    val partnerUserId: String
)
