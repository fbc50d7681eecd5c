/*
 * Holds upload_id with media_id and media_url under media_upload column names, a shape for partial
 * Room updates.
 */
package sns.media.uploader.db

import androidx.room.ColumnInfo

data class MediaDataUpdate(
    @ColumnInfo(name = "upload_id")
    val uploadId: String,
    @ColumnInfo(name = "media_id")
    val mediaId: String?,
    @ColumnInfo(name = "media_url")
    val mediaUrl: String?
)
