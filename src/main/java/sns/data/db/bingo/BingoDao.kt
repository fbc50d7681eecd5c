/*
 * Room access to the bingo_game table by broadcaster id: an insert that replaces, an observed
 * query and a delete.
 */
package sns.data.db.bingo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class BingoDao {

    /**
     * REPLACE overwrites any row that has the same broadcaster_id primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = BingoGameEntity::class)
    abstract fun insertReplaceGame(bingoGameEntity: BingoGameEntity)

    /**
     * Because broadcaster_id is the primary key, each emitted list is either empty or holds one
     * game.
     */
    @Query("SELECT * FROM bingo_game WHERE broadcaster_id = :broadcasterId")
    abstract fun getGame(broadcasterId: String): Observable<List<BingoGameEntity>>

    @Query("DELETE FROM bingo_game WHERE broadcaster_id = :broadcasterId")
    abstract fun deleteGame(broadcasterId: String)
}
