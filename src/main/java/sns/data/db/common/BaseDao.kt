/*
 * Generic Room DAO base that upserts. Rows are first inserted with IGNORE, and any row whose
 * insert returns -1 because of a conflict is then updated. Subclasses receive the generated insert
 * and update methods.
 */
package sns.data.db.common

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {

    @Transaction
    open fun insertOrUpdate(obj: T) {
        insertOrUpdateNoTransaction(obj)
    }

    open fun insertOrUpdateNoTransaction(obj: T) {
        if (insert(obj) == -1L) {
            update(obj)
        }
    }

    @Transaction
    open fun insertOrUpdate(objList: List<T>) {
        // The returned ids match objList by index, so [5, -1, 7] means only objList[1] conflicted
        // and gets updated.
        val insertResult = insert(objList)
        val updateList = ArrayList<T>()

        for (i in 0 until insertResult.size) {
            if (insertResult[i] == -1L) {
                updateList.add(objList[i])
            }
        }

        // Skips the update call when every row was newly inserted.
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }

    @Update
    abstract fun update(obj: T)

    @Update
    abstract fun update(obj: List<T>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>
}
