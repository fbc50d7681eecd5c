package io.wondrous.sns.api.tmg.profile.request

import com.google.gson.annotations.SerializedName

/**
 * One entry of a batch profile request: the profile of [userId]. Serializes as {"userId":…}.
 */
data class ProfileBatchRequest(
    @SerializedName("userId") val userId: String
) {
    companion object {
        fun from(userId: String): ProfileBatchRequest = ProfileBatchRequest(userId)
    }
}
