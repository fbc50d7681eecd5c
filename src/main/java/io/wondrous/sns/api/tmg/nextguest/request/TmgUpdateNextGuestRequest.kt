package io.wondrous.sns.api.tmg.nextguest.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"roundTime":…, "allowRepeats":…}; a null setting is left out.
 */
data class TmgUpdateNextGuestRequest(
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("allowRepeats") val allowRepeats: String?
)
