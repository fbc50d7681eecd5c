package io.wondrous.sns.api.tmg.media.request

import com.google.gson.annotations.SerializedName

/** The ETags of the uploaded parts, in part order. */
data class TmgUploadPartsRequest(
    @SerializedName("parts") val parts: List<String>
)
