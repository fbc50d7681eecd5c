package sns.data.db.moments

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * type and data are stored as plain strings, one row per moment_id.
 */
@Entity(tableName = "moment_share_data")
data class MomentShareDataEntity(
    @ColumnInfo(name = "moment_id")
    @PrimaryKey
    val momentId: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "data")
    val data: String
)
