/*
 * Builds one shared stream of subscription offers for a single user and subscription type by
 * pairing catalog entries from the subscriptions source with Google billing product details. The
 * premium path queries details in chunks of five SKUs and drops catalog entries with no match. The
 * streamer path waits for the catalog, a page size from live config and a combined list of SKUs,
 * then matches in chunks of that page size. That SKU list joins store-SKU conflicts from order
 * authorization with active purchases, and any match using one of those SKUs, or any catalog entry
 * with no match, fails the step. Both paths build each PaymentProduct through
 * createPaymentProduct, block on billing calls on the main scheduler, and wrap the list with
 * toRemoteResource after merging with never(), so the stream does not complete.
 */
package sns.payments.data.google.internal

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.AuthorizeOrderStoreSkuConflict
import io.wondrous.sns.data.model.payments.GoogleSubscriptionProduct
import io.wondrous.sns.data.model.payments.ProductSubscriptionInfo
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.rx.toRemoteResource
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import schedulers.SchedulerProvider
import sns.live.subs.data.SubsType
import sns.payments.data.SubscriptionsProductUpdatesUseCase
import sns.payments.data.google.GoogleSubscriptionsSource
import sns.payments.data.google.R
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsProductDetails
import sns.payments.google.billing.SnsSkuType
import sns.rxjava.log.logOnEach
import sns.time.SimplePeriod
import template.HtmlTemplate

/**
 * Dagger supplies userId, subsType and context through Factory.create, and the remaining
 * dependencies from the graph.
 */
