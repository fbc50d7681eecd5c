package sns.media.uploader.work

/**
 * Holds the string keys and integer codes that workers use to read and write WorkManager Data.
 */
object WorkerDataKeys {
    // Keys
    const val WORKER_BUNDLE_ID_PREFIX = "bundle_"
    /**
     * This prefix and the bundle prefix before it are prefixes rather than complete keys.
     */
    const val WORKER_TAG_ID_PREFIX = "tagid_"
    const val UPLOAD_FILE_SIZE_LIMIT_KEY = "upload_file_size_limit"
    /**
     * Written by addTimestamp and read by eventTime.
     */
    const val COMPLETION_TIME_DATA_KEY = "completion_time"
    const val URI_DATA_KEY = "uri"
    const val TARGET_DATA_KEY = "target"
    const val UPLOAD_ID_DATA_KEY = "upload_id"
    const val UPLOADED_MEDIA_IDS_DATA_KEY = "media_ids"
    const val MEDIA_ID_DATA_KEY = "media_id"
    const val MEDIA_URL_DATA_KEY = "url"
    const val FILE_UPLOAD_PROGRESS_DATA_KEY = "file_upload_progress"
    const val UPLOAD_ORDER_IDX_DATA_KEY = "upload_order_idx"
    /**
     * This key holds one serialized UploadResult, read by uploadResult and errorData;
     * UPLOAD_RESULTS_DATA_KEY is a separate key.
     */
    const val UPLOAD_RESULT_DATA_KEY = "single_upload_res"
    const val UPLOAD_RESULTS_DATA_KEY = "upload_res"
    /**
     * The configuration extension deserializes the value under this key.
     */
    const val MEDIA_UPLOAD_CONFIGURATION_DATA_KEY = "upload_configuration"
    const val MEDIA_UPLOADER_TAG = "media_uploader"
    const val UPLOAD_CHUNK_SIZE_DATA_KEY = "chunk_size"
    const val MAX_ATTEMPTS_COUNT_DATA_KEY = "max_attempts"
    /**
     * deleteTemporaryFile reads this flag and treats a missing entry as false.
     */
    const val DELETE_TEMPORARY_FILE_FLAG_KEY = "delete_file"

    // Error results
    const val ERROR_REASON_KEY = "error_reason_key"
    /**
     * The error codes below are distinct integers from 0 to 5, kept apart from the string reason
     * and message keys.
     */
    const val ERROR_CODE_DATA_KEY = "error_type"
    const val ERROR_TYPE_NO_ERROR = 0
    const val ERROR_TYPE_SIZE_EXCEEDED_VALUE = 1
    const val ERROR_TYPE_ALREADY_EXISTS_VALUE = 2
    const val ERROR_TYPE_MAX_ATTEMPTS = 3
    const val ERROR_TYPE_SECURITY = 4
    const val ERROR_TYPE_GENERIC = 5
    const val ERROR_MESSAGE_DATA_KEY = "error_message"
}
