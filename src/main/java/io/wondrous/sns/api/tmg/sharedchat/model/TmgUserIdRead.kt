package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"userId":…}.
 */
data class TmgUserIdRead(
    @SerializedName("userId") val userId: String
) : TmgReadItem()
