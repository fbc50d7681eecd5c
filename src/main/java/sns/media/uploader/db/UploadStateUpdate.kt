/*
 * Holds one upload's new state, progress and optional outcome, with each property bound to a Room
 * column name.
 */
package sns.media.uploader.db

import androidx.room.ColumnInfo

/**
 * finishedAt defaults to 0; the other optional fields default to null.
 */
data class UploadStateUpdate(
    @ColumnInfo(name = "upload_id") val uploadId: String,
    @ColumnInfo(name = "state") val state: MediaUploadEntity.State,
    @ColumnInfo(name = "result_data") val resultData: String? = null,
    @ColumnInfo(name = "progress") val progress: Double,
    @ColumnInfo(name = "finished_at") val finishedAt: Long = 0,
    @ColumnInfo(name = "media_id") val mediaId: String? = null,
    @ColumnInfo(name = "media_url") val mediaUrl: String? = null
)
