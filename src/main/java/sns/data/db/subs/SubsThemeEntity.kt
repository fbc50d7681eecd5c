package sns.data.db.subs

import androidx.room.Entity

/**
 * A chat colour theme; [dark] is null for a theme that has no dark colours.
 */
@Entity(tableName = "subs_themes", primaryKeys = ["theme_id"])
data class SubsThemeEntity(
    val themeId: String,
    val light: SubsThemeColorEntity,
    val dark: SubsThemeColorEntity?
)
