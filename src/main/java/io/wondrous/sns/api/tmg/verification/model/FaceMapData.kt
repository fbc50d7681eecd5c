/*
 * Gson body part that carries one face map string under faceMap.
 */
package io.wondrous.sns.api.tmg.verification.model

import com.google.gson.annotations.SerializedName

data class FaceMapData(
    @SerializedName("faceMap") val faceMap: String
)
