package sns.data.db.subs

import androidx.room.ColumnInfo

/**
 * The two colours of a chat theme in one mode, as hex strings.
 */
data class SubsThemeColorEntity(
    @ColumnInfo(name = "surface_hex")
    val surfaceHex: String,
    @ColumnInfo(name = "on_surface_hex")
    val onSurfaceHex: String
)
