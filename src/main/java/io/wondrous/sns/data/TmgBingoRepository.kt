/*
 * Serves bingo card catalogs and a broadcaster's current bingo game, and starts games and sends
 * bingo gifts. A broadcaster's game is read from local storage, which is kept current in two ways:
 * realtime update events and ongoing-game fetches from the API write into it. The storage stream
 * is wrapped in a cache with a soft TTL from live config and a fixed hard TTL. Each stored game is
 * then expanded with the gift product for every item. When the config enables it, sending a gift
 * first refreshes the game and fails if that product was already gifted.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import com.meetme.utils.rxjava.defined
import com.meetme.utils.rxjava.now
import com.meetme.utils.rxjava.switchIfDefinedOrElseEmptyOption
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.gift.bingo.TmgBingoApi
import io.wondrous.sns.api.tmg.gift.bingo.request.TmgBingoStartRequest
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoGame
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.common.RxSimpleCacheObservable
import io.wondrous.sns.data.exception.BingoGiftWasAlreadySentException
import io.wondrous.sns.data.gift.bingo.TmgBingoStorage
import io.wondrous.sns.data.gift.bingo.toBingoCard
import io.wondrous.sns.data.gift.bingo.toBingoCards
import io.wondrous.sns.data.gift.bingo.toCachedItemOption
import io.wondrous.sns.data.gift.bingo.toTmgBingoResponse
import io.wondrous.sns.data.messages.TmgBingoUpdatedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.bingo.BingoCard
import io.wondrous.sns.data.model.gifts.bingo.BingoGame
import io.wondrous.sns.data.model.gifts.bingo.BingoItem
import io.wondrous.sns.data.model.gifts.bingo.isGifted
import io.wondrous.sns.data.model.userids.TmgUserId
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import sns.option.Option
import sns.option.toOption

/**
 * Implements BingoRepository, using bingoStorage as the single place games are written to and read
 * from.
 */
