package io.wondrous.sns.data.model.media

import io.wondrous.sns.util.FileData

/**
 * What a file is uploaded to: one url for the whole file, or one url a part for an upload in
 * parts.
 */
sealed class MediaUploadData {

    abstract val fileData: FileData

    data class SingleFileUpload(
        val mediaUploadUrl: String,
        override val fileData: FileData
    ) : MediaUploadData()

    data class MultiPartUpload(
        val uploadId: String,
        val uploadUrls: List<String>,
        override val fileData: FileData
    ) : MediaUploadData()
}
