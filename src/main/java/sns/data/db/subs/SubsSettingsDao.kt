/*
 * Reads and upserts a user's subscriber settings row and pairs each row by hand with its theme
 * from SubsThemesDao. The read is a Room flowable that reruns its query after writes to
 * subs_settings or subs_themes, so a theme stored after its settings still reaches observers. A
 * write replaces the whole row keyed by user_id.
 */
package sns.data.db.subs

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Observable

/**
 * Reads and writes subs_settings.
 */
class SubsSettingsDao(@JvmField val database: RoomDatabase) {

    /**
     * Uses this DAO's database, so each theme lookup runs inside the settings query callback.
     */
    private val themesDao = SubsThemesDao(database)

    /**
     * The user's stored settings (none or one) with their theme, again after each write to
     * subs_settings or subs_themes.
     */
    fun settings(userId: String): Observable<List<SubsSettingsWithTheme>> =
        RxRoom.createFlowable(database, false, arrayOf("subs_settings", "subs_themes")) {
            // user_id is the primary key, so the list holds no row or one.
            database.query(SimpleSQLiteQuery("SELECT * FROM subs_settings WHERE user_id = ?", arrayOf(userId))).use { c ->
                val list = ArrayList<SubsSettingsWithTheme>(c.count)
                while (c.moveToNext()) {
                    // getLong reads a NULL as 0, so the nullable columns go through the helpers
                    // below to keep null apart from 0 or an empty value.
                    val settings = SubsSettingsEntity(
                        c.getString(c.getColumnIndexOrThrow("user_id")),
                        c.getString(c.getColumnIndexOrThrow("theme_id")),
                        c.getStringOrNull("group_name"),
                        c.getLongOrNull("group_name_updated_at"),
                        c.getStringOrNull("emojis"),
                        c.getLongOrNull("emojis_updated_at"),
                        c.getStringOrNull("note"),
                        c.getStringOrNull("heart_emoji"),
                        c.getLong(c.getColumnIndexOrThrow("updated_at"))
                    )
                    // A theme_id with no stored theme keeps the row with a null theme instead of
                    // dropping it.
                    list.add(SubsSettingsWithTheme(settings, themesDao.theme(settings.themeId)))
                }
                // The ArrayList is upcast to the read-only List type that the flowable emits.
                list as List<SubsSettingsWithTheme>
            }
        }.toObservable()

    /**
     * Every column is written, so a null field clears the stored value. updated_at takes the
     * entity's value, which defaults to the time the entity was built.
     */
    fun insertOrUpdate(entity: SubsSettingsEntity) {
        val values = ContentValues()
        values.put("user_id", entity.userId)
        values.put("theme_id", entity.themeId)
        values.put("group_name", entity.groupName)
        values.put("group_name_updated_at", entity.groupNameUpdatedAt)
        values.put("emojis", entity.emojis)
        values.put("emojis_updated_at", entity.emojisUpdatedAt)
        values.put("note", entity.note)
        values.put("heart_emoji", entity.heartEmoji)
        values.put("updated_at", entity.updatedAt)
        database.runInTransaction {
            database.openHelper.writableDatabase.insert("subs_settings", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    /**
     * Finds the column by name, throwing if it is missing, and returns null for an SQL NULL.
     */
    private fun android.database.Cursor.getStringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * Same lookup as getStringOrNull, but for integers, so a NULL timestamp stays null instead of
     * reading as 0.
     */
    private fun android.database.Cursor.getLongOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
}
