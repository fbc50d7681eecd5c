/*
 * Defines the media_upload Room table, with one row per upload keyed by upload_id. Each row
 * records its owner, target, batch and source Uri. State, progress, result and finish columns
 * start at defaults suited to a new pending upload.
 */
package sns.media.uploader.db

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * originalUri is stored as text through the database Uri converter. mediaId, mediaUrl and
 * uploadFilePath have no defaults, so callers must pass them even when null.
 */
@Entity(tableName = "media_upload")
data class MediaUploadEntity(
    @ColumnInfo(name = "upload_id")
    @PrimaryKey
    val uploadId: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "target")
    val target: String,

    @ColumnInfo(name = "original_uri")
    val originalUri : Uri,
    @ColumnInfo(name = "upload_file_path")
    val uploadFilePath: String?,

    @ColumnInfo(name = "state")
    val state: State = State.PENDING,
    @ColumnInfo(name = "result_data")
    val resultData: String? = null,
    @ColumnInfo(name = "progress")
    val progress: Double = 0.0,
    @ColumnInfo(name = "finished_at")
    val finishedAt: Long = 0,
    @ColumnInfo(name = "media_id")
    val mediaId: String?,
    @ColumnInfo(name = "media_url")
    val mediaUrl: String?,
    @ColumnInfo(name = "batch_id")
    val batchId: String,
    @ColumnInfo(name = "order_in_batch")
    val orderInBatch: Int = 0,
    @ColumnInfo(name = "compress_data")
    val compressData: Boolean = true,
) {
    /**
     * Each state is stored as its serializeValue integer, not its ordinal or name, so these
     * numbers must stay fixed for existing rows to read back correctly.
     */
    enum class State(val serializeValue: Int) {
        PENDING(0),
        UPLOADING(1),
        ERROR(2),
        CANCELLED(3),
        COMPLETED(4)
    }
}
