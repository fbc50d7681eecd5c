/*
 * Stores uploads through MediaUploaderDao and limits inserts and reads to the current user. The
 * user id is fetched once from the profile repository and replayed, so each insert or query waits
 * for it and then switches into the matching DAO call on the io scheduler. Reads stay live for as
 * long as the DAO streams emit, and each entity is mapped to an Upload. State changes are sent as
 * UploadStateUpdate values keyed by upload id.
 */
package sns.media.uploader.data

import com.meetme.utils.rxjava.mapIfDefinedOrElseEmptyOption

import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.data.SnsProfileRepository

import javax.inject.Inject

import sns.media.uploader.db.MediaFileUpdate
import sns.media.uploader.db.MediaUploadEntity
import sns.media.uploader.db.MediaUploaderDao
import sns.media.uploader.db.UploadStateUpdate
import sns.media.uploader.internal.MediaUploaderScope
import sns.option.Option
import sns.option.toOption

import io.reactivex.schedulers.Schedulers

@MediaUploaderScope
class TmgMediaUploaderStorage @Inject constructor(
    private val mediaUploaderDao: MediaUploaderDao,
    profileRepository: SnsProfileRepository
) : MediaUploaderStorage {

    // The current user's id, fetched once and shared by all subscribers
    private val currentUserId =
        profileRepository.currentUserId().take(1).replay(1).autoConnect()

    /**
     * Every request in the list gets the same user id and is inserted in one DAO call; if the user
     * id stream completes without a value, nothing is inserted and the Completable still
     * completes.
     */
    override fun addUploads(requests: List<UploadRequest>): Completable =
        currentUserId.switchMapCompletable { currentUserId ->
            val uploads = requests.map { it.toEntity(currentUserId) }
            mediaUploaderDao.insertUploads(uploads)
        }.subscribeOn(Schedulers.io())

    /**
     * Writes below address a row by upload id alone, without the user filter. They are not moved
     * to Schedulers.io(), so they run on the subscriber's scheduler.
     */
    override fun deleteUpload(uploadId: String): Completable =
        mediaUploaderDao.deleteUpload(uploadId)

    /**
     * defaultIfEmpty makes a DAO stream that completes without emitting still give one empty
     * Option, so subscribers get an answer instead of a bare completion.
     */
    override fun getUpload(uploadId: String): Observable<Option<Upload>> =
        currentUserId.switchMap { userId ->
            mediaUploaderDao.getUpload(uploadId, userId).mapIfDefinedOrElseEmptyOption { it.toUpload().toOption() }
                .defaultIfEmpty(Option.empty())
        }.subscribeOn(Schedulers.io())

    override fun getUploadsByBatchId(batchId: String): Observable<List<Upload>> =
        currentUserId.switchMap { userId ->
            mediaUploaderDao.getBatchUploads(batchId, userId).map { list -> list.map { it.toUpload() } }
        }.subscribeOn(Schedulers.io())

    override fun getUploadsByTarget(target: String): Observable<List<Upload>> =
        currentUserId.switchMap { userId ->
            mediaUploaderDao.getTargetUploads(target, userId).map { it.map { entity -> entity.toUpload() } }
        }.subscribeOn(Schedulers.io())

    override fun updateUploadFilePath(uploadId: String, filePath: String?): Completable =
        mediaUploaderDao.updateMediaFile(MediaFileUpdate(uploadId, filePath))

    /**
     * Each progress report also passes UPLOADING as the state, so the first report moves a PENDING
     * row into UPLOADING.
     */
    override fun updateUploadProgress(uploadId: String, progress: Double): Completable =
        mediaUploaderDao.updateUploadState(
            UploadStateUpdate(
                uploadId = uploadId,
                state = State.UPLOADING.toState(),
                progress = progress
            )
        )

    /**
     * Completion sets progress to 1.0 and records the given media id and URL along with the finish
     * time.
     */
    override fun uploadCompleted(uploadId: String, mediaId: String, mediaUrl: String?, finishedAt: Long): Completable =
        mediaUploaderDao.updateUploadState(
            UploadStateUpdate(
                uploadId = uploadId,
                state = MediaUploadEntity.State.COMPLETED,
                progress = 1.0,
                finishedAt = finishedAt,
                mediaId = mediaId,
                mediaUrl = mediaUrl
            )
        )

    /**
     * Failure resets progress to 0.0 and keeps the reason in resultData, which is read back later
     * as errorData.
     */
    override fun uploadFailed(uploadId: String, reason: String?, finishedAt: Long): Completable =
        mediaUploaderDao.updateUploadState(
            UploadStateUpdate(
                uploadId = uploadId,
                state = MediaUploadEntity.State.ERROR,
                resultData = reason,
                progress = 0.0,
                finishedAt = finishedAt
            )
        )
}
