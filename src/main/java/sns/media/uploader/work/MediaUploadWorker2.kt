/*
 * Runs one stored media upload as background work and builds the one-time requests that schedule
 * it, which need a network connection and back off exponentially. At run time the worker reads
 * `upload_id`, loads that record from `MediaUploaderStorage`, checks its state and file path, then
 * resolves the file data, uploads it in one piece or in parts, and completes it with the
 * repository. The streams share one run through `replay(1).refCount()`, so each network or storage
 * call happens once even though several branches subscribe. Final failures are reported as a
 * successful `Result` carrying error output and are recorded in storage, while other errors return
 * `retry`. Before any non-retry result, the temporary upload file is deleted and the URI
 * permission is released.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.core.net.toUri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OverwritingInputMerger
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.meetme.utils.rxjava.andThenJust
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.now
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.MediaRepository
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.MediaUploadException
import io.wondrous.sns.data.model.media.MediaUploadStatus
import io.wondrous.sns.di.Injector
import io.wondrous.sns.util.defaultChunkSizeInBytes
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.media.uploader.MediaUploadComponent
import sns.media.uploader.data.MediaUploaderStorage
import sns.media.uploader.data.State
import sns.media.uploader.internal.FileDataUseCase
import sns.media.uploader.internal.GetSingleMediaUploadInfoUseCase
import sns.media.uploader.internal.MediaUploadItemData
import sns.media.uploader.internal.releasePersistableUriPermissionForContent
import sns.media.uploader.internal.toMediaUploadItemData
import sns.rxjava.log.logOnNext

/**
 * Handle media upload in background.
 * Upload failed in following cases:
 *
 *  - Media already exists.
 *  - File size limit is exceeded.
 *  - Total upload attempts is exceeded.
 *  - Http error 400, 401 or 403 happened.
 *  - Security exception happened.
 *
 *  All other errors lead to a retry of the worker.
 *
 * For inputData there are optional 2 parameters in addition to `upload_id`:
 *
 * - `chunk_size` should represent value in bytes.
 * - `max_attempts` should represent attempt number after which upload should fail.
 *     Default value: 10.
 */
