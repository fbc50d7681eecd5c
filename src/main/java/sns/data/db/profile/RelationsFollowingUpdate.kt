/*
 * Carries only user_id and a non-null following flag for a relations row.
 */
package sns.data.db.profile

import androidx.room.ColumnInfo

data class RelationsFollowingUpdate(
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "following")
    val following: Boolean
)
