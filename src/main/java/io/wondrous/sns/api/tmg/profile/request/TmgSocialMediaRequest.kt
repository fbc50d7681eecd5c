package io.wondrous.sns.api.tmg.profile.request

import com.google.gson.annotations.SerializedName

/**
 * A user's name on one social media platform. Serializes as {"userName":…}.
 */
data class TmgSocialMediaRequest(
    @SerializedName("userName") val userName: String
)
