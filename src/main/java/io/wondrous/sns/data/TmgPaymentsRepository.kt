/*
 * Loads payment catalogs and runs store orders against the payments api. Catalog loads go through
 * a map cache keyed by catalog name and payment type, with each entry's age measured in NTP time.
 * The cache is cleared by invalidation events and by every confirmed, submitted or recovered
 * order. A completed order also pushes a sale update, forces the economy to update and reloads the
 * inventory. Product image urls are built from the economy config's assets url and this device's
 * image size.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.api.tmg.payments.model.TmgAuthorizeOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgPaymentProductItem
import io.wondrous.sns.api.tmg.payments.model.TmgRecoverOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderResponse
import io.wondrous.sns.api.tmg.payments.model.TmgSubscriptionProductsResponse
import io.wondrous.sns.data.economy.AuthorizeOrderRequest
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.economy.TmgPaymentProductsCacheInvalidation
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsRecoverOrderRequest
import io.wondrous.sns.data.model.SnsSaleOrderRequest
import io.wondrous.sns.data.model.payments.AuthorizeOrderStatus
import io.wondrous.sns.data.model.payments.GoogleSubscriptionProduct
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.payments.SubscriptionProduct
import io.wondrous.sns.data.model.payments.TmgCatalogPaymentProduct
import io.wondrous.sns.data.payment.NtpTimeHolder
import io.wondrous.sns.data.payment.TmgPaymentSaleUpdates
import io.wondrous.sns.data.payment.TmgStoreFixedSku
import io.wondrous.sns.data.payment.TmgStoreRangeSku
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.rx.toRemoteResource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.economy.SnsEconomy
import sns.live.subs.data.SubsType
import sns.live.subs.data.SubscriptionPaymentStatus
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The payment catalogs and store orders of the TMG payments service. A loaded catalog is kept for
 * [CATALOG_MAX_AGE_MILLIS] of network time, and dropped when [cacheInvalidation] tells that it is
 * out of date; a completed sale updates the balances and the inventory.
 */
