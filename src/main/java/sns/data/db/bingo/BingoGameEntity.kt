/*
 * Room row holding one bingo game per broadcaster; card and items are object-valued columns, which
 * Room can store only through type converters.
 */
package sns.data.db.bingo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bingo_game")
data class BingoGameEntity(
    @PrimaryKey
    @ColumnInfo(name = "broadcaster_id")
    val broadcasterId: String,
    @ColumnInfo(name = "game_id")
    val gameId: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
    @ColumnInfo(name = "card")
    val card: BingoCardEntity,
    @ColumnInfo(name = "items")
    val items: List<BingoItemEntity>
)
