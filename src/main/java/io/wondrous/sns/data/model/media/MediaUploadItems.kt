package io.wondrous.sns.data.model.media

import io.wondrous.sns.util.FileData

/**
 * Where each file goes, index-aligned with the files it was asked for.
 */
data class MediaUploadItems(
    val mediaItems: List<MediaUploadInfo>,
    val fileDataItems: List<FileData>
)
