package sns.data.db.subs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A streamer's subscriber settings, one row per streamer; times are in milliseconds.
 */
@Entity(tableName = "subs_settings")
data class SubsSettingsEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "theme_id")
    val themeId: String,
    @ColumnInfo(name = "group_name")
    val groupName: String?,
    @ColumnInfo(name = "group_name_updated_at")
    val groupNameUpdatedAt: Long?,
    @ColumnInfo(name = "emojis")
    val emojis: String?,
    @ColumnInfo(name = "emojis_updated_at")
    val emojisUpdatedAt: Long?,
    @ColumnInfo(name = "note")
    val note: String?,
    @ColumnInfo(name = "heart_emoji")
    val heartEmoji: String?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis()
)