@Singleton
class TmgBingoRepository @Inject constructor(
    private val bingoApi: TmgBingoApi,
    private val userApi: TmgUserApi,
    private val giftsRepository: GiftsRepository,
    private val realtimeApi: TmgRealtimeApi,
    private val bingoStorage: TmgBingoStorage,
    private val gson: Gson,
    private val dpiResolver: TmgDpiResolver,
    configRepository: TmgConfigRepository
) : BingoRepository {

    /**
     * Shared so that concurrent subscribers to the two derived config streams reuse one upstream
     * config subscription.
     */
    private val cardUpdateConfig = configRepository
        .liveConfig
        .map { it.bingoConfig.cardUpdate }
        .share()

    /**
     * take(1) gives each subscriber only the first value, so a later config change does not
     * restart an existing getBingoGame pipeline.
     */
    private val gameCacheSoftTtlInMillis: Observable<Long> = cardUpdateConfig
        .map { it.cacheSoftTtlInMillis }
        .take(1)

    private val updateOnSendGiftEnabled: Observable<Boolean> = cardUpdateConfig
        .map { it.updateOnSendGiftEnabled }
        .take(1)

    override fun getBingoCatalog(): Observable<List<BingoCard>> = bingoApi
        .getBingoGameCatalog()
        .subscribeOn(Schedulers.io())
        .map { it.toBingoCards(dpiResolver) }
        .toObservable()

    /**
     * The realtime events only save each updated game to storage and emit nothing themselves. The
     * new value reaches callers through the storage stream inside the cache source.
     */
    override fun getBingoGame(@TmgUserId broadcasterId: String): Observable<Option<BingoGame>> {
        val realtimeBingoMessage = getUserEvents(broadcasterId)
            .doOnNext { bingoStorage.saveBingoGame(it.game, broadcasterId) }
            .ignoreElements()
        // distinctUntilChanged drops repeated equal Options, for example when a save rewrites an
        // unchanged game.
        return gameCacheSoftTtlInMillis.switchMap { cacheSoftTtlInMillis ->
            createBingoGameSource(broadcasterId, realtimeBingoMessage, cacheSoftTtlInMillis)
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged()
        }
    }

    override fun sendGift(
        broadcasterId: String,
        broadcastId: String,
        product: VideoGiftProduct
    ): Completable {
        // The refresh swallows its own errors, so the duplicate-gift check runs on whatever game
        // storage holds after the refresh attempt.
        return updateOnSendGiftEnabled.switchMapCompletable {
            if (it) {
                refreshBingoGameFromApi(broadcasterId)
                    .andThen(canSendGift(broadcasterId, product)).andThen(sendBroadcasterGift(product, broadcasterId, broadcastId))
            } else {
                sendBroadcasterGift(product, broadcasterId, broadcastId)
            }
        }
    }

    /**
     * The game is stored under the current user's id, the same key getBingoGame uses for that user
     * as broadcaster. If looking up any item's product fails, the game is returned with an empty
     * item list.
     */
    override fun startBingo(cardId: String): Single<BingoGame> {
        return userApi.currentUserId()
            .firstOrError()
            .flatMap { currentUserId ->
                bingoApi.startBingoCard(TmgBingoStartRequest(cardId))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { bingoGame -> bingoStorage.saveBingoGame(bingoGame, currentUserId) }
                    .flatMap { response ->
                        getBingoItemGiftProductDetails(response)
                            .map { items -> BingoGame(response.id, response.card.toBingoCard(dpiResolver), items) }
                    }
            }
    }

    /**
     * Passes null as the last argument and discards the send result, keeping only success or
     * failure.
     */
    private fun sendBroadcasterGift(product: VideoGiftProduct, broadcasterId: String, broadcastId: String): Completable {
        return giftsRepository.sendBroadcasterGift(
            product.id,
            broadcasterId,
            broadcastId,
            product.purchaseValue,
            null
        )
            .ignoreElement()
    }

    /**
     * Example: if the item whose productSku matches the product has isGifted true, this fails with
     * BingoGiftWasAlreadySentException. If no item matches, firstOrNull yields null, the
     * comparison is false and the gift is allowed.
     */
    private fun canSendGift(broadcasterId: String, product: VideoGiftProduct): Completable {
        return getBingoGame(broadcasterId)
            .defined()
            .take(1)
            .switchMapCompletable { game ->
                val alreadySend = game.items
                    .firstOrNull { it.productSku == product.productSku }
                    ?.isGifted == true

                if (alreadySend) Completable.error(BingoGiftWasAlreadySentException())
                else Completable.complete()
            }
    }

    /**
     * replay(1).refCount() hands late subscribers the latest game and disposes the upstream once
     * the last subscriber leaves.
     */
    private fun createBingoGameSource(
        @TmgUserId broadcasterId: String,
        realtimeUpdates: Completable,
        cacheSoftTtlInMillis: Long
    ): Observable<Option<BingoGame>> {
        val source = bingoStorage
            .bingoGame(broadcasterId)
            .mergeWith(realtimeUpdates)
            .map { it.toCachedItemOption() }

        return RxSimpleCacheObservable(
            source,
            refreshBingoGameFromApi(broadcasterId),
            cacheSoftTtlInMillis,
            STATUS_TTL_HARD_MS
        )
            .values()
            .subscribeOn(Schedulers.io())
            .switchIfDefinedOrElseEmptyOption { bingoGame ->
                // A stored game whose card has already ended is dropped
                if (bingoGame.card.dateEndMs < now()) {
                    // Deleting the ended game makes storage drop it, so later reads do not serve
                    // it again.
                    bingoStorage.deleteGame(broadcasterId)
                    Observable.just(Option.empty<BingoGame>())
                } else {
                    // The stored game is turned back into the API response shape so that the same
                    // product lookup used by startBingo can be reused.
                    val apiBingoGame = bingoGame.toTmgBingoResponse()
                    getBingoItemGiftProductDetails(apiBingoGame)
                        .map {
                            BingoGame(apiBingoGame.id, apiBingoGame.card.toBingoCard(dpiResolver), it).toOption()
                        }
                        .toObservable()
                }
            }
            .replay(1)
            .refCount()
    }

    /**
     * A failed fetch deletes the stored game, and the error is then completed away. A successful
     * fetch saves the game, which reaches callers through the storage stream.
     */
    private fun refreshBingoGameFromApi(@TmgUserId userId: String): Completable {
        return bingoApi
            .getOngoingBingo(userId)
            .subscribeOn(Schedulers.io())
            .doOnError { bingoStorage.deleteGame(userId) }
            .doOnSuccess { bingoStorage.saveBingoGame(it, userId) }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Listens on the per-user realtime topic built from userId.
     */
    private fun getUserEvents(userId: String): Flowable<TmgBingoUpdatedMessage> =
        realtimeApi
            .events("/general/user/$userId")
            .flatMapBingoRealtime()
            .subscribeOn(Schedulers.io())

    /**
     * Each event's JSON message is parsed as a TmgRealtimeMessage, and only bingo update messages
     * are passed on. share() lets several subscribers use one parse pipeline.
     */
    private fun Flowable<TopicEvent>.flatMapBingoRealtime(): Flowable<TmgBingoUpdatedMessage> {
        return this
            .map { topicEvent ->
                gson.fromJson(topicEvent.message, TmgRealtimeMessage::class.java)
            }
            .ofType(TmgBingoUpdatedMessage::class.java)
            .share()
    }

    /**
     * concatMapSingle looks items up one at a time and keeps their order. Any lookup failure
     * replaces the whole list with an empty list rather than returning a partial one.
     */
    private fun getBingoItemGiftProductDetails(response: TmgBingoGame): Single<List<BingoItem>> {
        return Observable.fromIterable(response.items)
            .concatMapSingle { bingoItem ->
                giftsRepository.getVideoGiftBySku(bingoItem.productSku).map { videoGiftProduct ->
                    BingoItem(
                        productSku = bingoItem.productSku,
                        award = bingoItem.award,
                        senderId = bingoItem.senderId,
                        product = videoGiftProduct
                    )
                }
            }
            .toList()
            .onErrorReturn { emptyList() }
    }

    companion object {
        /**
         * 15 minutes gives 900,000 ms as the cache's hard TTL, used beside the soft TTL from
         * config.
         */
        private val STATUS_TTL_HARD_MS = TimeUnit.MINUTES.toMillis(15)
    }
}
