/*
 * Holds a user's subscription rows through three calls: a one-shot read, a delete of all of one
 * user's rows and a batch insert. Replacing a list means calling deleteAll and then insert;
 * SubscriptionsDao does both in one transaction, so a reader does not see the list half replaced.
 */
package sns.data.db.subs

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Reads and writes subs_subscriptions.
 */
class SubsSubscriptionsDao(@JvmField val database: RoomDatabase) {

    /**
     * Reads synchronously on the calling thread and returns an empty list when the user has no
     * rows.
     */
    fun subscriptions(userId: String): List<SubsSubscriptionEntity> =
        database.query(SimpleSQLiteQuery("SELECT * FROM subs_subscriptions WHERE user_id = ?", arrayOf(userId))).use { c ->
            val list = ArrayList<SubsSubscriptionEntity>(c.count)
            while (c.moveToNext()) {
                // The two nullable columns have their indexes fetched once per row, so isNull and
                // getString check the same column.
                val streamerId = c.getColumnIndexOrThrow("streamer_id")
                val badgeType = c.getColumnIndexOrThrow("badge_type")
                // canceled and renewable are stored as integers; non-zero reads as true.
                list.add(
                    SubsSubscriptionEntity(
                        c.getString(c.getColumnIndexOrThrow("user_id")),
                        if (c.isNull(streamerId)) null else c.getString(streamerId),
                        c.getString(c.getColumnIndexOrThrow("sku")),
                        c.getLong(c.getColumnIndexOrThrow("expires_at")),
                        c.getString(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("canceled")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("renewable")) != 0,
                        if (c.isNull(badgeType)) null else c.getString(badgeType),
                        c.getInt(c.getColumnIndexOrThrow("duration"))
                    )
                )
            }
            list
        }

    /**
     * Removes every row of the user, including premium rows with a null streamer_id.
     */
    fun deleteAll(userId: String) {
        database.runInTransaction {
            database.openHelper.writableDatabase.delete("subs_subscriptions", "user_id = ?", arrayOf(userId))
        }
    }

    /**
     * All rows go in one transaction, so a failure part way rolls back the whole batch; an empty
     * list writes nothing.
     */
    fun insert(items: List<SubsSubscriptionEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (item in items) {
                val values = ContentValues()
                values.put("user_id", item.userId)
                values.put("streamer_id", item.streamerId)
                values.put("sku", item.sku)
                values.put("expires_at", item.expiresAt)
                values.put("type", item.type)
                values.put("canceled", item.canceled)
                values.put("renewable", item.renewable)
                values.put("badge_type", item.badgeType)
                values.put("duration", item.duration)
                // Rows with the same user_id and sku replace each other, so a duplicate sku in
                // items keeps only the last one.
                db.insert("subs_subscriptions", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}
