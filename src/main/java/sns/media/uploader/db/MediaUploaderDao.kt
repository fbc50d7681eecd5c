/*
 * Room DAO for media_upload that returns RxJava types. Queries are scoped by upload_id, target or
 * batch_id together with user_id. Inserts fail on duplicate keys, and updates write only the
 * columns carried by small update objects, keyed by upload_id.
 */
package sns.media.uploader.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Maybe
import sns.option.Option
import sns.option.toOption

@Dao
abstract class MediaUploaderDao {
    /**
     * A list query lets getUpload see a missing row as an empty list rather than as no emission.
     */
    @Query("SELECT * FROM media_upload WHERE upload_id = :uploadId AND user_id = :userId")
    internal abstract fun uploadInternal(uploadId: String, userId: String): Observable<List<MediaUploadEntity>>

    /**
     * The first element becomes an Option, so a missing row emits empty. distinctUntilChanged
     * drops repeats when Room re-emits an unchanged row after other table writes.
     */
    fun getUpload(uploadId: String, userId: String): Observable<Option<MediaUploadEntity>> =
        uploadInternal(uploadId, userId).map { it.firstOrNull().toOption() }.distinctUntilChanged()

    /**
     * The Maybe completes without a value when no row matches.
     */
    @Query("SELECT * FROM media_upload WHERE upload_id = :uploadId AND user_id = :userId")
    internal abstract fun uploadMaybe(uploadId: String, userId: String): Maybe<MediaUploadEntity>

    @Query("SELECT * FROM media_upload WHERE target = :targetId AND user_id = :userId")
    abstract fun getTargetUploads(targetId: String, userId: String): Observable<List<MediaUploadEntity>>

    @Query("SELECT * FROM media_upload WHERE batch_id = :batchId AND user_id = :userId")
    abstract fun getBatchUploads(batchId: String, userId: String): Observable<List<MediaUploadEntity>>

    /**
     * ABORT makes the Completable fail when upload_id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertUpload(uploadEntity: MediaUploadEntity): Completable

    /**
     * Under ABORT, any duplicate key in the list fails the whole call.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertUploads(uploadEntity: List<MediaUploadEntity>): Completable


    /**
     * Room writes only the fields of the update object, matched by column name, to the row whose
     * upload_id equals its key.
     */
    @Update(entity = MediaUploadEntity::class)
    abstract fun updateUploadState(update: UploadStateUpdate) : Completable

    @Update(entity = MediaUploadEntity::class)
    abstract fun updateMediaFile(update: MediaFileUpdate) : Completable

    /**
     * Unlike the queries, this deletes by upload_id alone, with no user_id filter.
     */
    @Query("DELETE FROM media_upload WHERE upload_id = :uploadId")
    abstract fun deleteUpload(uploadId: String): Completable


}
