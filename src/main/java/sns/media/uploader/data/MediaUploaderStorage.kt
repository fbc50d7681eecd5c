/*
 * Declares how media uploads are stored: callers insert requests, read one upload or lists by
 * batch or target as observable streams, and record the file path, progress, completion, failure
 * or deletion as Completables.
 */
package sns.media.uploader.data

import io.reactivex.Completable
import io.reactivex.Observable
import sns.option.Option

interface MediaUploaderStorage {

    fun addUploads(requests: List<UploadRequest>): Completable

    fun getUpload(uploadId: String): Observable<Option<Upload>>

    fun getUploadsByBatchId(batchId: String): Observable<List<Upload>>

    fun getUploadsByTarget(target: String): Observable<List<Upload>>

    fun updateUploadFilePath(uploadId: String, filePath: String?): Completable

    /**
     * Progress is 0.0 when the caller leaves it out.
     */
    fun updateUploadProgress(uploadId: String, progress: Double = 0.0): Completable

    fun uploadCompleted(uploadId: String, mediaId: String, mediaUrl: String?, finishedAt: Long): Completable

    fun uploadFailed(uploadId: String, reason: String?, finishedAt: Long): Completable

    fun deleteUpload(uploadId: String): Completable
}
