/*
 * Bundles media and upload identifiers with the matching upload data.
 */
package sns.media.uploader.internal

import io.wondrous.sns.data.model.media.MediaUploadData

internal data class MediaUploadItemData(
    val mediaId: String,
    val uploadId: String,
    val mediaUploadData: MediaUploadData
)
