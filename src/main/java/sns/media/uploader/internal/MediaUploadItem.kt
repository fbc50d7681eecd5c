/*
 * Pairs a file's data with the media upload info obtained for it.
 */
package sns.media.uploader.internal

import io.wondrous.sns.data.model.media.MediaUploadInfo
import io.wondrous.sns.util.FileData

internal data class MediaUploadItem(
    val mediaItemInfo: MediaUploadInfo,
    val fileData: FileData
)
