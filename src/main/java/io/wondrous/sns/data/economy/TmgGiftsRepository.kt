/*
 * Serves gift catalogs, chat gift offers, consumables, unlockables and the diamonds balance from
 * the TMG gifts, economy and battles APIs. Each GiftSource owns a BehaviorSubject in catalogs;
 * catalog() exposes it and adds, as side effects, a first loadCatalog when the subject is empty
 * and a reload for each matching invalidation from giftsManager. loadCatalog walks the cursor
 * pages, maps each LiveGift to a TmgVideoGiftProduct, sorts, publishes the list and reports on
 * catalogUpdates whether it changed. Consumables and the mask, background and gesture lists sit in
 * volatile fields for synchronous lookups, and balanceReloads drives getDiamondsBalance.
 */
package io.wondrous.sns.data.economy

import com.google.gson.Gson
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import android.app.ActivityManager
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi
import io.wondrous.sns.api.tmg.gifts.model.TmgSendGiftRequest
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.consumables.ConsumablesBoost
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.data.model.gifts.TmgVideoGiftProduct
import io.wondrous.sns.data.tmg.TmgFullyQualifiedProductUrl
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.data.tmg.converter.toProductRequirements
import io.wondrous.sns.economy.ProductUrl
import io.wondrous.sns.economy.SnsEconomy
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The gift catalogs of each [GiftSource] and the consumables from the TMG gifts service. A
 * catalog is loaded once (all its pages), ordered by [giftsSortHelper], and loaded again when
 * [giftsManager] invalidates it or it is refreshed; a sent gift updates the balances.
 */
