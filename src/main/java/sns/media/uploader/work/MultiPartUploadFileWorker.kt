/*
 * Runs a multipart file upload as a WorkManager job. The companion flattens a MultiPartUpload and
 * a chunk size into input-data pairs and enqueues them through UploadFileWorker.uploadFile. When
 * the job runs, createWork rebuilds the upload from three sources: the id from input data, the
 * part URLs from the component's upload-URI store, and the file data from toFileData. It then
 * hands the result to startUpload. The URLs never travel in the input data, so they must already
 * be in the store under that id before the work runs. performFileUpload sends multipart data
 * through the data component's uploadFile by parts.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadStatus
import io.wondrous.sns.util.defaultChunkSizeInBytes
import io.wondrous.sns.util.extensions.safeLet

class MultiPartUploadFileWorker(context: Context, params: WorkerParameters) :
    UploadFileWorker(context, params) {

    companion object {
        const val KEY_WORKER_TYPE = "MULTIPART_UPLOAD"

        @JvmStatic
        fun uploadFile(uploadFileData: MediaUploadData.MultiPartUpload, chunkSizeInBytes: Long): Observable<WorkInfo> {
            val fileData = uploadFileData.fileData
            // The upload_id and file_chunk_size_in_bytes keys are read back by name later in this
            // class. A key renamed here without changing its read is silently lost.
            return UploadFileWorker.uploadFile(
                MultiPartUploadFileWorker::class.java,
                "upload_id" to uploadFileData.uploadId,
                "file_path" to fileData.path,
                "file_size" to fileData.sizeInBytes,
                "file_mime_type" to fileData.mimeType,
                "file_name" to fileData.name,
                "file_md5" to fileData.md5,
                "file_parts" to fileData.parts,
                "is_private" to fileData.isPrivate,
                "file_chunk_size_in_bytes" to chunkSizeInBytes
            )
        }
    }

    /**
     * Gives null when the flow component is unavailable, when the input has no upload_id, or when
     * safeLet gets a null id or URL set. Otherwise it builds the upload from the id, the stored
     * URLs copied into a list, and the file data.
     */
    private fun getMultipartUploadData(): MediaUploadData.MultiPartUpload? =
        if (isFlowComponentAvailable) {
            tmgMediaUploadComponent
                .mediaUploadUriStore()
                .let { uploadUriStore ->
                    val uploadId = getInputData().getString("upload_id")
                    // The store is queried only when an id exists. The id is paired with the
                    // lookup result so that the next step receives both values.
                    uploadId to uploadId?.let { uploadUriStore.get(it) }
                }
                .let { (uploadId, urls) ->
                    safeLet(uploadId, urls) { id, uploadUrls ->
                        MediaUploadData.MultiPartUpload(
                            id,
                            uploadUrls.toList(),
                            inputData.toFileData()
                        )
                    }
                }
        } else {
            null
        }

    override fun createWork(): Single<Result> = super.createWork().run {
        // A null here also covers an unavailable flow component, so that case is retried
        // rather than ending as a failure.
        when (val multiPartUploadData = getMultipartUploadData()) {
            // Here the component is present, but the id or its URLs are missing. Retrying would
            // not help, so the work fails with a message under file_upload_error.
            null -> if (isFlowComponentAvailable) {
                Single.just(Result.Failure(workDataOf("file_upload_error" to "createWork: Unable to retrieve upload urls.")))
            } else {
                Single.just(Result.retry())
            }
            else -> if (isFlowComponentAvailable) {
                // If the input has no chunk size, defaultChunkSizeInBytes is used.
                startUpload(
                    multiPartUploadData,
                    inputData.getLong("file_chunk_size_in_bytes", defaultChunkSizeInBytes)
                )
            } else {
                Single.just(Result.retry())
            }
        }
    }

    override fun performFileUpload(uploadData: MediaUploadData, chunkSizeInBytes: Long): Observable<MediaUploadStatus> {
        return if (uploadData is MediaUploadData.MultiPartUpload) {
            // Any other kind of upload data yields an empty stream, so no status is emitted.
            tmgMediaUploadComponent.dataComponent().media().uploadFileByParts(uploadData, chunkSizeInBytes)
        } else {
            Observable.empty()
        }
    }
}
