/*
 * Finishes a multipart upload as a WorkManager job. The "worker" input value picks the path: for
 * "MULTIPART_UPLOAD" it asks the media data component to complete the upload with the upload id
 * and the collected etags. Any error from that call becomes a retry, so WorkManager reschedules
 * the job using the exponential backoff set in completeFileUpload. Once the call ends, either way,
 * the stored URI for that upload id is removed. performFileUpload emits nothing, because this
 * worker only finalizes an upload that is already transferred.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.Observable
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadStatus
import io.wondrous.sns.util.extensions.safeLet
import java.util.concurrent.TimeUnit

class CompleteUploadWorker(context: Context, params: WorkerParameters) :
        UploadFileWorker(context, params) {

    override fun createWork(): Single<ListenableWorker.Result> {
        super.createWork()
        // Any "worker" value other than "MULTIPART_UPLOAD", including a missing one, ends at once
        // with success.
        return when (inputData.getString("worker")) {
            "MULTIPART_UPLOAD" ->
                safeLet(inputData.getString("upload_id"), inputData.getStringArray("etags")) { uploadId, etags ->
                    tmgMediaUploadComponent.dataComponent().media().completeMultiPartUpload(uploadId, etags.toList())
                            .firstOrError()
                            .map { _ -> ListenableWorker.Result.success() }
                            .onErrorReturn { _ -> ListenableWorker.Result.retry() }
                            .doFinally { tmgMediaUploadComponent.mediaUploadUriStore().remove(uploadId) }
                } ?:
                run {
                    // If the upload id or the etags cannot be read, the job fails permanently
                    // rather than retrying, and the error is reported through the uploadFileError
                    // output.
                    val error = uploadFileError(IllegalArgumentException("CompleteUploadWorker: Invalid arguments passed to worker job."))
                    Single.just(ListenableWorker.Result.failure(error))
                }
            else -> Single.just(ListenableWorker.Result.success())
        }
    }

    /**
     * Returns an empty stream, so this worker never sends file bytes itself.
     */
    override fun performFileUpload(uploadData: MediaUploadData, chunkSizeInBytes: Long): Observable<MediaUploadStatus> = Observable.empty()

    companion object {
        // The job runs only while a network is connected, and its retries back off exponentially
        // from a 10000 ms start.
        @JvmStatic
        fun completeFileUpload(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(CompleteUploadWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .build()
    }
}