class MediaUploadWorker2(
    context: Context,
    params: WorkerParameters
) : ServiceAwaitingInjectableWorker<MediaUploadWorker2, MediaUploadComponent>(context, params, MediaUploadComponent::class.java) {

    companion object {
        /**
         * Log tag passed to every `logOnNext` call in the upload pipeline.
         */
        const val TAG = "MediaUploadWorker2"

        /**
         * Added to every request built by `createWork`, so all requests for this worker share one
         * tag.
         */
        private const val UPLOAD_WORKER_TYPE_TAG = "uploader2"

        /**
         * Tags are `tagid_<uploadId>`, then the target, then the extra tags, then the type tag;
         * uploadId "42", target "t" and tags ["a"] give "tagid_42", "t", "a", "uploader2".
         * `maxAttempts` defaults to 10, the same value `createWork()` falls back to.
         */
        fun create(
            target: String,
            uploadId: String,
            tags: List<String> = emptyList(),
            uploadChunkSizeBytes: Long,
            maxAttempts: Int = 10
        ): OneTimeWorkRequest = createWork(
            Data.Builder()
                .putString("upload_id", uploadId)
                .putLong("chunk_size", uploadChunkSizeBytes)
                .putInt("max_attempts", maxAttempts)
                .build(),
            mutableListOf("tagid_$uploadId", target).apply { addAll(tags) }
        )

        /**
         * Builds a request with no input data, so when it runs it has no `upload_id` unless input
         * is merged in.
         */
        fun create(): WorkRequest {
            return createWork(null, emptyList())
        }

        /**
         * `OverwritingInputMerger` lets later keys replace earlier ones when inputs are merged.
         * The work runs only while connected, and with exponential backoff from 10000 ms the retry
         * delays grow to 10 s, 20 s, 40 s and so on.
         */
        private fun createWork(inputData: Data?, tags: List<String>): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest.Builder(MediaUploadWorker2::class.java)
                .setInputMerger(OverwritingInputMerger::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
            // Input data is set only when given, so `create()` leaves it empty.
            inputData?.let { builder.setInputData(it) }
            tags.forEach { tag ->
                builder.addTag(tag)
            }
            // The type tag is added after the caller's tags, so every request built here carries
            // it.
            return builder
                .addTag(UPLOAD_WORKER_TYPE_TAG)
                .build()
        }
    }

    /**
     * The injected fields are lateinit and are filled by `injector`. `createWork` reads them only
     * inside `Single.defer` after `initialize`, because reading them earlier would throw.
     */
    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var mediaUploaderStorage: MediaUploaderStorage

    @Inject
    internal lateinit var getSingleMediaUploadInfoUseCase: GetSingleMediaUploadInfoUseCase

    @Inject
    lateinit var fileDataUseCase: FileDataUseCase

    override var injector: Injector<MediaUploadWorker2> = Injector { component.inject(it) }

    /**
     * Ends with a success that carries an error when input is missing or already holds an error.
     * Otherwise it waits for `initialize` and then runs the deferred lookup and upload.
     */
    override fun createWork(): Single<Result> {
        // Without an id nothing can be looked up, so the work finishes rather than retrying, with
        // the literal "null" as the upload id in the output.
        val uploadId = inputData.getString("upload_id")
            ?: return Single.just(
                Result.success(
                    UploadResult.Error("upload_id input data should be provided", "null")
                        .asDataBuilder()
                        .addTimestamp()
                        .build()
                )
            )

        // An error result that is already in the input is passed on unchanged, with no new
        // timestamp, and no upload is attempted.
        val uploadResult = inputData.uploadResult
        if (uploadResult is UploadResult.Error) {
            return Single.just(Result.success(
                uploadResult.asDataBuilder()
                    .build()
            ))
        }

        // Missing keys fall back to `defaultChunkSizeInBytes` and 10 attempts.
        val chunkSize = inputData.getLong("chunk_size", defaultChunkSizeInBytes)
        val maxAttempts = inputData.getInt("max_attempts", 10)

        // Deferred so storage is read only on subscription, which is after `initialize` has
        // injected `mediaUploaderStorage`.
        val fetchInitialInfo: Single<Result> = Single.defer {
            // `take(1)` uses only the first emission of the storage stream. `singleOrError` then
            // fails if the stream ends without emitting.
            mediaUploaderStorage.getUpload(uploadId)
                .take(1) // finish sequence after getting first element
                .switchMapSingle { uploadOption ->
                    if (uploadOption.isDefined) {
                        val upload = uploadOption.get()
                        // only pending or already started uploads may be processed
                        if (upload.state != State.PENDING && upload.state != State.UPLOADING) {
                            // A record in any other state ends the work without changing that
                            // record in storage.
                            return@switchMapSingle Single.just(
                                Result.success(
                                    UploadResult.Error(
                                        "Can't start upload with ${upload.state.name} state",
                                        upload.uploadId
                                    )
                                        .withIndex(upload.orderInBatch)
                                        .asDataBuilder()
                                        .addTimestamp()
                                        .build()
                                )
                            )
                        }

                        // A missing path is a final failure, so the record is marked failed, using
                        // the error data and event time from the output, before returning.
                        if (upload.uploadFilePath == null) {
                            val outputData =
                                UploadResult.Error("Upload file path should have been provided", upload.uploadId)
                                    .withIndex(upload.orderInBatch)
                                    .asDataBuilder()
                                    .addTimestamp()
                                    .build()
                            return@switchMapSingle mediaUploaderStorage.uploadFailed(
                                uploadId,
                                outputData.errorData,
                                outputData.eventTime
                            )
                                .andThenJust(Result.success(outputData))
                        }

                        // Passes the stored state, target and batch order on so that results and
                        // cleanup can use them.
                        return@switchMapSingle upload(
                            UploadParameters(
                                upload.uploadId,
                                upload.originalUri,
                                upload.uploadFilePath,
                                upload.state,
                                upload.target,
                                upload.orderInBatch,
                                chunkSize,
                                maxAttempts,
                                upload.compressData
                            )
                        )
                    } else {
                        // No record for the id means the work finishes with an error output and
                        // writes nothing to storage.
                        Single.just(
                            Result.success(
                                UploadResult.Error("There is no upload data in the db", uploadId)
                                    .asDataBuilder()
                                    .addTimestamp()
                                    .build()
                            )
                        )
                    }
                }
                .singleOrError()
        }

        // Injection must finish before `fetchInitialInfo` touches any injected field.
        return initialize
            .andThen(fetchInitialInfo)
    }

    /**
     * Deletes the upload file only when compression was used and the path differs from the
     * original URI. Only `file` scheme paths are deleted, and the return value of `delete` is
     * ignored.
     */
    private fun checkDeleteTemporaryUploadFile(parameters: UploadParameters) {
        // the upload file is only a temporary copy when the data was compressed
        if (!parameters.compressData) return
        val uri = parameters.uploadFilePath.toUri()
        if (uri == parameters.originalFileUri) return
        when (uri.scheme) {
            "file" -> uri.path?.let { File(it).delete() }
        }
    }

    /**
     * Fans one upload out into progress, completion and error streams and returns the first final
     * `Result`. Progress emits no result, so the returned single waits for a completion, an error
     * or a retry.
     */
    private fun upload(parameters: UploadParameters): Single<Result> {
        // Reads file data for the chunk size on subscription, then fetches upload info for "user"
        // and maps it to item data. `toResult` wraps values and errors so that `success()` and
        // `error()` can read them apart.
        val uploadUriData = Single.fromCallable {
            fileDataUseCase.fileDataFor(
                parameters.uploadFilePath.toUri(),
                parameters.chunkSizeInBytes
            )
        }
            .flatMap { fileData ->
                getSingleMediaUploadInfoUseCase.getMediaUploadInfo("user", fileData)
                    .map { it.toMediaUploadItemData() }
            }
            .toObservable()
            .toResult()
            .replay(1)
            .refCount()

        val mediaUploadItemData = uploadUriData.success()
            // replay is used to prevent side effects on repository for each subscription
            .replay(1)
            .refCount()

        // Chooses a single-file or multipart upload by data type. `onErrorReturn` turns a failed
        // upload into a `MediaUploadStatus.Error` item, so the error branch sees it instead of the
        // stream ending.
        val uploadRequestStatus: Observable<MediaUploadStatus> = mediaUploadItemData
            .flatMap {
                val mediaUploadData = it.mediaUploadData
                when (mediaUploadData) {
                    is MediaUploadData.SingleFileUpload -> mediaRepository.uploadFile(mediaUploadData)
                    is MediaUploadData.MultiPartUpload -> mediaRepository.uploadFileByParts(
                        mediaUploadData,
                        parameters.chunkSizeInBytes
                    )
                    else -> throw IllegalStateException(
                        "Media upload type not supported: ${MediaUploadItemData::class.java.name}"
                    )
                }
                    .onErrorReturn(MediaUploadStatus::Error)
            }
            .replay(1)
            .refCount()

        // Each `InProgress` value is published as worker progress and saved to storage.
        // `flatMapCompletable` emits nothing, so this stream adds side effects but never supplies
        // the final result.
        val uploadProgress: Observable<ResultInternal> = uploadRequestStatus
            .ofType(MediaUploadStatus.InProgress::class.java)
            .doOnNext { publishUploadProgress(it.progress) }
            .flatMapCompletable {
                mediaUploaderStorage.updateUploadProgress(parameters.uploadId, it.progress)
            }
            .toObservable<ResultInternal>()
            .share()

        //region upload complete
        val uploadComplete = Observable.merge(
            Observable.combineLatest(
                uploadRequestStatus.ofType(MediaUploadStatus.CompleteFileUpload::class.java),
                mediaUploadItemData,
                BiFunction<MediaUploadStatus.CompleteFileUpload, MediaUploadItemData, Pair<MediaUploadItemData, String>> { _, item ->
                    Pair(item, parameters.target)
                }
            )
                .flatMapSingle { (mediaUploadItemData, target) ->
                    mediaRepository.completeMediaUpload(
                        mediaUploadItemData.uploadId,
                        target
                    )
                },
            Observable.combineLatest(
                uploadRequestStatus.ofType(MediaUploadStatus.CompleteMultiPartUpload::class.java),
                mediaUploadItemData,
                BiFunction<MediaUploadStatus.CompleteMultiPartUpload, MediaUploadItemData, Triple<MediaUploadStatus.CompleteMultiPartUpload, MediaUploadItemData, String>> { uploadStatus, item ->
                    Triple(uploadStatus, item, parameters.target)
                }
            )
                .flatMapSingle { (uploadStatus, mediaUploadItemData, target) ->
                    mediaRepository.completeMediaUpload(
                        mediaUploadItemData.uploadId,
                        target,
                        uploadStatus.eTags
                    )
                }
        )
            .toResult()
            .replay(1)
            .refCount()

        // `uploadComplete` pairs each completion status with the item data. Single-file uploads
        // complete with the item id and target, and multipart uploads also send the `eTags`. On
        // success the record is marked completed with the media id, url and current time.
        val uploadComplectionSuccess = uploadComplete
            .success()
            .switchMapSingle { complete ->
                mediaUploaderStorage.uploadCompleted(
                    parameters.uploadId,
                    complete.mediaId,
                    complete.url,
                    now()
                )
                    .andThen(
                        Single.fromCallable {
                            // Built inside `fromCallable`, so the output and its timestamp are
                            // created only after storage has recorded the completion.
                            ResultInternal.success(
                                UploadResult.Success(
                                    parameters.uploadId,
                                    complete.mediaId,
                                    complete.url
                                )
                                    .withIndex(parameters.orderInBatch)
                                    .asDataBuilder()
                                    .addTimestamp()
                                    .build()
                            )
                        }
                    )
            }
            .logOnNext(TAG) { success -> "Upload completed. Output ${success.outputData}" }
        //endregion

        //region error handling
        val uploadInfoSuccessError: Observable<ResultInternal> = uploadUriData
            .error()
            .logOnNext(TAG) { "Failed to load upload info $it" }
            .map { ex ->
                when (ex) {
                    is MediaUploadException.FileSizeExceeded ->
                        ResultInternal.success(
                            UploadResult.SizeExceeded(
                                parameters.uploadId,
                                ex.toString(),
                                ex.sizeLimitBytes
                            )
                                .withIndex(parameters.orderInBatch)
                                .asDataBuilder()
                                .addTimestamp()
                                .build()
                        )
                    is MediaUploadException.MediaAlreadyExists -> ResultInternal.success(
                        UploadResult.AlreadyExists(parameters.uploadId, ex.toString())
                            .withIndex(parameters.orderInBatch)
                            .asDataBuilder()
                            .addTimestamp()
                            .build()
                    )
                    else -> {
                        // Errors other than size exceeded or already exists go through the attempt
                        // and HTTP rules. Size exceeded and already exists are always final.
                        mapGenericExceptionToResult(ex, parameters)
                    }
                }
            }

        // Upload failures arrive as status items because of `onErrorReturn` above, and are mapped
        // with the same attempt and HTTP rules.
        val uploadStatusActionError = uploadRequestStatus.ofType(MediaUploadStatus.Error::class.java)
            .logOnNext(TAG) { "Failed to upload file: ${it.error}" }
            .map { mapGenericExceptionToResult(it.error, parameters) }

        // error from complete request doesn't have specific failure logic
        val uploadComplectionError: Observable<ResultInternal> = uploadComplete
            .error()
            .logOnNext(TAG) { "Failed complete upload: $it" }
            .map { mapGenericExceptionToResult(it, parameters) }

        // Gathers every error branch. A `Success` here is a final failure and is recorded as
        // failed in storage, using its own event time or now, while a retry passes through without
        // touching the record.
        val deadlyErrors = Observable.merge(
            uploadInfoSuccessError,
            uploadStatusActionError,
            uploadComplectionError
        )
            .flatMapSingle<ResultInternal> { result ->
                if (result is Success) {
                    // The error data may be null when the output holds none, and it is stored as
                    // given.
                    mediaUploaderStorage.uploadFailed(
                        parameters.uploadId,
                        result.outputData?.errorData,
                        result.outputData?.eventTime ?: now()
                    )
                        .andThenJust(result)
                } else {
                    // Retries leave the stored record unchanged, so the next run finds it still
                    // processable.
                    Single.just(result)
                }
            }
        //endregion

        return Observable.merge<ResultInternal>(
            deadlyErrors,
            uploadProgress,
            uploadComplectionSuccess
        )
            // the worker finishes with the first final result: retry, error or success
            .flatMapSingle<ResultInternal> { result ->
                // cleanup only happens on the final stage
                if (result is Retry) {
                    // No cleanup happens on retry, so the temporary file and URI permission stay
                    // in place for the next attempt.
                    Single.just(result)
                } else {
                    // Deletes the file first, ignoring any failure from the delete, then releases
                    // the permission, and only then emits the result.
                    Completable.fromCallable { checkDeleteTemporaryUploadFile(parameters) }
                        .onErrorComplete()
                        .andThen(Completable.fromCallable {
                            // Gives up the persisted permission on the original URI once no
                            // further attempt will read it.
                            releasePersistableUriPermissionForContent(applicationContext, parameters.originalFileUri)
                        })
                        .andThenJust(result)
                }
            }
            .map(ResultInternal::toResult)
            .firstOrError()
    }

    /**
     * The attempt limit is checked first, so any error becomes final once the limit is reached.
     * With `maxAttempts` 10, `runAttemptCount` is 0 on the first run, so the eleventh run, where
     * the count is 10, fails instead of retrying.
     */
    private fun mapGenericExceptionToResult(ex: Throwable, parameters: UploadParameters): ResultInternal =
        when {
            runAttemptCount >= parameters.maxAttempts -> {
                val outputData = UploadResult.Error(
                    "Max upload attempts=${parameters.maxAttempts} reached. Error: $ex",
                    parameters.uploadId
                )
                    .withIndex(parameters.orderInBatch)
                    .asDataBuilder()
                    .addTimestamp()
                    .build()
                ResultInternal.success(outputData)
            }
            // Client errors 400, 401 and 403 are final. Any other HTTP code, such as 500, returns
            // `retry`.
            ex is MediaUploadException.MediaUploadHttpException -> when (ex.exceptionCode) {
                400,
                401,
                403 -> {
                    val outputData = UploadResult.Error(ex.toString(), parameters.uploadId)
                        .withIndex(parameters.orderInBatch)
                        .asDataBuilder()
                        .addTimestamp()
                        .build()
                    ResultInternal.success(outputData)
                }
                // all other errors
                else -> {
                    ResultInternal.retry()
                }
            }
            // A `SecurityException` is final and reported with its own `Security` result type.
            ex is SecurityException -> {
                val outputData = UploadResult.Security(parameters.uploadId, ex.toString())
                    .withIndex(parameters.orderInBatch)
                    .asDataBuilder()
                    .addTimestamp()
                    .build()
                ResultInternal.success(outputData)
            }
            // all other errors are retried
            else -> ResultInternal.retry()
        }

    /**
     * Sends progress to WorkManager under the key `file_upload_progress` as a double. The value is
     * passed through as the repository reports it, with no change of scale.
     */
    private fun publishUploadProgress(progress: Double) {
        setProgressAsync(Data.Builder().putDouble("file_upload_progress", progress).build())
    }
}
