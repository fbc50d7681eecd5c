package sns.data.db.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ProfileDao {

    /**
     * REPLACE overwrites the row of the same user_id, so each user keeps only the latest relations.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceRelations(relations: List<RelationsEntity>)

    @Query("DELETE FROM member_profiles")
    abstract fun deleteAllProfiles()

    /**
     * Stores the profiles not stored yet and updates the summary columns of the others; their
     * other columns keep what they hold.
     */
    abstract fun insertOrUpdate(profiles: List<ProfilePartial>)
}