class TmgGiftsRepository @Inject constructor(
    private val context: Context,
    chatApi: TmgChatApi,
    liveApi: TmgLiveApi,
    @JvmField val giftsApi: TmgGiftsApi,
    private val economyApi: TmgEconomyApi,
    userApi: TmgUserApi,
    private val battlesApi: TmgBattlesApi,
    private val converter: TmgConverter,
    hostAppConfig: ConfigSource,
    videoCallApi: TmgVideoCallApi,
    private val economy: SnsEconomy,
    private val giftsManager: TmgGiftsManager,
    inventoryRepository: InventoryRepository,
    eventsRepository: EventsRepository,
    private val productUrl: ProductUrl,
    private val giftsSortHelper: TmgGiftsSortHelper,
    private val configRepository: ConfigRepository
) : GiftsRepository {

    /** Reads a gift order's http error (402: the balance is too small, ...) as its gift order exception. */
    private val orderErrors = TmgErrorConverter(Gson())

    /** The last loaded catalog of each source. */
    private val catalogs = ConcurrentHashMap<GiftSource, BehaviorSubject<List<VideoGiftProduct>>>()

    /** Whether a load changed the catalog of its source, for each load. */
    private val catalogUpdates = PublishSubject.create<Pair<GiftSource, Boolean>>()

    /**
     * Starts with a value so getDiamondsBalance fetches at once on subscribe; each later onNext,
     * from onGiftSent or useMysteryBox, fetches again.
     */
    private val balanceReloads = BehaviorSubject.createDefault(Unit)

    /**
     * Set only by getConsumables on success, before inventory matching; it stays empty until then,
     * so the lookups below find nothing.
     */
    @Volatile
    private var consumables: List<ConsumablesProduct> = emptyList()

    /** The face masks, backgrounds and gestures last loaded, which the broadcast looks a picked id up in. */
    @JvmField
    @Volatile
    var maskProducts: List<UnlockableProduct> = emptyList()

    @JvmField
    @Volatile
    var backgroundProducts: List<UnlockableProduct> = emptyList()

    /**
     * Written only when getUnlockables loads the gestures catalog, through convertGestures rather
     * than convertUnlockables.
     */
    @JvmField
    @Volatile
    var gestureProducts: List<GestureProduct> = emptyList()

    /**
     * Each read builds a new Single: it takes the cached chat catalog at once when present,
     * otherwise waits for the first load and fails if that load fails.
     */
    override val chatGifts: Single<List<VideoGiftProduct>>
        get() = catalog(GiftSource.CHAT).firstOrError()

    /**
     * Offers bypass the catalogs cache and the sort helper; every call loads all pages of the
     * offers catalog again.
     */
    override fun chatGiftOffers(): Single<List<VideoGiftProduct>> =
        loadPages(CATALOG_CHAT_OFFERS, null).map { gifts -> gifts.map { it.toVideoGiftProduct() } }

    override fun getChatGift(productId: String): Single<VideoGiftProduct> = getGift(GiftSource.CHAT, productId)

    /**
     * Result order follows the config's quickChatGiftIds, and ids missing from the chat catalog
     * are dropped: ids [b, x, a] over a catalog of a and b give [b, a].
     */
    override fun getQuickChatGifts(): Single<List<VideoGiftProduct>> =
        configRepository.giftsConfig.firstOrError().flatMap { config ->
            chatGifts.map { gifts ->
                config.quickChatGiftIds.mapNotNull { id -> gifts.firstOrNull { it.id == id } }
            }
        }

    override fun getVideoGifts(): Observable<List<VideoGiftProduct>> = catalog(GiftSource.VIDEO)

    /**
     * Synchronous read of the video catalog already loaded; null when it was never loaded or the
     * id is absent, and no load is started.
     */
    override fun getGiftProduct(productId: String): VideoGiftProduct? =
        catalogs[GiftSource.VIDEO]?.value?.firstOrNull { it.id == productId }

    /**
     * Fails with NoSuchElementException when the catalog lacks the id; the lookup uses the cached
     * list when there is one.
     */
    override fun getGift(source: GiftSource, productId: String): Single<VideoGiftProduct> =
        catalog(source).firstOrError().map { gifts ->
            gifts.firstOrNull { it.id == productId } ?: throw NoSuchElementException("No gift $productId in the $source gifts")
        }

    /**
     * Asks the API for one product every time, without the catalogs cache; battles gifts come from
     * the battles API, other sources from the gifts API by catalog name.
     */
    override fun getVideoGiftProduct(source: GiftSource, productId: String): Single<VideoGiftProduct> =
        when (source) {
            GiftSource.BATTLES -> battlesApi.getGift(productId)
            else -> giftsApi.getGift(source.catalogName(), productId)
        }.map { it.toVideoGiftProduct() }

    override fun getVideoGiftBySku(productSku: String): Single<VideoGiftProduct> =
        catalog(GiftSource.VIDEO).firstOrError().map { gifts ->
            gifts.firstOrNull { it.productSku == productSku } ?: throw NoSuchElementException("No gift with sku $productSku")
        }

    /**
     * Reloads even when the catalog is cached and emits one value, true when the new list differs
     * from the old.
     */
    override fun refreshGifts(source: GiftSource): Observable<Boolean> =
        loadCatalog(source).toObservable()

    /**
     * Hot: only loads finishing after subscription are seen and none are replayed; reloads started
     * by catalog() show up here too.
     */
    override fun observeGiftsUpdated(source: GiftSource): Observable<Boolean> =
        catalogUpdates.filter { it.first == source }.map { it.second }

    /**
     * Mystery boxes are appended after the regular items before conversion, and the cache stores
     * the converted list before it is matched with the inventory.
     */
    override fun getConsumables(inventory: UserInventory, baseUrl: String): Observable<List<ConsumablesProduct>> =
        giftsApi.getConsumables()
            .map { response ->
                val items: List<ConsumablesResponseItem> = response.items + response.mysteryBoxes
                converter.convertConsumables(
                    items,
                    TmgFullyQualifiedProductUrl(baseUrl, TmgProductImageSize(context)),
                    canDevicePlayHiFi()
                )
            }
            .doOnSuccess { consumables = it }
            .map { converter.matchConsumablesWithInventory(it, inventory) }
            .toObservable()

    /**
     * Reads only the list the last getConsumables stored; when nothing matches, the Observable
     * completes without an item.
     */
    override fun getConsumablesProductById(productId: String): Observable<ConsumablesProduct> =
        cachedConsumable { it.id == productId }

    override fun consumablesProductBySku(productSku: String): Observable<ConsumablesProduct> =
        cachedConsumable { it.productSku == productSku }

    /**
     * Only ConsumablesBoost entries are searched; null when none has the sku or consumables were
     * never loaded.
     */
    override fun getCachedConsumablesBoost(productSku: String): ConsumablesBoost? =
        consumables.filterIsInstance<ConsumablesBoost>().firstOrNull { it.productSku == productSku }

    override fun getUnlockables(catalog: String, inventory: UserInventory): Single<List<UnlockableProduct>> {
        // Bundles are downloaded to the cache's unlockables folder (UnlockablesDownloadManager).
        val workingDir = File(context.cacheDir, UNLOCKABLES_DIR).absolutePath
        // Only the masks, backgrounds and gestures catalogs update a cached field; any other
        // catalog is converted and returned without being kept.
        return economyApi.getUnlockables(catalog).map { response ->
            when (catalog) {
                CATALOG_MASKS -> converter.convertUnlockables(response.items, inventory, workingDir).also { maskProducts = it }
                CATALOG_BACKGROUNDS -> converter.convertUnlockables(response.items, inventory, workingDir).also { backgroundProducts = it }
                CATALOG_GESTURES -> converter.convertGestures(response.items, inventory, workingDir).also { gestureProducts = it }
                else -> converter.convertUnlockables(response.items, inventory, workingDir)
            }
        }
    }

    /**
     * Success reloads the balance but, unlike a sent gift, does not call economy.forceUpdate().
     */
    override fun useMysteryBox(productId: String): Single<String> =
        giftsApi.useMysteryBox(productId)
            .map { it.optionId }
            .doOnSuccess { balanceReloads.onNext(Unit) }

    /**
     * Completion maps to true; any error runs through orderErrors and then the converter with the
     * recipient id, and onGiftSent runs only on success.
     */
    override fun sendChatGift(
        orderId: UUID,
        productId: String,
        recipientId: String,
        messageId: String,
        source: String,
        purchaseValue: CurrencyAmount,
        trackingInfo: ProductTrackingInfo?
    ): Single<Boolean> =
        giftsApi.sendChatGift(
            recipientId,
            TmgSendGiftRequest(
                productId, recipientId, purchaseValue.currencyCode, purchaseValue.amount, source,
                orderId.toString(), messageId, trackingInfo?.toMap()
            )
        ).toSingleDefault(true)
            .onErrorResumeNext { e: Throwable -> Single.error<Boolean>(converter.convertApiExceptions(orderErrors.convert(e), recipientId)) }
            .doOnSuccess { onGiftSent() }

    /**
     * Posted under the broadcast id while the request names the broadcaster as recipient; the
     * source comes from trackingInfo, and the order and message id arguments are left to the
     * request's defaults.
     */
    override fun sendBroadcasterGift(
        productId: String,
        broadcasterId: String,
        broadcastId: String,
        purchaseValue: CurrencyAmount,
        trackingInfo: ProductTrackingInfo?
    ): Single<Boolean> =
        giftsApi.sendBroadcasterGift(
            broadcastId,
            TmgSendGiftRequest(
                productId, broadcasterId, purchaseValue.currencyCode, purchaseValue.amount, trackingInfo?.source,
                trackingInfo = trackingInfo?.toMap()
            )
        ).toSingleDefault(true)
            .onErrorResumeNext { e: Throwable -> Single.error<Boolean>(converter.convertApiExceptions(orderErrors.convert(e), broadcasterId)) }
            .doOnSuccess { onGiftSent() }

    override fun getDiamondsBalance(): Observable<Long> =
        balanceReloads.switchMap {
            // switchMap drops a balance request still in flight when a new reload arrives, so only
            // the latest answer is emitted.
            economyApi.getBalance(CURRENCY_DIAMONDS).map { it.balance }.toObservable()
        }

    /**
     * The catalog of [source]: loaded at the first subscription, and again each time the gifts
     * manager invalidates it.
     */
    /** Loads the video gift catalog and waits for it: true once it is loaded. */
    fun loadGifts(): Boolean = loadCatalog(GiftSource.VIDEO).blockingGet()

    /**
     * Every active subscriber carries its own reload chain, so one invalidation starts one load
     * per subscriber; a failed load ends the stream with that error.
     */
    private fun catalog(source: GiftSource): Observable<List<VideoGiftProduct>> {
        // ConcurrentMap.getOrPut never replaces a key already present, so racing callers end up
        // sharing one subject.
        val subject = catalogs.getOrPut(source) { BehaviorSubject.create() }
        // Decided when catalog() is called, not on subscription: two calls made before the first
        // load finishes each start a load.
        val firstLoad = if (subject.hasValue()) Completable.complete() else loadCatalog(source).ignoreElement()
        // switchMapSingle drops a reload still running when another invalidation for this source
        // arrives.
        val reloads = giftsManager.giftCatalogInvalidations
            .filter { it == source }
            .switchMapSingle { loadCatalog(source) }
            .ignoreElements()
        // Values come only from the subject; the loads contribute only their completion and
        // errors.
        return subject.mergeWith(firstLoad).mergeWith(reloads)
    }

    /** Loads the catalog of [source]; emits whether it differs from the one loaded before. */
    private fun loadCatalog(source: GiftSource): Single<Boolean> {
        // Creates the subject too, so refreshGifts works before anyone has called catalog().
        val subject = catalogs.getOrPut(source) { BehaviorSubject.create() }
        val pages = when (source) {
            GiftSource.BATTLES -> loadBattlesPages(null)
            else -> loadPages(source.catalogName(), null)
        }
        // Sorting is taken from the first list the sort helper emits; the change flag compares the
        // sorted list by equality with the previous one, so a first load, having no previous
        // value, always counts as changed.
        return pages
            .map { gifts -> gifts.map { it.toVideoGiftProduct() } }
            .flatMap { giftsSortHelper.sort(it).firstOrError() }
            .map { gifts ->
                val changed = subject.value != gifts
                subject.onNext(gifts)
                // Sent after the subject holds the new list, so a reader reacting to this event
                // already sees it.
                catalogUpdates.onNext(source to changed)
                changed
            }
    }

    /**
     * Recurses with one request per page and keeps page order.
     */
    private fun loadPages(catalog: String, cursor: String?): Single<List<LiveGift>> =
        giftsApi.getGifts(catalog, cursor).flatMap { page -> nextPages(page) { loadPages(catalog, it) } }

    private fun loadBattlesPages(cursor: String?): Single<List<LiveGift>> =
        battlesApi.getGifts(null, cursor).flatMap { page -> nextPages(page) { loadBattlesPages(it) } }

    private fun nextPages(page: ListGiftsResponse, next: (String) -> Single<List<LiveGift>>): Single<List<LiveGift>> {
        val cursor = page.nextCursor
        // Stops at a null or empty cursor, and also at an empty page, so a cursor that keeps
        // coming back with no items cannot make the recursion run forever.
        return if (cursor.isNullOrEmpty() || page.items.isEmpty()) {
            Single.just(page.items)
        } else {
            // Items of this page come first: pages [a, b] with cursor c1 and then [c] with no
            // cursor give [a, b, c].
            next(cursor).map { page.items + it }
        }
    }

    private fun cachedConsumable(predicate: (ConsumablesProduct) -> Boolean): Observable<ConsumablesProduct> =
        consumables.firstOrNull(predicate)?.let { Observable.just(it) } ?: Observable.empty()

    private fun onGiftSent() {
        economy.forceUpdate()
        balanceReloads.onNext(Unit)
    }

    private fun canDevicePlayHiFi(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // True unless the ActivityManager is present and reports a low-RAM device; a missing
        // service counts as able.
        return activityManager?.isLowRamDevice != true
    }

    /**
     * humanReadableCost truncates the price toward zero, so 4.99 shows as "4"; a null name becomes
     * an empty string, and animation names without a lottie url are dropped.
     */
    private fun LiveGift.toVideoGiftProduct(): VideoGiftProduct =
        TmgVideoGiftProduct(
            id = productId,
            productSku = productSku,
            name = name.orEmpty(),
            value = value,
            purchaseValue = CurrencyAmount(purchase.currency, purchase.price),
            exchangeValue = CurrencyAmount(exchange.currency, exchange.price),
            humanReadableCost = purchase.price.toInt().toString(),
            upsellText = upsellText,
            productImageUrl = productUrl.imageUrl(imageName),
            giftPillImageUrl = productUrl.imageUrl(pillImageName),
            lottieAnimationUrls = animationNames.mapNotNull { productUrl.lottieUrl(it) },
            soundUrl = productUrl.audioUrl(soundName),
            categoryTags = categories,
            requirements = requirements?.toProductRequirements(),
            isPremium = premium,
            isCustomizable = customizable,
            isFreeOffer = freeOffer,
            dismissGiftMenu = dismissGiftMenu
        )

    /**
     * source is left out when null while viewId is always present: source null and viewId 7 give
     * {viewId=7}.
     */
    private fun ProductTrackingInfo.toMap(): Map<String, String> =
        listOfNotNull(source?.let { "source" to it }, "viewId" to viewId.toString()).toMap()

    /**
     * An exhaustive when over GiftSource, so a new source will not compile until it gets a catalog
     * name here.
     */
    private fun GiftSource.catalogName(): String = when (this) {
        GiftSource.VIDEO -> "live"
        GiftSource.CHAT -> "chat"
        GiftSource.BATTLES -> "battles"
        GiftSource.VIDEO_CHAT -> "video-chat"
    }

    companion object {
        private const val CATALOG_CHAT_OFFERS = "chat-offers"

        private const val CURRENCY_DIAMONDS = "diamonds"

        private const val UNLOCKABLES_DIR = "unlockables"
        private const val CATALOG_MASKS = "masks"
        private const val CATALOG_BACKGROUNDS = "backgrounds"
        private const val CATALOG_GESTURES = "gestures"

        /**
         * The outcome of a send the API answers with a bare status: true when it succeeded; a
         * refused send fails with the answer's [HttpException].
         */
        @JvmStatic
        fun convertResponse(response: Response<*>): Boolean =
            if (response.isSuccessful) true else throw HttpException(response)

        /** The product [productId] of [products]; null when it isn't there. */
        @JvmStatic
        fun findProduct(products: List<UnlockableProduct>, productId: String): UnlockableProduct? =
            products.firstOrNull { it.id == productId }
    }
}
