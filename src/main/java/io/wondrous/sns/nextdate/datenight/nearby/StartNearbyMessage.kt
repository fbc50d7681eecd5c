/*
 * A start message whose fields serialize under the JSON keys id, claimId and time, with a type
 * that is always "start".
 */
package io.wondrous.sns.nextdate.datenight.nearby

import com.google.gson.annotations.SerializedName

data class StartNearbyMessage(
        @SerializedName("id") val networkUserId: String,
        @SerializedName("claimId") val claimId: String,
        @SerializedName("time") val startTime: Long
) : NearbyMessage {
    override val type: String
        get() = NearbyMessage.MESSAGE_TYPE_START
}
