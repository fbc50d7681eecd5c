/*
 * Looks up and upserts one value per user and key in subs_metadata with raw SQL on the Room
 * database. A read returns the matching row or null. A write replaces any row with the same
 * primary key.
 */
package sns.data.db.subs

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Reads and writes subs_metadata.
 */
class SubsMetadataDao(@JvmField val database: RoomDatabase) {

    /**
     * userId and key are bound as arguments, and `key` is quoted because KEY is an SQLite keyword.
     * use closes the cursor even when reading throws.
     */
    fun get(userId: String, key: String): SubsMetadataEntity? =
        database.query(SimpleSQLiteQuery("SELECT * FROM subs_metadata WHERE user_id = ? AND `key` = ?", arrayOf(userId, key))).use { c ->
            if (c.moveToFirst()) {
                SubsMetadataEntity(
                    c.getString(c.getColumnIndexOrThrow("user_id")),
                    c.getString(c.getColumnIndexOrThrow("key")),
                    c.getString(c.getColumnIndexOrThrow("value"))
                )
            } else {
                // No row for the pair gives null; the (user_id, key) primary key lets at most one
                // row match.
                null
            }
        }

    fun insertOrUpdate(entity: SubsMetadataEntity) {
        val values = ContentValues()
        values.put("user_id", entity.userId)
        values.put("key", entity.key)
        values.put("value", entity.value)
        database.runInTransaction {
            // CONFLICT_REPLACE removes any row with the same user_id and key before inserting, so
            // the call inserts or overwrites.
            database.openHelper.writableDatabase.insert("subs_metadata", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }
}
