package sns.data.db.moments

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class MomentsDao {

    @Query("DELETE FROM moment_share_data WHERE moment_id = :momentId")
    abstract fun deleteMomentShareData(momentId: String): Completable

    @Query("SELECT * FROM moment_share_data WHERE moment_id = :momentId")
    abstract fun getMomentShareData(momentId: String): Observable<MomentShareDataEntity>

    /**
     * REPLACE overwrites any row with the same moment_id, leaving at most one share entry per
     * moment.
     */
    @Insert(
        entity = MomentShareDataEntity::class,
        onConflict = OnConflictStrategy.REPLACE
    )
    abstract fun insertMomentShareData(item: MomentShareDataEntity): Completable
}
