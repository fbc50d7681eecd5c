/*
 * Models the events one upload item reports: progress updates, cancellation, completion with a
 * media id and URL, and errors. Two error subclasses add an already-exists case and a case that
 * carries a size limit in bytes.
 */
package sns.media.uploader

sealed class UploadState {

    /**
     * Because `is Error` also matches AlreadyExists and SizeExceeded, every error subclass is
     * terminal, and Update is the only non-terminal state.
     */
    internal fun isTerminalState() = this is Completed
            || this is Cancelled
            || this is Error

    data class Update(val uploadItemId: String, val progress: Double, val uploadBundleId: String?) : UploadState()
    data class Cancelled(val uploadItemId: String, val uploadBundleId: String?) : UploadState()
    data class Completed constructor(val uploadItemId: String, val mediaId: String, val url: String?, val uploadBundleId: String?) : UploadState()
    open class Error(val uploadItemId: String, open val reason: String, val uploadBundleId: String?) : UploadState()
    class AlreadyExists(uploadItemId: String, reason: String, uploadBundleId: String?) : Error(uploadItemId, reason, uploadBundleId)

    class SizeExceeded(uploadItemId: String, reason: String, uploadBundleId: String?, val sizeLimitBytes: Long) : Error(uploadItemId, reason, uploadBundleId)

}
