/*
 * Runs a single-file upload to one URL as a WorkManager job. The companion flattens a
 * SingleFileUpload into input pairs and enqueues them through UploadFileWorker.uploadFile. When
 * the job runs, createWork rebuilds the upload from the url key and toFileData. It passes the
 * upload to startUpload, or asks for a retry while the flow component is unavailable.
 * performFileUpload sends SingleFileUpload data through the data component's uploadFile and
 * returns an empty stream for any other kind.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadStatus

class SingleUploadFileWorker(context: Context, params: WorkerParameters) :
    UploadFileWorker(context, params) {

    companion object {
        const val KEY_WORKER_TYPE = "SINGLE_UPLOAD"

        @JvmStatic
        fun uploadFile(uploadFileData: MediaUploadData.SingleFileUpload): Observable<WorkInfo> {
            val fileData = uploadFileData.fileData
            // Unlike the multipart worker, no chunk size is stored. The url key must match the
            // name read back in createWork.
            return UploadFileWorker.uploadFile(
                SingleUploadFileWorker::class.java,
                "url" to uploadFileData.mediaUploadUrl,
                "file_path" to fileData.path,
                "file_size" to fileData.sizeInBytes,
                "file_mime_type" to fileData.mimeType,
                "file_name" to fileData.name,
                "file_md5" to fileData.md5,
                "file_parts" to fileData.parts,
                "is_private" to fileData.isPrivate
            )
        }
    }

    override fun createWork(): Single<Result> = super.createWork().run {
        // A missing url input becomes an empty string, so the work does not fail at this point.
        val uploadData = MediaUploadData.SingleFileUpload(
            mediaUploadUrl = getInputData().getString("url") ?: "",
            fileData = inputData.toFileData()
        )
        if (isFlowComponentAvailable) {
            startUpload(uploadData)
        } else {
            // With no flow component yet, the job asks WorkManager to run it again later instead
            // of failing.
            Single.just(Result.retry())
        }
    }

    override fun performFileUpload(uploadData: MediaUploadData, chunkSizeInBytes: Long): Observable<MediaUploadStatus> {
        // Any other kind of upload data yields an empty stream, so no status is emitted.
        return if (uploadData is MediaUploadData.SingleFileUpload) {
            tmgMediaUploadComponent.dataComponent().media().uploadFile(uploadData)
        } else {
            Observable.empty()
        }
    }
}
