/*
 * Provides extension helpers that move upload results, uploader configuration and completion
 * timestamps into and out of WorkManager Data, using the keys in WorkerDataKeys. Readers return
 * null or a default instead of throwing when a value is missing or cannot be parsed.
 */
package sns.media.uploader.work

import androidx.work.Data
import com.meetme.utils.rxjava.now
import sns.media.processor.ImageProcessingParams
import sns.media.uploader.ImageUploadConfig
import sns.media.uploader.UploaderConfig

// Stores the current time as the completion time of the work
fun Data.Builder.addTimestamp(): Data.Builder =
    this.also {
        val eventTimeMillis = now()
        putLong(WorkerDataKeys.COMPLETION_TIME_DATA_KEY, eventTimeMillis)
    }

internal fun UploadResult.asDataBuilder(): Data.Builder =
    Data.Builder().apply {
        // this@asDataBuilder is required because inside apply the bare receiver is the
        // Data.Builder, not the UploadResult.
        putString(WorkerDataKeys.UPLOAD_RESULT_DATA_KEY, this@asDataBuilder.toGson())
    }

fun ImageUploadConfig.CompressFormat.defaultExtension(): String {
    return when (this) {
        ImageUploadConfig.CompressFormat.JPG -> "jpg"
        ImageUploadConfig.CompressFormat.PNG -> "png"
    }
}

/**
 * Returns the raw serialized result string stored under the same key that uploadResult parses,
 * without any parsing.
 */
val Data.errorData: String? get() = getString(WorkerDataKeys.UPLOAD_RESULT_DATA_KEY)

internal val Data.uploadResult: UploadResult?
    get() = getString(WorkerDataKeys.UPLOAD_RESULT_DATA_KEY)?.let {
        UploadResult.parse(it)
    }

/**
 * Builds a new serializer on every access and returns null both when the key is absent and when
 * deserialization throws.
 */
val Data.configuration: UploaderConfig?
    get() = getString(WorkerDataKeys.MEDIA_UPLOAD_CONFIGURATION_DATA_KEY)?.let {
        val serializer = UploadConfigSerializer.create()
        try {
            serializer.deserialize(it)
        } catch (e: Exception) {
            null
        }
    }

/**
 * When no completion time was stored, this falls back to the current time, so repeated reads of
 * such Data give different values.
 */
val Data.eventTime: Long
    get() = getLong(WorkerDataKeys.COMPLETION_TIME_DATA_KEY, now())

val Data.deleteTemporaryFile: Boolean
    get() = getBoolean(WorkerDataKeys.DELETE_TEMPORARY_FILE_FLAG_KEY, false)

/**
 * The when expression must cover every CompressFormat constant, so adding one fails to compile
 * until it is mapped here and in defaultExtension.
 */
fun ImageUploadConfig.CompressFormat.toBitmapCompressFormat(): ImageProcessingParams.CompressFormat {
    return when (this) {
        ImageUploadConfig.CompressFormat.JPG -> ImageProcessingParams.CompressFormat.JPEG
        ImageUploadConfig.CompressFormat.PNG -> ImageProcessingParams.CompressFormat.PNG
    }
}
