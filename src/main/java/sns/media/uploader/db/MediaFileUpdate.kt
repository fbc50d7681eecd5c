/*
 * A partial row used by updateMediaFile that rewrites upload_file_path for the matching upload_id;
 * a null path clears the column.
 */
package sns.media.uploader.db

import androidx.room.ColumnInfo

data class MediaFileUpdate(
    @ColumnInfo(name = "upload_id")
    val uploadId: String,
    @ColumnInfo(name = "upload_file_path")
    val filePath: String?,
)
