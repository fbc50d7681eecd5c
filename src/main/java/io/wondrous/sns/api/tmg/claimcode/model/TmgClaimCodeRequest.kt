package io.wondrous.sns.api.tmg.claimcode.model

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"code":…}.
 */
data class TmgClaimCodeRequest(
    @SerializedName("code") val code: String
)
