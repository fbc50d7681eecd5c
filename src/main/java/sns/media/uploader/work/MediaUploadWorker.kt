/*
 * Uploads one media file from a URI to a target as a WorkManager job and returns the outcome as
 * output data. createWork checks the input keys, pushes the URI, target and chunk size into
 * behavior subjects, and runs upload() once the inherited initialize completes. upload() chains
 * reactive streams: file data, then upload info, then a single-file or multipart upload, then a
 * completion call, with progress published along the way. Errors become either a final result
 * carrying error data or a retry, bounded by the attempt limit. The first result emitted decides
 * the worker's Result, and the temporary file is removed for any result except a retry.
 */
package sns.media.uploader.work

import android.content.Context
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OverwritingInputMerger
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.MediaRepository
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadException
import io.wondrous.sns.data.model.media.MediaUploadStatus
import io.wondrous.sns.di.Injector
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.defaultChunkSizeInBytes
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.media.uploader.MediaUploadComponent
import sns.media.uploader.internal.FileDataUseCase
import sns.media.uploader.internal.GetSingleMediaUploadInfoUseCase
import sns.media.uploader.internal.MediaUploadItem
import sns.media.uploader.internal.MediaUploadItemData
import sns.media.uploader.internal.toMediaUploadItemData
import sns.rxjava.log.logOnError
import sns.rxjava.log.logOnNext

@Deprecated("Use MediaUploadWorker2 implementation instead witch is backed by uploader db")
internal class MediaUploadWorker(context: Context, params: WorkerParameters) : ServiceAwaitingInjectableWorker<MediaUploadWorker, MediaUploadComponent>(context, params, MediaUploadComponent::class.java) {

    /**
     * These injected fields are lateinit and are only read inside upload(), which is deferred
     * until initialize has completed.
     */
    @Inject lateinit var fileDataUseCase: FileDataUseCase
    @Inject lateinit var getSingleMediaUploadInfoUseCase: GetSingleMediaUploadInfoUseCase
    @Inject lateinit var mediaRepository: MediaRepository

    /**
     * Passes this worker to the component's inject method.
     */
    override var injector: Injector<MediaUploadWorker> = Injector { component.inject(it) }

    /**
     * BehaviorSubjects keep their latest value, so the streams that upload() subscribes to later
     * still receive the values pushed in createWork.
     */
    private val uploadUriSubject = BehaviorSubject.create<String>()
    private val uploadTargetSubject = BehaviorSubject.create<String>()
    private val chunkSizeInBytes = BehaviorSubject.create<Long>()

    /**
     * Overwritten from input in createWork before any error is mapped, since
     * mapGenericExceptionToResult compares runAttemptCount against it.
     */
    private var maxAttempts: Int = 10

    /**
     * Waits for the first URI, runs the delete check, and is cached, so the delete runs at most
     * once no matter how many results subscribe to it.
     */
    private val deleteTemporaryFileIfNeeded = uploadUriSubject.firstOrError()
        .doOnSuccess(::checkDeleteFile)
        .ignoreElement()
        .cache()

    /**
     * Deletes only when the input's deleteTemporaryFile flag is set and the URI has the file
     * scheme; any other scheme is left untouched, and the return value of delete is ignored.
     */
    private fun checkDeleteFile(uriString: String) {
        if (!inputData.deleteTemporaryFile) {
            return
        }

        val uri = Uri.parse(uriString)
        when (uri.scheme) {
            "file" -> uri.path?.run { File(this).delete() }
        }
    }

