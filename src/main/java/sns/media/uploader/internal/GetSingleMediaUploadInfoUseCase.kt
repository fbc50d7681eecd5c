/*
 * Adapts the list-based upload-info lookup to one file: it sends a one-item list and pairs the
 * first returned media info with that file.
 */
package sns.media.uploader.internal

import io.reactivex.Single
import io.wondrous.sns.util.FileData
import javax.inject.Inject

internal class GetSingleMediaUploadInfoUseCase @Inject constructor(
    private val getMediaUploadInfoUseCase: GetMediaUploadInfoUseCase
) {

    fun getMediaUploadInfo(mediaProvider: String, fileData: FileData): Single<MediaUploadItem> {
        return getMediaUploadInfoUseCase.getMediaUploadInfo(
            mediaProvider,
            listOf(fileData)
        ).map { result ->
            if (result.errorItems.errors.isNotEmpty()) {
                // Any reported error fails the Single with the first one, and no item is built.
                throw result.errorItems.errors[0]
            }
            MediaUploadItem(
                mediaItemInfo = result.mediaUploadItems.mediaItems[0],
                fileData = fileData
            )
        }
    }

}
