package io.wondrous.sns.data.model.media

/**
 * The id of an upload in parts and one url a part.
 */
data class UploadMultipartResponse(val uploadId: String, val urls: List<String>)
