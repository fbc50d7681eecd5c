package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.consumables.ConsumablesBoost
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import java.util.UUID

/**
 * The gift catalogs (broadcast, chat and quick chat gifts), the consumable products, and sending
 * gifts.
 */
interface GiftsRepository {

    /**
     * The gifts that can be sent in a chat.
     */
    val chatGifts: Single<List<VideoGiftProduct>>

    /**
     * The chat gifts that can be offered for free.
     */
    fun chatGiftOffers(): Single<List<VideoGiftProduct>>

    fun getChatGift(productId: String): Single<VideoGiftProduct>

    fun getQuickChatGifts(): Single<List<VideoGiftProduct>>

    /**
     * The broadcast gifts, emitted again when the catalog is refreshed.
     */
    fun getVideoGifts(): Observable<List<VideoGiftProduct>>

    /**
     * The broadcast gift [productId] from the loaded catalog, or null when it isn't loaded.
     */
    fun getGiftProduct(productId: String): VideoGiftProduct?

    fun getGift(source: GiftSource, productId: String): Single<VideoGiftProduct>

    fun getVideoGiftProduct(source: GiftSource, productId: String): Single<VideoGiftProduct>

    fun getVideoGiftBySku(productSku: String): Single<VideoGiftProduct>

    /**
     * Reloads the gifts of [source]; emits whether the catalog changed.
     */
    fun refreshGifts(source: GiftSource): Observable<Boolean>

    /**
     * Emits whether the gifts of [source] changed, each time they are loaded.
     */
    fun observeGiftsUpdated(source: GiftSource): Observable<Boolean>

    /**
     * The consumable products, with the quantities held in [inventory], their images under [baseUrl].
     */
    fun getConsumables(inventory: UserInventory, baseUrl: String): Observable<List<ConsumablesProduct>>

    fun getConsumablesProductById(productId: String): Observable<ConsumablesProduct>

    fun consumablesProductBySku(productSku: String): Observable<ConsumablesProduct>

    /** The boost [productSku] from the last consumables catalog loaded; null when it holds none. */
    fun getCachedConsumablesBoost(productSku: String): ConsumablesBoost?

    /**
     * The unlockables of [catalog] ("masks", "backgrounds", "gestures"), locked or unlocked by
     * what [inventory] holds, each with the path of its bundle when it is downloaded already.
     */
    fun getUnlockables(catalog: String, inventory: UserInventory): Single<List<UnlockableProduct>>

    /**
     * Opens the mystery box [productId]; emits the id of the product option it gave.
     */
    fun useMysteryBox(productId: String): Single<String>

    /**
     * Sends the gift [productId] to [recipientId] in a chat, paying [purchaseValue].
     */
    fun sendChatGift(
        orderId: UUID,
        productId: String,
        recipientId: String,
        messageId: String,
        source: String,
        purchaseValue: CurrencyAmount,
        trackingInfo: ProductTrackingInfo?
    ): Single<Boolean>

    /**
     * Sends the gift [productId] to the broadcaster of [broadcastId], paying [purchaseValue].
     */
    fun sendBroadcasterGift(
        productId: String,
        broadcasterId: String,
        broadcastId: String,
        purchaseValue: CurrencyAmount,
        trackingInfo: ProductTrackingInfo?
    ): Single<Boolean>

    /**
     * The current user's diamonds, emitted again as they change.
     */
    fun getDiamondsBalance(): Observable<Long>
}
