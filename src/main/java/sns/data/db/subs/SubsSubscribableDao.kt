/*
 * Stores and watches the per user and streamer flag that says whether subscribing is allowed. The
 * read is a Room flowable over subs_subscribable that reruns its query after each write to the
 * table and is turned into an Observable. The write replaces the row keyed by user_id and
 * streamer_id.
 */
package sns.data.db.subs

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Observable

/**
 * Reads and writes subs_subscribable.
 */
class SubsSubscribableDao(@JvmField val database: RoomDatabase) {

    /**
     * The stored rows for the pair (none or one), again after each write to the table.
     */
    fun subscribable(userId: String, streamerId: String): Observable<List<SubsSubscribableEntity>> =
        RxRoom.createFlowable(database, false, arrayOf("subs_subscribable")) {
            // The composite primary key lets at most one row match.
            database.query(SimpleSQLiteQuery("SELECT * FROM subs_subscribable WHERE user_id = ? AND streamer_id = ?", arrayOf(userId, streamerId))).use { c ->
                val list = ArrayList<SubsSubscribableEntity>(c.count)
                while (c.moveToNext()) {
                    // The flag is stored as an integer; any non-zero value reads as true.
                    list.add(
                        SubsSubscribableEntity(
                            c.getString(c.getColumnIndexOrThrow("user_id")),
                            c.getString(c.getColumnIndexOrThrow("streamer_id")),
                            c.getInt(c.getColumnIndexOrThrow("subscribable")) != 0,
                            c.getLong(c.getColumnIndexOrThrow("updated_at"))
                        )
                    )
                }
                list as List<SubsSubscribableEntity>
            }
        }.toObservable()

    fun insertOrUpdate(entity: SubsSubscribableEntity) {
        val values = ContentValues()
        values.put("user_id", entity.userId)
        values.put("streamer_id", entity.streamerId)
        // The Boolean is bound as 1 or 0 for SQLite.
        values.put("subscribable", entity.subscribable)
        values.put("updated_at", entity.updatedAt)
        database.runInTransaction {
            // Replacing on conflict overwrites the earlier flag and its updated_at for the same
            // pair.
            database.openHelper.writableDatabase.insert("subs_subscribable", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }
}
