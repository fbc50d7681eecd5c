/*
 * Converts bingo data between API responses, display models and database entities, in both
 * directions. An API game becomes a game entity tagged with the broadcaster id and the current
 * time, with its card and gift items nested as entities. The reverse path rebuilds the API game
 * from a stored entity. A stored game wrapped in an Option becomes a cache item, so a cache can
 * judge its age and expiry.
 */
package io.wondrous.sns.data.gift.bingo

import com.meetme.utils.rxjava.now
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoCard
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoCardCatalogResponse
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoGame
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoGiftData
import io.wondrous.sns.data.common.RxSimpleCacheObservable
import io.wondrous.sns.data.model.gifts.bingo.BingoCard
import sns.data.db.bingo.BingoCardEntity
import sns.data.db.bingo.BingoGameEntity
import sns.data.db.bingo.BingoItemEntity
import sns.option.Option
import io.reactivex.schedulers.Timed
import java.util.concurrent.TimeUnit

fun TmgBingoCard.toBingoCard(dpiResolver: TmgDpiResolver): BingoCard {
    // The icon is a template: each "{size}" is replaced by the resolver's dpi, so with dpi 2
    // "a/{size}/b.png" becomes "a/2/b.png". The entity conversion below stores the raw template
    // unchanged.
    val iconUrl = icon.replace("{size}", dpiResolver.dpi.toString())

    return BingoCard(
        cardId = cardId,
        name = name,
        iconUrl = iconUrl,
        dateStartMs = dateStartMs,
        dateEndMs = dateEndMs
    )
}

fun TmgBingoCard.toBingoCardEntity(): BingoCardEntity = BingoCardEntity(
    cardId = cardId,
    name = name,
    icon = icon,
    dateStartMs = dateStartMs,
    dateEndMs = dateEndMs
)

fun TmgBingoCardCatalogResponse.toBingoCards(dpiResolver: TmgDpiResolver): List<BingoCard> =
    items.map { it.toBingoCard(dpiResolver) }

fun TmgBingoGame.toBingoGameEntity(broadcasterId: String) = BingoGameEntity(
    broadcasterId = broadcasterId,
    gameId = id,
    updatedAt = now(),
    card = card.toBingoCardEntity(),
    items = items.map { it.toBingoItemEntity() }
)

fun TmgBingoGiftData.toBingoItemEntity() =
    BingoItemEntity(productSku = productSku, award = award, senderId = senderId)

fun Option<BingoGameEntity>.toCachedItemOption(): RxSimpleCacheObservable.CachedItem<Option<BingoGameEntity>> {
    // An empty option is timed at the current moment and gets a null expiry list. A stored game is
    // timed at its updatedAt and expires at its card's dateEndMs.
    val lastAccessTimestamp = orNull()?.updatedAt ?: now()
    val listOfExpiration = orNull()?.card?.dateEndMs?.let { listOf(it) }
    return RxSimpleCacheObservable.CachedItem(
        Timed(this, lastAccessTimestamp, TimeUnit.MILLISECONDS),
        listOfExpiration,
        1000L
    )
}

// Entity to Api

fun BingoCardEntity.toTmgBingoCard(): TmgBingoCard {
    return TmgBingoCard(cardId, name, icon, dateStartMs, dateEndMs)
}

fun BingoItemEntity.toTmgBingoGiftData(): TmgBingoGiftData{
    return TmgBingoGiftData(productSku, award, senderId)
}

fun BingoGameEntity.toTmgBingoResponse(): TmgBingoGame {
    return TmgBingoGame(
        gameId, card.toTmgBingoCard(), items.map { it.toTmgBingoGiftData() }
    )
}
