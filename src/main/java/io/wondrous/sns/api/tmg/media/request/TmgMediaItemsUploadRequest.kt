package io.wondrous.sns.api.tmg.media.request

import com.google.gson.annotations.SerializedName

/** Asks where each of [items] may be uploaded to; the answer keeps their order. */
data class TmgMediaItemsUploadRequest(
    @SerializedName("items") val items: List<TmgMediaItemUploadRequest>
)

/** One file to upload: its name, size, md5 hash, number of parts, and the provider and type it goes as. */
data class TmgMediaItemUploadRequest(
    @SerializedName("name") val name: String,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("private") val isPrivate: Boolean,
    @SerializedName("md5") val md5: String,
    @SerializedName("parts") val parts: Int?,
    @SerializedName("provider") val provider: String,
    @SerializedName("type") val type: String
)
