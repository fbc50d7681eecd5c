package io.wondrous.sns.api.tmg.media.request

import com.google.gson.annotations.SerializedName

/** Ends an upload: where the media goes, and for an upload in parts the ETags of its parts. */
data class TmgMediaUploadCompleteRequest(
    @SerializedName("target") val target: String,
    @SerializedName("parts") val parts: List<String>?
)
