/*
 * Splits a batch into items accepted for upload and files that failed.
 */
package sns.media.uploader.internal

import io.wondrous.sns.data.model.media.MediaUploadItems

data class GetMediaUploadResult(
    val mediaUploadItems: MediaUploadItems,
    val errorItems: MediaUploadErrorItems
)
