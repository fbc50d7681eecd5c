/*
 * Gson reads the token field of the liveness reply into this class.
 */
package io.wondrous.sns.api.tmg.verification.response

import com.google.gson.annotations.SerializedName

data class TmgLivenessResponse(
    @SerializedName("token") val token: String
)