    /**
     * Missing or failed inputs return Result.success carrying error output instead of failure, so
     * the error is passed on as data and the work is not retried.
     */
    override fun createWork(): Single<Result> {

        maxAttempts = inputData.getInt("max_attempts", 10)

        // With no upload_id the error output uses the literal id "null" and has no index, because
        // uploadIndex and uploadId depend on input that is not checked yet.
        val uploadId = inputData.getString("upload_id")
        if (uploadId == null) {
            return Single.just(
                Result.success(UploadResult.Error("upload_id input data should be provided", "null").asDataBuilder().addTimestamp().build())
            )
        }

        val uriString = inputData.getString("uri")
        if (uriString == null) {
            return Single.just(
                Result.success(UploadResult.Error("uri input data should be provided", uploadId).asDataBuilder().addTimestamp().build())
            )
        }

        val target = inputData.getString("target")
        if (target == null) {
            return Single.just(
                Result.success(UploadResult.Error("target input data should be provided", uploadId).withIndex(uploadIndex()).asDataBuilder().addTimestamp().build())
            )
        }

        // create() never writes error_type, so a nonzero value can only reach this worker through
        // other input, for example data merged from earlier work; that error is passed on
        // unchanged.
        val errorType = inputData.getInt("error_type", 0)
        if(errorType != 0) {
            val errorMessage = inputData.getString("error_message") ?: "Error on previous step: $errorType"
            return Single.just(
                Result.success(UploadResult.Error(errorMessage, uploadId).withIndex(uploadIndex()).asDataBuilder().addTimestamp().build())
            )
        }

        // Falls back to defaultChunkSizeInBytes when the input has no chunk_size.
        val uploadChunkSizeBytes = inputData.getLong("chunk_size", defaultChunkSizeInBytes)
        chunkSizeInBytes.onNext(uploadChunkSizeBytes)

        // Emitting before any subscriber exists is fine, because each subject replays its last
        // value.
        uploadUriSubject.onNext(uriString)
        uploadTargetSubject.onNext(target)

        // Single.defer builds the streams only after initialize succeeds; if initialize fails,
        // upload() is never called.
        return initialize
            .andThen(Single.defer { upload() })
    }

