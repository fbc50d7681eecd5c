package sns.data.db.subs

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat colour theme; [dark] is null for a theme that has no dark colours.
 */
@Entity(tableName = "subs_themes")
data class SubsThemeEntity(
    @PrimaryKey
    @ColumnInfo(name = "theme_id")
    val themeId: String,
    @Embedded(prefix = "light_color_")
    val light: SubsThemeColorEntity,
    @Embedded(prefix = "dark_color_")
    val dark: SubsThemeColorEntity?
)
