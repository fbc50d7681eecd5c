package sns.data.db.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
abstract class ProfileDao {

    /**
     * REPLACE overwrites the row of the same user_id, so each user keeps only the latest relations.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceRelations(relations: List<RelationsEntity>)
}
