/*
 * Groups file data items with a list of throwables as one immutable value.
 */
package sns.media.uploader.internal

import io.wondrous.sns.util.FileData

data class MediaUploadErrorItems(
    val fileDataItems: List<FileData>,
    val errors: List<Throwable>
)
