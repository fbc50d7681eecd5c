/*
 * Reads one theme by id and upserts themes in batches, mapping the embedded light and dark colour
 * pairs to their prefixed columns by hand. SubsSettingsDao reaches themes through theme, so a
 * theme missing from the table comes back as null there too.
 */
package sns.data.db.subs

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Reads and writes subs_themes.
 */
class SubsThemesDao(@JvmField val database: RoomDatabase) {

    /**
     * Returns null when no theme has that id.
     */
    fun theme(themeId: String): SubsThemeEntity? =
        database.query(SimpleSQLiteQuery("SELECT * FROM subs_themes WHERE theme_id = ?", arrayOf(themeId))).use { c ->
            if (c.moveToFirst()) read(c) else null
        }

    /**
     * Writes the whole list in one transaction; each theme replaces any stored theme with the same
     * theme_id.
     */
    fun insertOrUpdate(themes: List<SubsThemeEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (theme in themes) {
                val values = ContentValues()
                values.put("theme_id", theme.themeId)
                values.put("light_color_surface_hex", theme.light.surfaceHex)
                values.put("light_color_on_surface_hex", theme.light.onSurfaceHex)
                // A theme without dark colours writes NULL to both dark columns.
                values.put("dark_color_surface_hex", theme.dark?.surfaceHex)
                values.put("dark_color_on_surface_hex", theme.dark?.onSurfaceHex)
                db.insert("subs_themes", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    private fun read(c: Cursor): SubsThemeEntity {
        // The dark indexes are fetched up front because both columns are checked for NULL before
        // either is read. When both are NULL, as insertOrUpdate writes for a null dark, dark comes
        // back as null.
        val darkSurface = c.getColumnIndexOrThrow("dark_color_surface_hex")
        val darkOnSurface = c.getColumnIndexOrThrow("dark_color_on_surface_hex")
        return SubsThemeEntity(
            c.getString(c.getColumnIndexOrThrow("theme_id")),
            SubsThemeColorEntity(
                c.getString(c.getColumnIndexOrThrow("light_color_surface_hex")),
                c.getString(c.getColumnIndexOrThrow("light_color_on_surface_hex"))
            ),
            if (c.isNull(darkSurface) && c.isNull(darkOnSurface)) null
            else SubsThemeColorEntity(c.getString(darkSurface), c.getString(darkOnSurface))
        )
    }
}
