/*
 * Declares bingo data access. The card catalog and a broadcaster's game arrive as Observables, the
 * game wrapped in Option. startBingo emits the started game once, and sendGift only completes or
 * fails.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.bingo.BingoCard
import io.wondrous.sns.data.model.gifts.bingo.BingoGame
import io.wondrous.sns.data.model.userids.TmgUserId

import sns.option.Option

interface BingoRepository {

    fun getBingoCatalog(): Observable<List<BingoCard>>

    fun getBingoGame(@TmgUserId broadcasterId: String): Observable<Option<BingoGame>>

    fun startBingo(cardId: String): Single<BingoGame>

    fun sendGift(@TmgUserId broadcasterId: String, broadcastId: String, product: VideoGiftProduct): Completable

}