class TmgPaymentsRepository @Inject constructor(
    private val paymentsApi: TmgPaymentsApi,
    private val economy: SnsEconomy,
    private val converter: TmgConverter,
    private val configRepository: ConfigRepository,
    private val productImageSize: TmgProductImageSize,
    cacheInvalidation: TmgPaymentProductsCacheInvalidation,
    private val ntpTimeHolder: NtpTimeHolder,
    private val paymentSaleUpdates: TmgPaymentSaleUpdates,
    private val inventoryRepository: InventoryRepository
) : PaymentsRepository {

    /**
     * loadedAt is taken from the NTP time holder when the load succeeds, and catalog() compares
     * ages against that same clock.
     */
    private class CachedCatalog(val products: List<PaymentProduct>, val loadedAt: Long)

    /**
     * Keys look like "currency:GOOGLE_PLAY". The map is concurrent because api callbacks write to
     * it while invalidations and purchases clear it.
     */
    private val catalogs = ConcurrentHashMap<String, CachedCatalog>()

    /**
     * A PublishSubject has no replay, so a status reaches only the subscribers present when
     * authorizeOrder emits it.
     */
    private val authorizeOrderStatuses = PublishSubject.create<AuthorizeOrderStatus>()

    /**
     * share() makes one upstream subscription serve every subscriber, so the cache is cleared once
     * per event. The clear runs only while at least one resource catalog stream is subscribed.
     */
    private val invalidations: Observable<Unit> = cacheInvalidation.invalidations()
        .doOnNext { catalogs.clear() }
        .share()

    /**
     * Cached through catalog(), under the consumables catalog name.
     */
    override fun getConsumablesCatalog(type: PaymentType): Observable<List<PaymentProduct>> =
        catalog(CATALOG_CONSUMABLES, type)

    /**
     * Cached through catalog(), under the currency catalog name.
     */
    override fun getPaymentCatalog(type: PaymentType): Observable<List<PaymentProduct>> =
        catalog(CATALOG_CURRENCY, type)

    /**
     * Paged loads bypass the catalog cache entirely; the page's score is carried over unchanged
     * into the ScoredCollection.
     */
    override fun getPaymentProducts(
        type: PaymentType,
        pageSize: Int,
        cursor: String
    ): Observable<ScoredCollection<PaymentProduct>> =
        imageBaseUrl().flatMap { baseUrl ->
            paymentsApi.getProducts(CATALOG_CURRENCY, type.apiValue(), pageSize, cursor)
                .map { page -> ScoredCollection(page.items.map { it.toPaymentProduct(baseUrl) }, page.score) }
                .toObservable()
        }

    /**
     * No cache here. The subscription type is lowercased with Locale.US in the same way as the
     * payment type.
     */
    override fun getSubscriptionCatalog(
        userId: String,
        type: PaymentType,
        subsType: SubsType
    ): Observable<List<SubscriptionProduct>> =
        imageBaseUrl().flatMap { baseUrl ->
            paymentsApi.getSubscriptionProducts(userId, type.apiValue(), subsType.name.lowercase(Locale.US))
                .map { response -> response.items.map { it.toSubscriptionProduct(baseUrl) } }
                .toObservable()
        }

    /**
     * Always uses the GOOGLE_PLAY type, so it shares the cache entry key
     * "subscriptions-premium:GOOGLE_PLAY".
     */
    override fun getSubscriptionsPremiumCatalog(): Observable<List<PaymentProduct>> =
        catalog(CATALOG_SUBSCRIPTIONS_PREMIUM, PaymentType.GOOGLE_PLAY)

    /**
     * take(1) searches only the first catalog emitted, which may come from the cache. An unknown
     * id ends in NoSuchElementException rather than an empty stream.
     */
    override fun getPaymentProduct(type: PaymentType, productId: String): Observable<PaymentProduct> =
        getPaymentCatalog(type)
            .take(1)
            .flatMap { products ->
                val product = products.firstOrNull { it.id == productId }
                if (product != null) Observable.just(product)
                else Observable.error(NoSuchElementException("No product $productId in the $type catalog"))
            }

    /**
     * Caches are dropped only when the confirmation completes; an error leaves the catalogs,
     * economy and inventory untouched.
     */
    override fun confirmPurchase(request: SnsIapPurchaseConfirmRequest): Completable =
        paymentsApi.confirmPurchase(request)
            .doOnComplete { onPurchaseChanged() }

    /**
     * The already-owned flag is checked first, even if a product is present. In that case the
     * status goes to authorizeOrderStatus subscribers and this stream completes with no item. A
     * missing product is an error; otherwise exactly one authorization is emitted.
     */
    override fun authorizeOrder(request: AuthorizeOrderRequest): Observable<PaymentProductAuthorization> =
        imageBaseUrl().flatMap { baseUrl ->
            val type = if (request.inAppPurchase) PaymentType.IAP else PaymentType.GOOGLE_PLAY
            paymentsApi.authorizeOrder(request.orderId, TmgAuthorizeOrderRequest(request.productId, type.apiValue(), request.sessionId))
                .flatMapObservable { response ->
                    when {
                        response.subscriptionAlreadyOwned -> {
                            authorizeOrderStatuses.onNext(AuthorizeOrderStatus.SUBSCRIPTION_ALREADY_OWNED)
                            Observable.empty()
                        }
                        response.product == null ->
                            Observable.error(IllegalStateException("Order ${request.orderId} was authorized without a product"))
                        else -> Observable.just(PaymentProductAuthorization(response.product.toPaymentProduct(baseUrl)))
                    }
                }
        }

    /**
     * The sale response is used only by onSale; callers just see completion.
     */
    override fun submitOrder(request: SnsSaleOrderRequest): Completable =
        paymentsApi.submitOrder(
            request.tmgOrderId,
            TmgSaleOrderRequest(request.googleReceiptId, request.googleReceipt, request.appPackageName, request.paymentType.apiValue())
        ).doOnSuccess { onSale(it) }.ignoreElement()

    /**
     * A recovered order goes through the same onSale step as a submitted one.
     */
    override fun recoverOrder(request: SnsRecoverOrderRequest): Completable =
        paymentsApi.recoverOrder(
            TmgRecoverOrderRequest(
                request.orderId, request.receiptId, request.receipt, request.storeSku,
                request.appPackageName, request.signature
            )
        ).doOnSuccess { onSale(it) }.ignoreElement()

    /**
     * Deauthorizing touches no cache.
     */
    override fun deauthorizeOrder(orderId: String, type: PaymentType): Completable =
        paymentsApi.deauthorizeOrder(orderId, type.apiValue())

    override fun getSubscriptionStatus(subscriptionSku: String): Single<List<SubscriptionPaymentStatus>> =
        paymentsApi.getSubscriptionStatus(subscriptionSku)

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing statuses into
     * it.
     */
    override fun authorizeOrderStatus(): Observable<AuthorizeOrderStatus> = authorizeOrderStatuses.hide()

    /**
     * The consumables catalog as a resource stream that reloads on each invalidation.
     */
    override fun consumableProducts(type: PaymentType): Observable<Resource<List<PaymentProduct>>> =
        resourceCatalog(CATALOG_CONSUMABLES, type)

    /**
     * The currency catalog as a resource stream that reloads on each invalidation.
     */
    override fun paymentProducts(type: PaymentType): Observable<Resource<List<PaymentProduct>>> =
        resourceCatalog(CATALOG_CURRENCY, type)

    /**
     * The catalog, loaded again each time it is invalidated; a load that fails ends in a
     * [Resource.Error] and the next invalidation tries again.
     */
    private fun resourceCatalog(catalog: String, type: PaymentType): Observable<Resource<List<PaymentProduct>>> =
        invalidations.startWith(Unit)
            .switchMap { catalog(catalog, type).toRemoteResource() }

    /**
     * The cache check runs when catalog() is called, not on subscribe, so a returned
     * Observable.just keeps serving the same list. resourceCatalog gets a fresh check because it
     * calls this again on every invalidation.
     */
    private fun catalog(catalog: String, type: PaymentType): Observable<List<PaymentProduct>> {
        val key = "$catalog:$type"
        val cached = catalogs[key]
        // Strictly under 30 minutes. For a list loaded at 1000000 ms, a read at 2799999 is served
        // from the cache, while one at 2800000 reloads.
        if (cached != null && ntpTimeHolder.currentTimeMillis() - cached.loadedAt < CATALOG_MAX_AGE_MILLIS) {
            return Observable.just(cached.products)
        }
        // Two concurrent misses each load the catalog, and the later success overwrites the entry.
        return imageBaseUrl().flatMap { baseUrl ->
            paymentsApi.getProducts(catalog, type.apiValue(), null, null)
                .map { page -> page.items.map { it.toPaymentProduct(baseUrl) } }
                .doOnSuccess { catalogs[key] = CachedCatalog(it, ntpTimeHolder.currentTimeMillis()) }
                .toObservable()
        }
    }

    /**
     * The sale update is published before the caches are reset.
     */
    private fun onSale(response: TmgSaleOrderResponse) {
        paymentSaleUpdates.purchaseComplete(response)
        onPurchaseChanged()
    }

    /**
     * Clears the map directly, so fresh catalogs are loaded even when no invalidation stream is
     * subscribed.
     */
    private fun onPurchaseChanged() {
        catalogs.clear()
        economy.forceUpdate()
        inventoryRepository.forceReload()
    }

    /** The payment products' images under the economy config's assets url, in this device's size. */
    private fun imageBaseUrl(): Observable<String> =
        configRepository.economyConfig.take(1)
            .map { "${it.paymentProductAssetsBaseUrl.trimEnd('/')}/${productImageSize.imageSize.sizeValue()}/" }

    /**
     * productSku falls back to the id when the item has none. Currency.getInstance throws
     * IllegalArgumentException for a code that is not ISO 4217, which fails the whole catalog
     * load. The image url is null when the item has no image name.
     */
    private fun TmgPaymentProductItem.toPaymentProduct(imageBaseUrl: String): PaymentProduct =
        TmgCatalogPaymentProduct(
            id = id,
            productSku = productSku ?: id,
            storeSku = storeSku,
            value = value,
            purchaseValue = CurrencyAmount(cost.currency, cost.price),
            exchangeValue = CurrencyAmount(valueCurrency, value.toFloat()),
            currency = Currency.getInstance(cost.currency),
            humanReadableCost = null,
            upsellText = upsellText,
            discountText = discountText,
            productImageUrl = imageName?.let { imageBaseUrl + it },
            purchasable = purchasable,
            isDefaultSelected = defaultSelected
        )

    /**
     * A range sku is built only when both range bounds are present; if only one is set, the sku is
     * treated as fixed.
     */
    private fun TmgSubscriptionProductsResponse.Item.toSubscriptionProduct(imageBaseUrl: String): SubscriptionProduct =
        GoogleSubscriptionProduct(
            productId = id,
            productSku = productSku,
            storeSku = if (storeSkuRangeStart != null && storeSkuRangeEnd != null) {
                TmgStoreRangeSku(storeSku, storeSkuRangeStart, storeSkuRangeEnd)
            } else {
                TmgStoreFixedSku(storeSku)
            },
            name = name,
            upsellText = upsellText,
            discountText = discountText,
            productImageUrl = imageName?.let { imageBaseUrl + it },
            isDefaultSelected = defaultSelected,
            benefits = benefits
        )

    /**
     * Locale.US keeps the conversion stable under any device locale, for example GOOGLE_PLAY
     * becomes "google_play".
     */
    private fun PaymentType.apiValue(): String = name.lowercase(Locale.US)

    /**
     * The catalog names sent to the api also serve as the first part of the cache keys.
     */
    companion object {
        private const val CATALOG_CURRENCY = "currency"
        private const val CATALOG_CONSUMABLES = "consumables"
        private const val CATALOG_SUBSCRIPTIONS_PREMIUM = "subscriptions-premium"

        // 30 minutes, that is 1800000 ms.
        private val CATALOG_MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }
}