    /**
     * Builds every stream lazily from the subjects, then merges the possible outcomes and takes
     * the first one as the worker Result.
     */
    private fun upload(): Single<Result> {

        // Each subject holds one value, so this pairing yields a single FileData for the URI and
        // chunk size.
        val fileDataStream: Observable<FileData> = Observable.combineLatest(
            uploadUriSubject,
            chunkSizeInBytes,
            BiFunction { t1: String, t2: Long -> t1 to t2 }
        )
            .map { (uriString, uploadChunkSizeBytes) -> fileDataUseCase.fileDataFor(Uri.parse(uriString), uploadChunkSizeBytes)}

        // toResult turns a failure into an emitted value, so errors reach the error branch instead
        // of ending the stream. replay(1).autoConnect shares one upload-info request between the
        // success and error subscribers; without it, each subscriber would request the info again.
        val uploadInfo = fileDataStream
            .flatMapSingle { fileData ->
                val uploadType = "user"

                getSingleMediaUploadInfoUseCase
                    .getMediaUploadInfo(uploadType, fileData)
                    .map(MediaUploadItem::toMediaUploadItemData)
            }
            .toResult()
            .replay(1).autoConnect()

        val uploadCreationResult = uploadInfo
            .success()
            .replay(1).autoConnect()

        // The type of mediaUploadData selects a whole-file upload or a chunked upload of chunkSize
        // bytes. onErrorReturn turns upload failures into Error statuses, so they flow into
        // uploadErrorStream instead of ending the merged stream.
        val uploadResultStream: Observable<MediaUploadStatus> = Observable.combineLatest(
            uploadCreationResult,
            chunkSizeInBytes,
            BiFunction { t1: MediaUploadItemData, t2: Long -> t1 to t2 }
        )
            .flatMap { (mediaUploadItemData, chunkSize) ->
                when (val data = mediaUploadItemData.mediaUploadData) {
                    is MediaUploadData.SingleFileUpload -> mediaRepository.uploadFile(data)
                    is MediaUploadData.MultiPartUpload -> mediaRepository.uploadFileByParts(data, chunkSize)
                    else -> throw IllegalStateException("Media upload type not supported: ${MediaUploadItemData::class.java.name}")
                }.onErrorReturn {
                    MediaUploadStatus.Error(it)
                }
            }
            .replay(1).autoConnect()

        // Progress only publishes; ignoreElements means it never emits a result and so can never
        // decide the worker outcome.
        val uploadProgressStream = uploadResultStream
            .ofType(MediaUploadStatus.InProgress::class.java)

        val uploadProgressStreamResult = uploadProgressStream
            .doOnNext { publishUploadProgress(it.progress) }
            .ignoreElements()
            .toObservable<ResultInternal>()

        val uploadCompleteStream = uploadResultStream
            .ofType(MediaUploadStatus.CompleteFileUpload::class.java)

        val uploadChunksCompleteStream = uploadResultStream
            .ofType(MediaUploadStatus.CompleteMultiPartUpload::class.java)

        // A finished single-file upload is completed with the upload id and target and no eTags.
        val successResultStreamFileUpload = Observable
            .combineLatest(
                uploadCompleteStream,
                uploadCreationResult,
                uploadTargetSubject,
                Function3 { _: MediaUploadStatus.CompleteFileUpload, multiPartUploadData: MediaUploadItemData, snsTarget: String -> multiPartUploadData to snsTarget }
            )
            .flatMapSingle { (multiPartUploadData, snsTarget) ->
                mediaRepository.completeMediaUpload(multiPartUploadData.uploadId, snsTarget)
            }

        // A finished multipart upload also sends the eTags collected from its parts.
        val successResultStreamFileChunksUpload = Observable
            .combineLatest(
                uploadChunksCompleteStream,
                uploadCreationResult,
                uploadTargetSubject,
                Function3 { t1: MediaUploadStatus.CompleteMultiPartUpload, t2: MediaUploadItemData, t3: String -> Triple(t1, t2, t3) }
            )
            .flatMapSingle { (multiPartUpload, multiPartUploadData, snsTarget) ->
                mediaRepository.completeMediaUpload(multiPartUploadData.uploadId, snsTarget, multiPartUpload.eTags)
            }

        // Wrapped and shared, so the success and error branches below both observe one completion
        // call.
        val completionResult = Observable.merge(successResultStreamFileUpload, successResultStreamFileChunksUpload)
            .toResult()
            .replay(1).autoConnect()

        // On success the output carries the mediaId and url returned by completion, together with
        // the upload id and index.
        val successResultStream = completionResult
            .success()
            .map {
                ResultInternal.success(
                    UploadResult.Success(uploadId(), it.mediaId, it.url)
                        .withIndex(uploadIndex())
                        .asDataBuilder()
                        .addTimestamp()
                        .build()
                )
            }
            .logOnNext("MediaUploadWorker") { "Upload completed. Output ${it.outputData}" }

        // A size-limit error or an existing-media error ends the work with its own result type and
        // is never retried; any other upload-info error goes through the generic mapping.
        val uploadErrorResultStream = uploadInfo
            .error()
            .logOnNext("MediaUploadWorker") { "Failed to load upload info $it" }
            .map {
                when(it) {
                    is MediaUploadException.FileSizeExceeded -> {
                        ResultInternal.success(UploadResult.SizeExceeded(uploadId(), it.toString(), it.sizeLimitBytes).withIndex(uploadIndex()).asDataBuilder().addTimestamp().build())
                    }
                    is MediaUploadException.MediaAlreadyExists -> {
                        ResultInternal.success(UploadResult.AlreadyExists(uploadId(), it.toString()).withIndex(uploadIndex()).asDataBuilder().addTimestamp().build())
                    }
                    else -> mapGenericExceptionToResult(it)
                }
            }

        // Upload failures are always mapped generically, so they may retry.
        val uploadErrorStream = uploadResultStream
            .ofType(MediaUploadStatus.Error::class.java)
            .logOnNext("MediaUploadWorker") { "Failed to upload file: ${it.error}" }
            .map {
                mapGenericExceptionToResult(it.error)
            }

        // Failures of the completion call are mapped the same way.
        val completeUploadErrorStream = completionResult
            .error()
            .logOnNext("MediaUploadWorker") { "Failed complete upload: $it" }
            .map {
                mapGenericExceptionToResult(it)
            }

        // Only errors and success emit here, and firstOrError takes whichever arrives first. A
        // stream that completes without any result, or any other error, is logged and becomes
        // Result.failure().
        return Observable.merge(
            Observable.merge(
                uploadErrorResultStream,
                uploadErrorStream,
                completeUploadErrorStream
            ),
            uploadProgressStreamResult,
            successResultStream
        )
            .flatMap {
                // The temporary file is kept while the upload is going to be retried
                when(it) {
                    is Retry -> Observable.just(it)
                    else -> deleteTemporaryFileIfNeeded.andThen(Observable.just(it))
                }
            }

            .map(ResultInternal::toResult)
            .firstOrError()
            .logOnError(TAG) { "Generic error" }
            .onErrorReturn { Result.failure() }
    }

