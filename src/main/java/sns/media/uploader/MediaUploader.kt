/*
 * Defines the public upload API: three ways to start uploads of one or many URIs to a target, each
 * returning an Observable of UploadState. It also offers progress queries by target or by id,
 * progress of completion work, and cancelling every upload.
 */
package sns.media.uploader

import android.net.Uri
import androidx.core.util.Consumer
import androidx.work.OneTimeWorkRequest
import androidx.work.ListenableWorker
import io.reactivex.Observable
import java.util.UUID

interface MediaUploader {

    /**
     * If no uploadId is passed, each call draws a new random UUID. Pass your own id to look up
     * this upload later through progressFor.
     */
    fun upload(
        target: String,
        uri: Uri,
        uploadConfig: UploaderConfig = UploaderConfig(),
        clientCompletionWorkRequest: OneTimeWorkRequest? = null,
        uploadId: UUID = UUID.randomUUID()
    ): Observable<UploadState>

    fun upload(
        target: String,
        mediaUploads: List<MediaUpload>,
        uploadConfig: UploaderConfig = UploaderConfig(),
        bundledUploadId: String? = null,
        clientCompletionWorkRequest: OneTimeWorkRequest? = null
    ): Observable<UploadState>

    /**
     * Names the completion worker by its class instead of by a prebuilt request. requestModifier
     * receives the request builder to adjust it, and by default changes nothing.
     */
    fun <T : ListenableWorker> upload(
        target: String,
        mediaUploads: List<MediaUpload>,
        uploadConfig: UploaderConfig,
        bundledUploadId: String? = null,
        completionWorkerClazz: Class<T>,
        requestModifier: Consumer<OneTimeWorkRequest.Builder> = Consumer { })
            : Observable<UploadState>

    fun progressForTarget(target: String): Observable<UploadState>

    fun progressFor(uploadId: String): Observable<UploadState>

    fun completionProgress(
        target: String,
        bundledUploadId: String? = null
    ): Observable<List<CompletionProgress>>

    fun cancelAllUploads()

    companion object {
        const val TAG = "MediaUploader"
        const val TAG_BUNDLE_PREFIX = "bundle_"
        const val TAG_CLIENT_COMPLETION_WORKER = "client_completion_worker"
        const val MAX_UPLOAD_ATTEMPTS_COUNT = 10
    }
}
