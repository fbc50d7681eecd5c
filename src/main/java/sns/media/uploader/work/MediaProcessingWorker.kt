/*
 * Prepares a picked media file before it is uploaded. createWork checks for the upload id, uri and
 * configuration inputs, waits for initialization, and then runs doWork. For photo files with an
 * image config, doWork compresses the image into a temp file and passes the input data on with the
 * uri replaced. Every failure, from a missing input to a processing exception, is returned as a
 * success carrying error_type 5 and an error_message. Because the result is a success, the work
 * chained after this job still runs and can read the error. The companion builds the request with
 * the tags and backoff policy.
 */
package sns.media.uploader.work

import android.content.Context
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.reactivex.Single
import io.wondrous.sns.di.Injector
import io.wondrous.sns.util.isPhotoFile
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.media.processor.ImageProcessingParams
import sns.media.processor.ImageProcessor
import sns.media.uploader.ImageUploadConfig
import sns.media.uploader.MediaUploadComponent
import sns.media.uploader.UploaderConfig
import sns.media.uploader.internal.fileExtension
import sns.media.uploader.internal.generateTempFileName

class MediaProcessingWorker(context: Context, params: WorkerParameters) :
    ServiceAwaitingInjectableWorker<MediaProcessingWorker, MediaUploadComponent>(context, params, MediaUploadComponent::class.java) {

    @Inject
    internal lateinit var processor: ImageProcessor

    override fun createWork(): Single<ListenableWorker.Result> {
        // A missing input yields a success carrying error data rather than a failure, so chained
        // work still runs. Without an id, "upload_id" is set to the literal text "null".
        val uploadId = inputData.getString("upload_id") ?: return Single.just(ListenableWorker.Result.success(workDataOf(
                "error_type" to 5,
                "upload_id" to "null",
                "error_message" to "upload_id input data should be provided"
        )))
        val uri = inputData.getString("uri") ?: return Single.just(ListenableWorker.Result.success(workDataOf(
                "error_type" to 5,
                "upload_id" to uploadId,
                "error_message" to "uri input data should be provided"
        )))

        val configuration = inputData.configuration ?: return Single.just(ListenableWorker.Result.success(workDataOf(
                "error_type" to 5,
                "upload_id" to uploadId,
                "error_message" to "upload_configuration input data should be provided"
        )))

        // defer postpones building the doWork Single until subscription, which happens only after
        // initialize completes, so the injected processor is ready by then.
        return initialize.andThen(Single.defer { doWork(uploadId, uri, configuration) })
    }

    private fun doWork(uploadId: String, uriString: String, configuration: UploaderConfig): Single<ListenableWorker.Result> =
        Single.fromCallable {
            val imageUri = Uri.parse(uriString)
            // error() throws an IllegalStateException; onErrorReturn below turns it into the
            // error_type 5 payload.
            val fileExtension = fileExtension(applicationContext, imageUri) ?: error("Can't' define file type for $uriString")
            val workResult = if (fileExtension.isPhotoFile()) {
                configuration.imageUploadConfig?.let { config ->
                    // Perform image compression
                    val format = config.compressFormat
                    // A null maxMpx means no size limit. For example, a maxMpx of 12 becomes
                    // MaxMpx(12.0f).
                    val constraint = config.maxMpx?.let { ImageProcessingParams.MpxConstraint.MaxMpx(it.toFloat()) } ?: ImageProcessingParams.MpxConstraint.NoConstraint
                    // Quality defaults to 0.95 when the config leaves it null.
                    val quality = config.compressionQuality ?: 0.95f
                    val params = ImageProcessingParams(constraint, format.toBitmapCompressFormat(), quality, config.normalizeRotation)
                    // The temp file's extension follows the target compress format, not the source
                    // file's type.
                    val compressedFilePath = generateTempFileName(applicationContext, extension = format.defaultExtension())
                    val compressedFile = File(compressedFilePath)
                    try {
                        if (!compressedFile.exists()) compressedFile.createNewFile()
                        processor.process(imageUri, compressedFile, params)
                    } catch (e: Exception) {
                        // Removes the partial output before rethrowing. Errors from the delete are
                        // swallowed so that the original exception is what reaches onErrorReturn.
                        try {
                            compressedFile.delete()
                        } catch (ignored: Exception) {
                        }
                        throw e
                    }
                    val compressedFileUri = Uri.fromFile(compressedFile)
                    // putAll keeps every input key, such as upload_id and upload_configuration.
                    // Only uri is overwritten to point at the compressed file, and delete_file is
                    // set to true, which the other paths never set.
                    ListenableWorker.Result.success(Data.Builder()
                            .putAll(inputData)
                            .putString("uri", compressedFileUri.toString())
                            .putBoolean("delete_file", true)
                            .build())
                } ?: ListenableWorker.Result.success(Data.Builder().putAll(inputData).build())
            } else {
                // Non-photo files pass through with their input data unchanged.
                ListenableWorker.Result.success(Data.Builder().putAll(inputData).build())
            }
            workResult
        }
            .onErrorReturn { ex ->
                ListenableWorker.Result.success(workDataOf(
                        "error_type" to 5,
                        "upload_id" to uploadId,
                        "error_message" to ex.message.toString()
                ))
            }

    /**
     * Fills the processor field through the component provided by the base class. This must happen
     * before doWork uses processor.
     */
    override var injector: Injector<MediaProcessingWorker> = Injector {
        component.inject(it)
    }

    companion object {
        const val MEDIA_PROCESSOR_WORKER_TYPE_TAG = "media_processor"
        const val TAG = "MediaProcessingWorker"

        private val DEFAULT_IMAGE_COMPRESS_FORMAT = ImageUploadConfig.CompressFormat.JPG

        fun create(
            uri: Uri,
            target: String,
            uploadId: String,
            tags: List<String> = emptyList(),
            configuration: UploaderConfig
        ): OneTimeWorkRequest {
            // The "tagid_" tag lets this work be found by upload id, and the target tag groups it
            // by destination. The caller's tags and the media_processor tag are added as well.
            val uploadTags = listOf(
                "tagid_$uploadId",
                target
            )
            // The config is stored as a serialized string because WorkManager Data holds only
            // simple values.
            val configSerialized: String = UploadConfigSerializer.create().serializeConfig(configuration)
            val data = Data.Builder()
                    .putString("uri", uri.toString())
                    .putString("upload_id", uploadId)
                    .putString("upload_configuration", configSerialized)
                    .build()
            return createWork(data, uploadTags + tags)
        }

        /**
         * A null inputData leaves the request without input. Retries use exponential backoff
         * starting at 10 s.
         */
        private fun createWork(inputData: Data? = null, tags: List<String>): OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(MediaProcessingWorker::class.java)
                    .apply { inputData?.let { setInputData(it) } }
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000, TimeUnit.MILLISECONDS)
                    .apply { tags.forEach(this::addTag) }
                    .addTag(MEDIA_PROCESSOR_WORKER_TYPE_TAG)
                    .build()
    }
}
