/*
 * Runs a WorkManager job that, for one upload id, turns the stored original media into the file to
 * upload and records that file's path in storage. createWork checks the input, waits on
 * initialize, loads the upload record and passes only PENDING uploads to doWork. doWork either
 * keeps the original URI or, for photos with compression on and an image config, writes a
 * processed copy to a temp file. The failure cases the code checks for end in Result.success
 * carrying error data rather than Result.failure, and some are also recorded through
 * storage.uploadFailed. The companion builds the matching request with its input keys and tags.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.core.net.toUri
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.meetme.utils.rxjava.andThenJust
import com.meetme.utils.rxjava.now
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.di.Injector
import io.wondrous.sns.util.isPhotoFile
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.media.processor.ImageProcessingParams
import sns.media.processor.ImageProcessor
import sns.media.uploader.MediaUploadComponent
import sns.media.uploader.UploaderConfig
import sns.media.uploader.data.MediaUploaderStorage
import sns.media.uploader.data.State
import sns.media.uploader.internal.fileExtension
import sns.media.uploader.internal.generateTempFileName

/**
 * processor and storage are lateinit and are read only inside chains that start after initialize
 * completes, so touching them earlier would throw.
 */
internal class MediaProcessingWorker2(
    context: Context,
    params: WorkerParameters
) : ServiceAwaitingInjectableWorker<MediaProcessingWorker2, MediaUploadComponent>(
                    context,
                    params,
                    MediaUploadComponent::class.java
) {

    /**
     * Writes the processed image into a temp file; used only for photo uploads with compression on
     * and an image config.
     */
    @Inject
    internal lateinit var processor: ImageProcessor

    // Keeps the upload records (file path, state, errors)
    @Inject
    internal lateinit var storage: MediaUploaderStorage

    override var injector: Injector<MediaProcessingWorker2> = Injector { component.inject(it) }

    /**
     * The path is chosen inside fromCallable, so any exception thrown there becomes an error that
     * onErrorResumeNext turns into a stored failure plus a success result. fileExtension runs
     * before the compressData check, so an unknown file type fails the upload even when
     * compression is off.
     */
    private fun doWork(processingParams: ProcessingParams): Single<Result> {
        return Single.fromCallable {
            val originalUri = processingParams.originalUri
            val type = fileExtension(applicationContext, originalUri)
                    ?: throw IllegalStateException("Can't' define file type for $originalUri")
            // Three of the four branches pass the original URI through unchanged: compression off,
            // a non-photo type, or a photo without imageUploadConfig.
            if (!processingParams.compressData) {
                processingParams.originalUri.toString()
            } else if (type.isPhotoFile()) {
                val config = processingParams.configuration.imageUploadConfig
                if (config == null) {
                    processingParams.originalUri.toString()
                } else {
                    val compressFormat = config.compressFormat
                    // A missing maxMpx means no megapixel limit, and a missing compressionQuality
                    // falls back to 0.95f; rotation normalization follows the config flag.
                    val imageParams = ImageProcessingParams(
                            config.maxMpx?.let { ImageProcessingParams.MpxConstraint.MaxMpx(it.toFloat()) }
                                    ?: ImageProcessingParams.MpxConstraint.NoConstraint,
                            compressFormat.toBitmapCompressFormat(),
                            config.compressionQuality ?: 0.95f,
                            config.normalizeRotation
                    )
                    // The temp file's extension follows the target compress format, not the source
                    // file's type.
                    val tempFileName = generateTempFileName(applicationContext, extension = compressFormat.defaultExtension())
                    val file = File(tempFileName)
                    // On any processing exception the partly written temp file is deleted,
                    // ignoring delete errors, and the original exception is rethrown so the error
                    // branch below records it.
                    try {
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        processor.process(originalUri, file, imageParams)
                    } catch (e: Exception) {
                        try {
                            file.delete()
                        } catch (e: Exception) {
                        }
                        throw e
                    }
                    // The processed file's URI, not the original, becomes the stored upload path.
                    file.toUri().toString()
                }
            } else {
                processingParams.originalUri.toString()
            }
        }
            // Store the path of the file to upload
            .flatMap { uploadFilePath ->
                storage.updateUploadFilePath(processingParams.uploadId, uploadFilePath)
                        .andThenJust(Result.success())
            }
            // Errors are reported as a successful result that carries the error data
            .onErrorResumeNext { throwable: Throwable ->
                val errorMessage = throwable.message
                        ?: "Unable to process file ${processingParams.originalUri} $throwable"
                // The message falls back to one naming the URI and the throwable when the
                // throwable has no message; the upload id ties the stored failure to the output
                // Data.
                val uploadError = UploadResult.Error(errorMessage, processingParams.uploadId)
                val attributedWork = uploadError
                        .asDataBuilder()
                        .addTimestamp().build()
                // The success result is emitted only after the failure has been written; if
                // uploadFailed itself errors, that error is what the Single emits.
                storage.uploadFailed(
                        processingParams.uploadId,
                        uploadError.toGson(),
                        now()
                ).andThenJust(Result.success(attributedWork))
            }
    }

    /**
     * Checks upload_id, then configuration, then the stored record, and returns a success result
     * with error data at the first check that fails.
     */
    override fun createWork(): Single<Result> {
        val uploadId = inputData.getString("upload_id")
        // Without an id nothing can be recorded in storage, so the error goes only into the output
        // Data, with the literal id "null", and initialize is not awaited.
        if (uploadId == null) {
            val exception = UploadResult.Error("upload_id input data should be provided",
                    "null")
            val failureWork = exception.asDataBuilder().addTimestamp()
                    .build()
            return Single.just(Result.success(failureWork))
        }
        val configuration = inputData.configuration
        // The id is known here, so the failure is also stored; Completable.defer keeps the storage
        // call from being built until initialize has completed.
        if (configuration == null) {
            val exception = UploadResult.Error("upload_configuration input data should be provided",
                    uploadId)
            val failureWork = exception.asDataBuilder().addTimestamp()
                    .build()

            return initialize
                    .andThen(Completable.defer {
                        storage.uploadFailed(
                                uploadId,
                                failureWork.errorData,
                                failureWork.eventTime
                        )
                    })
                    .andThenJust(Result.success(failureWork))
        }

        return initialize
                .andThen(Single.defer {
                    // Only the first emission of getUpload is used; singleOrError emits that one
                    // result and errors if getUpload completes without emitting.
                    storage
                            .getUpload(uploadId)
                            .take(1)
                            .flatMapSingle { option ->
                                if (option.isDefined) {
                                    val upload = option.get()
                                    // A record in any state other than PENDING is refused without
                                    // writing to storage; its error also gets orderInBatch through
                                    // withIndex.
                                    if (upload.state != State.PENDING) {
                                        val exception = UploadResult.Error(
                                                "Can't process an upload with ${upload.state.name} state",
                                                upload.uploadId
                                        ).withIndex(upload.orderInBatch)
                                        val failureWork = exception.asDataBuilder().addTimestamp()
                                                .build()

                                        Single.just(Result.success(failureWork))
                                    } else {
                                        // The actual processing is done here
                                        doWork(ProcessingParams(upload.uploadId, upload.originalUri,
                                                configuration, upload.compressData))
                                    }
                                } else {
                                    // A missing record is likewise reported only in the output
                                    // Data, not stored.
                                    val exception = UploadResult.Error("There is no upload data in the db", uploadId)
                                    val failureWork =
                                        exception.asDataBuilder().addTimestamp().build()
                                    Single.just(Result.success(failureWork))
                                }
                            }
                            .singleOrError()
                })
    }

    companion object {

        const val TAG = "MediaProcessingWorker2"
        private const val MEDIA_PROCESSOR_WORKER_TYPE_TAG = "media_processor2"

        /**
         * Example: uploadId "42", target "t" and tags ["x"] give the tags tagid_42, t and x, then
         * media_processor2 added in createWork. The configuration is serialized into
         * upload_configuration for the worker to read back.
         */
        fun create(
            target: String,
            uploadId: String,
            tags: List<String> = emptyList(),
            configuration: UploaderConfig
        ): OneTimeWorkRequest {
            val baseTags = arrayOf("tagid_$uploadId", target)
            val serializedConfig = UploadConfigSerializer.create().serializeConfig(configuration)
            val inputData = Data.Builder()
                    .putString("upload_id", uploadId)
                    .putString("upload_configuration", serializedConfig)
                    .build()
            val allTags = mutableListOf(*baseTags)
            allTags.addAll(tags)
            return createWork(inputData, allTags)
        }

        /**
         * Sets exponential backoff starting at 10000 ms; the media_processor2 tag is always added
         * last, after the caller's tags.
         */
        private fun createWork(inputData: Data? = null, tags: List<String>): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest.Builder(MediaProcessingWorker2::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            if (inputData != null) {
                builder.setInputData(inputData)
            }
            for (tag in tags) {
                builder.addTag(tag)
            }
            return builder.addTag(MEDIA_PROCESSOR_WORKER_TYPE_TAG).build()
        }
    }
}