internal class GoogleSubscriptionsProductUpdates @AssistedInject constructor(
    @Assisted private val userId: String,
    @Assisted private val subsType: SubsType,
    @Assisted private val context: Context,
    private val paymentsRepository: PaymentsRepository,
    private val client: SnsGoogleBillingClient,
    private val configRepository: ConfigRepository,
    private val subscriptionsSource: GoogleSubscriptionsSource
) : SubscriptionsProductUpdatesUseCase {

    /**
     * The chain is built lazily on first subscription and shared. Late subscribers get the latest
     * list at once. When the last subscriber leaves, upstream is disposed, and the next subscriber
     * rebuilds the chain through defer.
     */
    private val updatesObservable = Observable
        .defer {
            // This when is an expression with no else branch, so every SubsType value needs a
            // branch here.
            when (subsType) {
                SubsType.PREMIUM -> createPremiumSubsUpdatesObservable()
                SubsType.STREAMER -> createStreamerSubsUpdatesObservable()
            }
        }
        .replay(1)
        .refCount()

    /**
     * Each instance returns the same shared observable on every call.
     */
    override fun paymentProductUpdates() = updatesObservable

    /**
     * Catalog entries with no matching Google product are dropped from the list here; the streamer
     * path throws instead.
     */
    private fun createPremiumSubsUpdatesObservable() =
        subscriptionsSource.subscriptions(userId, SubsType.PREMIUM)
            .observeOn(SchedulerProvider.main)
            .map { products ->
                products.mapNotNull { product ->
                    logv("Looking for google product matching economy productId=$product")
                    // Example: 12 SKUs split into chunks of 5, 5 and 2. The earliest chunk whose
                    // details come back as a Subscription supplies the product.
                    return@mapNotNull product.storeSku.skus()
                        .chunked(5)
                        // Get product details for chunks of skus, iterate chunks until first
                        // non-null/non-empty detection has success
                        .mapNotNull { chunk ->
                            @Suppress("USELESS_CAST")
                            (client.productDetails(SnsSkuType.SUBS, chunk)
                                .blockingGet() as? SnsProductDetails.Subscription)
                                ?.let { createPaymentProduct(product, it) }
                        }
                        // We iterate chunks, but need first single non-null match
                        .firstOrNull()
                        .also { logv("Found $it") }
                }
                    .toList()
            }
            .logOnEach("sns-subs", "[Subs updates] Subscriptions")
            .mergeWith(Observable.never())
            .toRemoteResource()

    /**
     * Rebuilds the whole product list whenever the catalog, the conflict SKUs or the purchases
     * emit, once each has emitted at least once.
     */
    private fun createStreamerSubsUpdatesObservable(): Observable<Resource<List<PaymentProduct>>> {
        val streamerProductsUpdates =
            subscriptionsSource.subscriptions(userId, SubsType.STREAMER)
                .logOnEach("sns-subs", "[Subs updates] Economy catalog")

        // firstOrError takes only the first config value, so the chunk size stays fixed for the
        // stream's life. Empty config gives an error.
        val maxNumOfItems = configRepository.liveConfig
            .map { it.pageNumConfig.maxPageSize }
            .firstOrError()
            .logOnEach("sns-subs", "[Subs updates] Num of items to request from google")
            .toObservable()

        // startWith lets combineLatest emit before any conflict arrives. Each later conflict
        // replaces the previous SKU list and does not add to it.
        val triggerSkusUpdates =
            paymentsRepository.authorizeOrderStatus()
                .logOnEach("sns-subs", "[Subs updates] Auth store sku conflict updates authorizeOrderStatus")
                // The repository's statuses name no SKUs: a conflict arrives as its own type
                .ofType(AuthorizeOrderStoreSkuConflict::class.java)
                .map { it.parsedSkus }
                .startWith(emptyList<String>())
                .logOnEach("sns-subs", "[Subs updates] Auth store sku conflict updates")

        // Purchases are queried once. Merging with never() keeps this source from completing.
        val purchasedSubsSkusTrigger = client.queryPurchases(SnsSkuType.SUBS)
            .logOnEach("sns-subs", "[Subs updates] Active google purchases")
            .map { purchases -> purchases.map { it.skus }.flatten() }
            .logOnEach("sns-subs", "[Subs updates] Purchased google skus")
            .toObservable()
            .mergeWith(Observable.never())

        // Example: conflict SKUs ["a"] and purchased SKUs ["b","c"] give ["a","b","c"]. Duplicates
        // are kept.
        val activePurchasedSusbsTrigger = Observable.combineLatest(
            triggerSkusUpdates,
            purchasedSubsSkusTrigger,
            BiFunction { apiUsedSkus: List<String>, purchasedSkus: List<String> ->
                apiUsedSkus + purchasedSkus
            }
        )

        // Emits only after all three inputs have produced a value.
        return Observable.combineLatest(
            streamerProductsUpdates,
            activePurchasedSusbsTrigger,
            maxNumOfItems,
            Function3 { products: List<GoogleSubscriptionProduct>,
                        excludedSkus: List<String>,
                        partitionSize: Int ->
                Triple(products, excludedSkus, partitionSize)
            }
        )
            .observeOn(SchedulerProvider.main)
            .map { (products, excludedSkus, partitionSize) ->
                val expectedProductIds = mutableSetOf<String>()
                logv("Excluded skus: ${excludedSkus.joinToString()}")
                products.map { product ->
                    logv("Looking for google product matching economy productId=$product")
                    // The chunk size comes from live config rather than a constant. If no chunk
                    // yields a product, the requireNotNull below throws and fails the whole list.
                    val syncedSubs = product.storeSku.skus()
                        .chunked(partitionSize)
                        // Get product details for chunks of skus, iterate chunks until first
                        // non-null/non-empty detection has success
                        .mapNotNull { chunk ->
                            val result = client.productDetails(SnsSkuType.SUBS, chunk)
                                .blockingGet()
                            // Only details that are a Subscription and not Unknown produce a
                            // product. Anything else yields null, so a later chunk can still
                            // match.
                            if (result is SnsProductDetails.Subscription
                                && result !is SnsProductDetails.Unknown
                            ) {
                                // The message block runs only when the SKUs overlap. It records
                                // the product id, logs the formatted message, and returns it as
                                // the IllegalArgumentException text, which fails this map step.
                                require((result.skus intersect excludedSkus).isEmpty()) {
                                    expectedProductIds.add(product.productId)
                                    logv(
                                        FAIL_MESSAGE_TEMPLATE.format(
                                            result.skus.joinToString(),
                                            excludedSkus.joinToString()
                                        )
                                    )
                                    FAIL_MESSAGE_TEMPLATE.format(
                                        result.skus.joinToString(),
                                        excludedSkus.joinToString()
                                    )
                                }
                                // Reached only when none of the returned SKUs is in the excluded
                                // list.
                                createPaymentProduct(product, result)
                            } else {
                                null
                            }
                        }
                        // We iterate chunks, but need first single non-null match
                        .firstOrNull()
                        .also { logv("Found $it") }
                    // Can't find product with provided SKUs details
                    requireNotNull(syncedSubs) {
                        "Can't find google product matching economy productId=${product.productId}"
                    }
                }
                    .toList()
            }
            .logOnEach("sns-subs", "[Subs updates] Subscriptions")
            .mergeWith(Observable.never())
            .toRemoteResource()
    }

    /**
     * Builds the display product from the first pricing phase of the first offer. An empty offer
     * or phase list throws NoSuchElementException.
     */
    private fun createPaymentProduct(
        catalogProduct: GoogleSubscriptionProduct,
        storeProduct: SnsProductDetails.Subscription
    ): PaymentProduct {
        val pricePhase = storeProduct.offerDetails.first().pricingPhases.first()
        val currencyISOCode = pricePhase.priceCurrencyCode
        // Example: 9990000 micros divided by 1E6f gives 9.99 as a Float.
        val priceAmount = pricePhase.priceInMicros / MICROS
        val price = pricePhase.priceFormatted
        val period =
            SimplePeriod.formatPeriod(context, pricePhase.billingPeriod)
        val periodInMonths =
            SimplePeriod.getPeriodInMonths(pricePhase.billingPeriod)
        // A period of one month shows the formatted price. A longer period shows a per-month
        // price. Zero or unknown months give null.
        val pricePerPeriod = when {
            // Just print price per period
            (periodInMonths == 1) -> price
            (periodInMonths > 1) -> {
                // Example: 59.99 over 6 months is about 9.998333. It is rounded down to 9.99
                // through BigDecimal built from its decimal text. "$59.99" then becomes "$9.99".
                // If the formatted text does not contain the Float's toString form, replace leaves
                // the price unchanged.
                val fraction = priceAmount / periodInMonths
                BigDecimal(fraction.toString())
                    .setScale(2, RoundingMode.DOWN)
                    .toFloat()
                    .let { price.replace(priceAmount.toString(), it.toString()) }
            }
            else -> null
        }

        // Fills the "price" and "period" placeholders of the sns_price_per_period string resource.
        val subscriptionDescription = HtmlTemplate
            .create(R.string.sns_price_per_period, context)
            .apply {
                put(price, "price")
                put(period, "period")
            }
            .build()

        // The unnamed null arguments fill parameters by position, so their place among the named
        // arguments matters. Currency.getInstance throws for a code it does not recognise.
        return PaymentProduct(
            id = catalogProduct.productId,
            marketingText = catalogProduct.upsellText,
            description = subscriptionDescription.toString(),
            imageUrl = catalogProduct.productImageUrl,
            price = CurrencyAmount(currencyISOCode, priceAmount),
            currencyAmount = CurrencyAmount("???", -1f),
            currency = Currency.getInstance(currencyISOCode),
            purchased = true,
            name = catalogProduct.name,
            selected = catalogProduct.isDefaultSelected,
            badgeText = catalogProduct.discountText,
            tag = listOf(subsType.name.lowercase()),
            null,
            externalId = catalogProduct.productSku,
            isSubscription = true,
            null,
            skuId = storeProduct.id,
            null,
            subscriptionInfo = ProductSubscriptionInfo(
                benefits = catalogProduct.benefits,
                formattedPeriod = period,
                formattedPrice = price,
                durationInMonths = periodInMonths,
                formattedPricePerMonth = pricePerPeriod
            )
        )
    }

    private companion object {

        /**
         * A Float constant, so micros divided by it give a Float amount.
         */
        const val MICROS = 1E6f

        /**
         * The first %s receives the matched product's SKUs; the second receives the excluded SKUs.
         */
        const val FAIL_MESSAGE_TEMPLATE =
            "Issue for Support: Purchased product have skus %s that are excluded."

    }

    // Verbose logging is disabled.
    private fun logv(message: String) {
    }

    /**
     * Dagger matches the assisted parameters to the constructor by type, so their order differs
     * safely. Each create call yields a new instance with its own shared stream.
     */
    @AssistedFactory
    interface Factory {
        fun create(context: Context, subsType: SubsType, userId: String): GoogleSubscriptionsProductUpdates
    }
}
