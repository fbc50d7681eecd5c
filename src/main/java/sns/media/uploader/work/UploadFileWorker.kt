/*
 * An abstract WorkManager worker runs an upload stream supplied by a subclass and turns the last
 * status it emits into a WorkManager Result. The companion enqueues a subclass worker ahead of the
 * request from CompleteUploadWorker.completeFileUpload() and returns an observable of the upload
 * request's WorkInfo. The input keys at the bottom are the ones toFileData reads back from the
 * worker's input Data. The output keys carry progress or the error text. The base createWork only
 * asks the locator for the MediaUploadComponent and then succeeds, so subclasses call startUpload
 * themselves.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.paulinasadowska.rxworkmanagerobservers.extensions.WorkManagerRxHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadStatus
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.services.SnsServiceLocator
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.getDefaultChunkSizeInBytes
import java.util.concurrent.TimeUnit
import sns.media.uploader.MediaUploadComponent
import sns.rxjava.log.logOnEach

abstract class UploadFileWorker constructor(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    private val locator: SnsServiceLocator = AndroidServiceLocator.requireSnsLocator(context)
    /**
     * This becomes true only inside the whenServiceAdded callback. Until that callback runs, each
     * initializeFlowComponent call registers one more callback.
     */
    internal var isFlowComponentAvailable = false

    /**
     * This is assigned only by the locator callback, so reading it before the callback runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var tmgMediaUploadComponent: MediaUploadComponent

    private fun initializeFlowComponent() {
        if (!isFlowComponentAvailable) {
            locator.whenServiceAdded(MediaUploadComponent::class.java) { service ->
                tmgMediaUploadComponent = service.get()
                isFlowComponentAvailable = true
            }
        }
    }

    /**
     * The result is success straight away, without waiting for the component to be assigned.
     */
    override fun createWork(): Single<Result> {
        initializeFlowComponent()
        return Single.just(Result.success())
    }

    internal fun startUpload(
        uploadData: MediaUploadData,
        chunkSizeInBytes: Long = getDefaultChunkSizeInBytes(),
    ): Single<Result> {
        // defer makes performFileUpload run only when the stream is subscribed. lastOrError keeps
        // only the final status, and a stream that emits nothing becomes an error that
        // onErrorReturn turns into failure.
        return Observable.defer { performFileUpload(uploadData, chunkSizeInBytes) }
            .logOnEach(
                TAG,
                "UploadFileWorker uploadFile"
            )
            .lastOrError()
            .map { uploadStatus ->
                return@map when (uploadStatus) {
                    is MediaUploadStatus.InProgress -> {
                        // A final InProgress status still ends the work as successful, with the
                        // progress Data as its output.
                        uploadFileProgress(uploadStatus.progress).let { progress ->
                            setProgressAsync(progress)
                            Result.success(progress)
                        }
                    }
                    is MediaUploadStatus.CompleteFileUpload -> {
                        // These keys match KEY_INPUT_URL and KEY_INPUT_WORKER, so the next worker
                        // in the chain can read them from its input.
                        Result.success(workDataOf(
                            "url" to uploadStatus.mediaUrl,
                            "worker" to "SINGLE_UPLOAD"
                        ))
                    }
                    is MediaUploadStatus.Error -> {
                        // A retry runs again under the exponential backoff set in uploadFileJob,
                        // waiting about 10 s, then 20 s, then 40 s.
                        Result.retry()
                    }
                    is MediaUploadStatus.CompleteMultiPartUpload -> {
                        // The eTags are turned into an array because Data stores arrays, not
                        // lists. The worker key tells the next worker which output shape it
                        // receives.
                        Result.success(workDataOf(
                            "upload_id" to uploadStatus.uploadId,
                            "etags" to uploadStatus.eTags.toTypedArray(),
                            "worker" to "MULTIPART_UPLOAD"
                        ))
                    }
                    else -> Result.failure()
                }
            }.onErrorReturn { throwable ->
                Result.failure(uploadFileError(throwable))
            }
            .logOnEach(
                TAG,
                "UploadFileWorker Result"
            )
    }

    internal abstract fun performFileUpload(
        uploadData: MediaUploadData,
        chunkSizeInBytes: Long,
    ): Observable<MediaUploadStatus>

    /**
     * Missing values fall back to an empty mime type and path, a size of 0 and a parts count of
     * -1. The name and md5 may be null.
     */
    internal fun Data.toFileData(): FileData {
        return FileData(
            mimeType = getString(KEY_INPUT_FILE_MIME_TYPE) ?: "",
            sizeInBytes = getLong(KEY_INPUT_FILE_SIZE, 0L),
            name = getString(KEY_INPUT_FILE_NAME),
            md5 = getString(KEY_INPUT_FILE_MD5),
            path = getString(KEY_INPUT_FILE_PATH) ?: "",
            parts = getInt(KEY_INPUT_FILE_PARTS, -1),
            isPrivate = getBoolean(KEY_INPUT_FILE_IS_PRIVATE, false)
        )
    }

    private fun uploadFileProgress(progress: Double): Data = Data.Builder()
        .putDouble(
            KEY_OUTPUT_FILE_UPLOAD_PROGRESS, progress
        )
        .build()

    /**
     * Only the throwable's toString text is kept, with no stack trace.
     */
    fun uploadFileError(error: Throwable): Data = Data.Builder()
        .putString(
            KEY_OUTPUT_FILE_UPLOAD_ERROR, error.toString()
        )
        .build()

    companion object {

        @JvmStatic
        fun getFileUploadWorkInfo(context: Context): LiveData<List<WorkInfo>> {
            return WorkManager.getInstance(context).getWorkInfosByTagLiveData(
                TAG
            )
        }

        internal fun <T : UploadFileWorker> uploadFile(
            clazz: Class<T>,
            vararg pairs: Pair<String, Any?>,
        ): Observable<WorkInfo> {
            // The spread operator passes the caller's pairs on as the vararg input data.
            val workRequest = uploadFileJob(clazz, inputData = *pairs)
            val completeUpload = CompleteUploadWorker.completeFileUpload()
            val workManager = WorkManager.getInstance()
            // completeUpload starts only after workRequest succeeds.
            workManager.beginWith(workRequest).then(
                completeUpload
            ).enqueue()
            // This observes only the upload request, so the completion step's state is not
            // reported here.
            return WorkManagerRxHelper.getWorkInfoByIdObservable(
                workManager, workRequest.id
            )
        }

        private fun <T : UploadFileWorker> uploadFileJob(
            clazz: Class<T>,
            vararg inputData: Pair<String, Any?>,
        ): OneTimeWorkRequest {
            // workDataOf throws IllegalArgumentException for a value type that Data cannot hold.
            val data = workDataOf(*inputData)

            return OneTimeWorkRequest.Builder(clazz)
                .setConstraints(Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build()
        }

        // The same string is used as the log tag and as the tag queried by getFileUploadWorkInfo.
        const val TAG = "sns-media-upload-file-worker"

        // Input parameters
        const val KEY_INPUT_URL = "url"
        const val KEY_INPUT_WORKER = "worker"
        const val KEY_INPUT_UPLOAD_ID = "upload_id"
        const val KEY_INPUT_ETAGS = "etags"
        const val KEY_INPUT_FILE_PATH = "file_path"
        const val KEY_INPUT_FILE_NAME = "file_name"
        const val KEY_INPUT_FILE_SIZE = "file_size"
        const val KEY_INPUT_FILE_MIME_TYPE = "file_mime_type"
        const val KEY_INPUT_FILE_MD5 = "file_md5"
        const val KEY_INPUT_FILE_PARTS = "file_parts"
        const val KEY_INPUT_FILE_CHUNK_SIZE_IN_BYTES = "file_chunk_size_in_bytes"
        const val KEY_INPUT_FILE_IS_PRIVATE = "is_private"

        // Output parameters
        const val KEY_OUTPUT_FILE_UPLOAD_PROGRESS = "file_upload_progress"
        const val KEY_OUTPUT_FILE_UPLOAD_ERROR = "file_upload_error"
    }
}
