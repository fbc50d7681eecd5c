/*
 * Requests upload info for a batch of files from the media repository and splits the per-file
 * results into accepted uploads paired with their file data and failures with their errors.
 */
package sns.media.uploader.internal

import io.reactivex.Single
import io.wondrous.sns.data.MediaRepository
import io.wondrous.sns.data.model.media.MediaUploadInfo
import io.wondrous.sns.data.model.media.MediaUploadItems
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.extensions.filterByIndices
import javax.inject.Inject

class GetMediaUploadInfoUseCase @Inject constructor(private val mediaRepository: MediaRepository) {

    fun getMediaUploadInfo(mediaProvider: String, fileDataList: List<FileData>): Single<GetMediaUploadResult> {
        // Conversion runs eagerly, so a file without a name or MD5 throws before any Single is
        // returned.
        val uploadRequests = fileDataList.map { fileData -> fileData.convertToMediaUploadRequest(mediaProvider) }
        val uploadInfoResults = mediaRepository.getMediaUploadInfo(uploadRequests)
        return uploadInfoResults.map { it.mapUploadInfoResult(fileDataList) }
    }

    companion object {

        private fun List<Result<MediaUploadInfo>>.mapUploadInfoResult(fileDataList: List<FileData>): GetMediaUploadResult {
            // Pairing relies on the results matching fileDataList by index; for example, [success,
            // failure, success] gives success indices [0, 2] and failure index [1], so files 0 and
            // 2 go to mediaUploadItems and file 1 goes to errorItems.
            val successIndices = mapIndexedNotNull { index, result -> if (result.isSuccess) index else null }
            val filteredMediaUploadInfo = filterByIndices(this, successIndices)
            val mediaUploadInfo = filteredMediaUploadInfo.map { it.data }
            val filteredFileDataSuccess = filterByIndices(fileDataList, successIndices)

            val failureIndices = mapIndexedNotNull { index, result -> if (result.isFailure) index else null }
            val failedResults = filterByIndices(this, failureIndices)
            // Null errors are dropped, so errors can be shorter than failedFileData and lose their
            // positional match with it.
            val failureErrors = failedResults.mapNotNull { it.error }
            val failedFileData = filterByIndices(fileDataList, failureIndices)

            return GetMediaUploadResult(
                mediaUploadItems = MediaUploadItems(mediaItems = mediaUploadInfo, fileDataItems = filteredFileDataSuccess),
                errorItems = MediaUploadErrorItems(fileDataItems = failedFileData, errors = failureErrors)
            )
        }
    }
}