    /**
     * The attempt limit is checked before the error type: with maxAttempts 10 and runAttemptCount
     * 10, even a 500 ends the work with an error. At attempt 3, a 500 retries, while a 400, 401 or
     * 403 ends it, and a SecurityException gives a Security result.
     */
    private fun mapGenericExceptionToResult(it: Throwable): ResultInternal {
        return if (runAttemptCount >= maxAttempts) {
            val errorMessage = "Max upload attempts=$maxAttempts reached. Error: $it"
            ResultInternal.success(
                UploadResult.Error(errorMessage, uploadId()).withIndex(uploadIndex()).asDataBuilder().addTimestamp().build()
            )
        } else {
            when (it) {
                is MediaUploadException.MediaUploadHttpException -> when (it.exceptionCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED,
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        // Skip these cases in order to not retry this call
                        ResultInternal.success(
                            UploadResult.Error(it.toString(), uploadId()).withIndex(uploadIndex()).asDataBuilder().addTimestamp().build()
                        )
                    }
                    else -> ResultInternal.retry()
                }
                is SecurityException ->
                    ResultInternal.success(
                        UploadResult.Security(uploadId(), "$it").withIndex(uploadIndex()).asDataBuilder().addTimestamp().build()
                    )
                else -> ResultInternal.retry()
            }
        }
    }

    /**
     * Reports progress under the key file_upload_progress; setProgressAsync is not awaited.
     */
    private fun publishUploadProgress(downloadProgress: Double) {
        val data = Data.Builder()
            .putDouble("file_upload_progress", downloadProgress)
            .build()

        setProgressAsync(data)
    }

    /**
     * Cannot throw once upload() runs, because createWork has already returned when upload_id is
     * null.
     */
    private fun uploadId(): String = requireNotNull(inputData.getString("upload_id"))

    /**
     * Int.MAX_VALUE is used when no order index was given.
     */
    private fun uploadIndex(): Int = inputData.getInt("upload_order_idx", Int.MAX_VALUE)

    companion object {
        const val UPLOAD_WORKER_TYPE_TAG = "uploader"
        const val TAG = "MediaUploadWorker"

        // Has no input data, so unless input arrives some other way the worker stops at the
        // upload_id check with an error result.
        fun create(): WorkRequest {
            return createWork(tags = emptyList())
        }

        fun create(
            uri: Uri? = null,
            target: String,
            uploadChunkSizeBytes: Long,
            order: Int = 0,
            uploadId: String,
            tags: List<String> = emptyList(),
            maxAttempts: Int = 10
        ): OneTimeWorkRequest {

            // Per-upload tag, used together with the target and any extra tags to find this work
            // later.
            val workUploadId = "tagid_$uploadId"
            val inputData = Data.Builder()
                .apply {
                    // When uri is null the key is absent and must come from other input; otherwise
                    // createWork ends with the uri error.
                    if (uri != null) {
                        putString(
                            "uri", uri.toString()
                        )
                    }
                    putString("upload_id", uploadId)
                    putString("target", target)
                    putInt("upload_order_idx", order)
                    putLong("chunk_size", uploadChunkSizeBytes)
                    putInt("max_attempts", maxAttempts)
                }
                .build()

            val allTags = mutableListOf(workUploadId, target).apply {
                addAll(tags)
            }

            return createWork(inputData, allTags)
        }

        // Every request needs a connected network, uses exponential backoff from 10 seconds when a
        // retry is returned, and always carries the uploader type tag.
        private fun createWork(inputData: Data? = null, tags: List<String>): OneTimeWorkRequest {
            val uploadWork = OneTimeWorkRequest.Builder(MediaUploadWorker::class.java)
                .setInputMerger(OverwritingInputMerger::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
                .apply {
                    if (inputData != null) {
                        setInputData(inputData)
                    }
                    tags.forEach(::addTag)
                    addTag(UPLOAD_WORKER_TYPE_TAG)
                }
                .build()

            return uploadWork
        }
    }

}
