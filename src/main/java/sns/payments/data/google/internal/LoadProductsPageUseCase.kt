/*
 * Loads the Google payment products from the payments repository and keeps only the purchasable
 * ones. It then asks the billing client for in-app product details and replaces each product's
 * price, currency and display price with Google's values. Consumable products go through the same
 * filtering and syncing, and each is then paired with the consumable found by its exchange
 * currency code. Catalog errors and empty catalogs are tracked as loading error events, except
 * unknown host failures. A separate throttled subject re-requests the repository catalog whenever
 * tryRefreshProducts is called.
 */
package sns.payments.data.google.internal

import android.util.Log
import androidx.core.os.bundleOf
import com.meetme.utils.rxjava.emit
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.logger.SnsLogger
import java.net.UnknownHostException
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.payments.data.events.RechargeProductsLoadingErrorEvent
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsProductDetails
import sns.payments.google.billing.SnsSkuType
import sns.rxjava.log.logOnEach
import sns.rxjava.log.logOnNext

@GooglePaymentsDataScope
internal class LoadProductsPageUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val client: SnsGoogleBillingClient,
    private val snsLogger: SnsLogger,
    private val giftsRepository: GiftsRepository,
) {

    /**
     * Fed by tryRefreshProducts. throttleFirst drops any emission that comes within 3 seconds of
     * an accepted one.
     */
    private val tryToRefreshSubject = PublishSubject.create<Unit>()

    init {
        // Each refresh that passes the throttle subscribes to the repository catalog and takes
        // only its first emission. That value is not used here.
        tryToRefreshSubject
            .throttleFirst(3, TimeUnit.SECONDS)
            .flatMap {
                paymentsRepository.paymentProducts(PaymentType.GOOGLE)
                    .take(1)
            }.subscribe()
    }

    // Merged with never() so the shared stream does not complete after the catalog is loaded
    fun getPaymentProducts(): Observable<List<PaymentProduct>> =
        Observable.merge(loadProductCatalog(), Observable.never())
            .doOnNext { checkError(response = it) }
            .filterValue()
            .filterPurchasable()
            .switchMap { syncProductsWithGoogle(products = it) }
            .replay(1)
            .refCount()

    /**
     * The consumables' store products, each joined to the consumable whose SKU it exchanges for;
     * a product with no such consumable is left out.
     */
    fun getConsumableProducts(): Observable<List<ConsumablePaymentProduct>> =
        Observable.merge(paymentsRepository.consumableProducts(PaymentType.GOOGLE).subscribeOn(Schedulers.io()), Observable.never())
            .filterValue()
            .filterPurchasable()
            .switchMap { syncProductsWithGoogle(products = it) }
            .switchMapSingle { products ->
                Observable.fromIterable(products)
                    .concatMapMaybe { product ->
                        giftsRepository.consumablesProductBySku(product.exchangeValue.currencyCode)
                            .firstElement()
                            .map { ConsumablePaymentProduct(product, it) }
                            .onErrorComplete()
                    }
                    .toList()
            }

    /**
     * Reports catalog problems as side effects and leaves the stream unchanged. An error is
     * tracked with its message and stack trace, an empty value list is tracked as an empty
     * response, and any other Resource state is ignored.
     */
    private fun checkError(response: Resource<List<PaymentProduct>>) {
        when(response) {
            is Resource.Error -> {
                val errorEvent = "LoadProductsPageUseCase loadProductCatalog error ${response.exception.localizedMessage}"
                // No event is sent for UnknownHostException, so only other failures get tracked.
                if (response.exception !is UnknownHostException) {
                    snsLogger.track(
                        RechargeProductsLoadingErrorEvent(),
                        bundleOf("details" to "$errorEvent ${Log.getStackTraceString(response.exception)}")
                    )
                }
            }
            is Resource.Value -> {
                // The empty list is still passed on after tracking, so subscribers receive an
                // empty list rather than nothing.
                if (response.value.isEmpty()) {
                    val errorEvent = "LoadProductsPageUseCase loadProductCatalog empty response"
                    snsLogger.track(RechargeProductsLoadingErrorEvent(), bundleOf("details" to errorEvent))
                }
            }
            else -> Unit
        }
    }

    /**
     * Only requests a repository refresh. Calls made within 3 seconds after an accepted one are
     * dropped.
     */
    fun tryRefreshProducts() {
        tryToRefreshSubject.emit()
    }

    /**
     * Applies the list filter to each emission and logs how many products remain.
     */
    private fun Observable<List<PaymentProduct>>.filterPurchasable(): Observable<List<PaymentProduct>> =
        map { it.filterPurchasable() }
            .logOnNext("sns-payments-google") { "Filtering purchasable products, result size=${it.size}" }

    private fun List<PaymentProduct>.filterPurchasable(): List<PaymentProduct> =
        filter { it.purchasable }

    /**
     * Subscribed on the io scheduler. It emits Resource wrappers, which getPaymentProducts checks
     * and then unwraps with filterValue.
     */
    private fun loadProductCatalog(): Observable<Resource<List<PaymentProduct>>> =
        paymentsRepository.paymentProducts(PaymentType.GOOGLE)
            .subscribeOn(Schedulers.io())
            .logOnEach("sns-payments-google", "Loading products from repo")

    /**
     * Products without a storeSku are left out of the Google query but stay in the result
     * unchanged. Because callers use switchMap, a new product list cancels any Google query still
     * pending. A query error is tracked and then passed downstream, which terminates the caller's
     * stream.
     */
    private fun syncProductsWithGoogle(
        products: List<PaymentProduct>,
    ): Observable<List<PaymentProduct>> = loadGoogleInAppProductDetails(
        skuList = products.mapNotNull { it.storeSku },
    )
        .map { details ->
            products.updateWith(googleProductDetails = details.associateBy { it.id })
        }
        .doOnError { error ->
            val errorEvent = "Sync products with Google error ${error.localizedMessage}"
            snsLogger.track(
                RechargeProductsLoadingErrorEvent(),
                bundleOf("details" to "$errorEvent ${Log.getStackTraceString(error)}")
            )
        }

    /**
     * Each product is matched by its storeSku to the details whose id is the same. Products with
     * no match are returned as they are.
     */
    private fun List<PaymentProduct>.updateWith(
        googleProductDetails: Map<String, SnsProductDetails>,
    ): List<PaymentProduct> = map { product ->
        googleProductDetails[product.storeSku]?.let { details -> product.updateWith(details) }
            ?: product
    }

    /**
     * For example, priceInMicros 4990000 gives amount 4.99. Google's currency code sets both
     * purchaseValue's currency code and the currency field. The other purchaseValue fields are
     * kept through copy.
     */
    private fun PaymentProduct.updateWith(productDetails: SnsProductDetails): PaymentProduct {
        val currency = getCurrencyFromProductDetails(productDetails.priceCurrencyCode())
        val price = productDetails.price()
        return copy(
            displayPrice = productDetails.priceFormatted(),
            purchaseValue = purchaseValue.copy(
                currencyCode = currency.currencyCode,
                amount = price,
            ),
            currency = currency,
        )
    }

    // Falls back to USD when Google reports no currency code
    private fun getCurrencyFromProductDetails(priceCurrencyCode: String): Currency =
        if (priceCurrencyCode.isNotEmpty()) {
            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // ISO 4217 currency.
            Currency.getInstance(priceCurrencyCode)
        } else {
            Currency.getInstance(Locale.US)
        }

    // Google reports prices in micros
    private fun SnsProductDetails.price(): Float = when (this) {
        is SnsProductDetails.SkuDetails -> priceInMicros
        is SnsProductDetails.OneTimePurchase -> priceInMicros
        is SnsProductDetails.Subscription -> error("Unsupported product type")
    } / 1000_000f

    /**
     * Subscription details throw IllegalStateException through error(). The queries here request
     * only INAPP details.
     */
    private fun SnsProductDetails.priceCurrencyCode(): String = when (this) {
        is SnsProductDetails.SkuDetails -> priceCurrencyCode
        is SnsProductDetails.OneTimePurchase -> priceCurrencyCode
        is SnsProductDetails.Subscription -> error("Unsupported product type")
    }

    private fun SnsProductDetails.priceFormatted(): String = when (this) {
        is SnsProductDetails.SkuDetails -> priceFormatted
        is SnsProductDetails.OneTimePurchase -> priceFormatted
        is SnsProductDetails.Subscription -> error("Unsupported product type")
    }

    /**
     * Converted to an Observable so syncProductsWithGoogle can map it and callers can switchMap
     * it. The log message records how many SKUs were requested.
     */
    private fun loadGoogleInAppProductDetails(skuList: List<String>): Observable<List<SnsProductDetails>> =
        client.queryProductDetails(type = SnsSkuType.INAPP, skuList = skuList)
            .toObservable()
            .logOnEach("sns-payments-google", "Loading Google product details, request size=${skuList.size}")
}
