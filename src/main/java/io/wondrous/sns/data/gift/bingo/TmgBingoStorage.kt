/*
 * Reads, replaces and deletes a broadcaster's stored bingo game through the DAO, converting API
 * games to entities when saving.
 */
package io.wondrous.sns.data.gift.bingo

import io.reactivex.Observable
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoGame
import sns.data.db.bingo.BingoDao
import sns.data.db.bingo.BingoGameEntity
import sns.option.Option
import sns.option.firstOption
import javax.inject.Inject

class TmgBingoStorage @Inject constructor(
    private val bingoDao: BingoDao
) {
    fun bingoGame(broadcasterId: String): Observable<Option<BingoGameEntity>> =
        bingoDao.getGame(broadcasterId).map { it.firstOption() }

    fun deleteGame(broadcasterId: String) {
        bingoDao.deleteGame(broadcasterId)
    }

    fun saveBingoGame(game: TmgBingoGame, broadcasterId: String) {
        // The entity's updatedAt is set to now during conversion, and that value later serves as
        // the cache timestamp.
        bingoDao.insertReplaceGame(game.toBingoGameEntity(broadcasterId))
    }
}
