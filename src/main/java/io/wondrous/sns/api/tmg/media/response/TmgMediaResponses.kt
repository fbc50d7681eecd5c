package io.wondrous.sns.api.tmg.media.response

import com.google.gson.annotations.SerializedName

/** One media item of a user. */
data class TmgMediaItem(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String?
)

/** A page of a user's media, with the cursor of the next page. */
data class TmgMediaPage(
    @SerializedName("items") val items: List<TmgMediaItem>?,
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("total") val total: Int?
)

/** Where each requested file is uploaded to, in request order. */
data class TmgMediaUploadInfoResponse(
    @SerializedName("items") val items: List<TmgMediaUploadInfoItem>
)

/**
 * Where one file goes: its media id, the upload id and its urls (more than one for an upload in
 * parts), or the error that keeps it from being uploaded.
 */
data class TmgMediaUploadInfoItem(
    @SerializedName("mediaId") val mediaId: String?,
    @SerializedName("uploadId") val uploadId: String?,
    @SerializedName("urls") val urls: List<String>?,
    @SerializedName("multipart") val multipart: Boolean,
    @SerializedName("error") val error: TmgMediaUploadError?
)

/** Why a file can't be uploaded; [sizeLimit] comes with a file that is too large. */
data class TmgMediaUploadError(
    @SerializedName("code") val code: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("sizeLimit") val sizeLimit: Long?
)

data class TmgUploadUrlResponse(
    @SerializedName("url") val url: String
)

data class TmgUploadMultipartResponse(
    @SerializedName("uploadId") val uploadId: String,
    @SerializedName("urls") val urls: List<String>
)

/** Where the media of a finished upload in parts is found. */
data class TmgUploadLocationResponse(
    @SerializedName("location") val location: String
)

data class TmgMediaUploadCompleteResponse(
    @SerializedName("mediaId") val mediaId: String,
    @SerializedName("url") val url: String
)

/** How far an upload in parts got; [eTags] of every part come once all are sent. */
data class TmgUploadPartsProgress(
    val progress: Double,
    val eTags: List<String>?
)
