/*
 * Liveness request body, written by Gson as {"provider":…, "data":{"faceMap":…}}.
 */
package io.wondrous.sns.api.tmg.verification.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.verification.model.FaceMapData

data class TmgLivenessRequest(
    @SerializedName("provider") val provider: String,
    @SerializedName("data") val data: FaceMapData
)
