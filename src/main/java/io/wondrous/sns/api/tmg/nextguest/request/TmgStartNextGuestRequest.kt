package io.wondrous.sns.api.tmg.nextguest.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"broadcastId":…, "roundTime":…, "allowRepeats":…}; a null setting is left out.
 */
data class TmgStartNextGuestRequest(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("allowRepeats") val allowRepeats: String?
)
