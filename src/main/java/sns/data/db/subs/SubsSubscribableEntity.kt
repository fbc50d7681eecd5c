package sns.data.db.subs

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Whether the user may subscribe to the streamer, one row per pair; [updatedAt] is when it was
 * stored, in milliseconds.
 */
@Entity(tableName = "subs_subscribable", primaryKeys = ["user_id", "streamer_id"])
data class SubsSubscribableEntity(
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "streamer_id")
    val streamerId: String,
    @ColumnInfo(name = "subscribable")
    val subscribable: Boolean,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis()
)
