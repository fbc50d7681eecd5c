package sns.data.db.subs

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A value kept about a user's stored subscriptions, under its key.
 */
@Entity(tableName = "subs_metadata", primaryKeys = ["user_id", "key"])
data class SubsMetadataEntity(
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String
)
