/*
 * Room row of the relations table keyed by user_id, where the following and blocked flags are
 * nullable.
 */
package sns.data.db.profile

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "relations")
data class RelationsEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "following")
    val following: Boolean?,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean?
) {
    /**
     * A null flag reads as false, so callers always get a plain Boolean.
     */
    val isFollowingOrDefault: Boolean
        get() = following ?: false

    val isBlockedOrDefault: Boolean
        get() = blocked ?: false
}
