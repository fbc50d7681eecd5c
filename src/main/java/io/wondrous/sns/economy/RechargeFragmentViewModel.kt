/*
 * Drives an in-app recharge screen backed by Google purchases. It exposes the product catalog and
 * a catalog prefix from config, authorizes an order before purchase, submits the completed
 * purchase to the payments backend, and replays unconsumed purchases through order recovery.
 * Purchases found by the billing query go through parseBundle into purchaseMap. filterPurchases
 * then picks those whose SKU starts with the prefix and whose developer payload parses, and each
 * one is checked against the catalog and recovered. selectedTmgOrderId is shared state:
 * authorizeOrder or a recovery sets it, and onPurchaseComplete and deauthorizeOrder read it, so
 * authorization must come before the purchase completes.
 */
package io.wondrous.sns.economy

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.economy.AuthorizeGoogleOrderRequest
import io.wondrous.sns.data.exception.IAPRecoverablePaymentException
import io.wondrous.sns.data.exception.IAPUnrecoverablePaymentException
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsRecoverOrderRequest
import io.wondrous.sns.data.model.SnsSaleOrderRequest
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.payments.google.TmgGooglePurchase
import io.wondrous.sns.tracker.SnsTracker
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Dependencies arrive by injection. features is used only in init and is not stored.
 */
class RechargeFragmentViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val tracker: SnsTracker,
    private val configRepository: ConfigRepository,
    features: SnsFeatures
) : RxViewModel() {
    val paymentProduct: MutableLiveData<PaymentProduct> = MutableLiveData()
    /**
     * Keyed by SKU, so a later purchase with the same SKU replaces the earlier one. parseBundle
     * fills it and only filterPurchasesByProductPrefix reads it.
     */
    var purchaseMap = mutableMapOf<String, TmgGooglePurchase>()
    /**
     * Holds the purchase being processed. It becomes null after a failed conversion or after
     * deauthorizeOrder.
     */
    val selectedPurchase: MutableLiveData<TmgGooglePurchase?> = MutableLiveData()
    /**
     * The order id that onPurchaseComplete attaches to the sale request. If it is null there, the
     * purchase is converted but never submitted.
     */
    val selectedTmgOrderId: MutableLiveData<String?> = MutableLiveData()

    // TODO we need to use an event so we don't process these values on re-creation
    val isOrderAuthorizationError: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set true when the sale chain completes. This also happens after a successful recovery or an
     * unrecoverable payment error, because both resume into a completing Completable.
     */
    val isSaleOrderComplete: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries the receipt from a retried recovery, or the token from a recovered unconsumed
     * purchase.
     */
    val recoverOrderSuccess: MutableLiveData<String> = MutableLiveData()
    /**
     * Can be true even when a later recovery attempt succeeds, because
     * handleOrderRecoveryObservable sets it before retrying.
     */
    val recoverOrderFailed: MutableLiveData<Boolean> = MutableLiveData()

    val productCatalogPrefix: LiveData<String?>
    /**
     * Loaded once at construction and wrapped as a Result, so a failed load reaches observers as a
     * value rather than as a stream error.
     */
    val productCatalog: LiveData<Result<ScoredCollection<PaymentProduct>>>

    @JvmField
    var isTabbedRechargeFragmentEnabled: Boolean = false

    private fun addPurchase(purchase: TmgGooglePurchase) {
        purchaseMap[purchase.sku] = purchase
    }

    companion object {
        @JvmField
        val TAG: String = RechargeFragmentViewModel::class.java.simpleName

        // In-app billing bundle keys and response codes
        const val RESPONSE_CODE = "RESPONSE_CODE"
        const val RESPONSE_CODE_INAPP_CONTINUATION_TOKEN = -1004
        const val RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST"
        const val RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST"
        const val RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST"

        // Internal app error codes and payload keys
        const val BAD_RESPONSE = -1002
        const val VERIFICATION_FAILED = -1003
        /**
         * Must match the key written literally in getDeveloperPayload, since
         * parseOrderIdFromDeveloperPayload reads this key.
         */
        const val DEVELOPER_PAYLOAD_TMG_ORDER_ID = "tmgOrderId"
    }

    init {
        // Config is watched only when the feature is active; otherwise the flag keeps its default
        // of false. A config error sets the flag to false once and ends the stream.
        if (features.isActive(SnsFeature.TABBED_ACCOUNT_RECHARGE)) {
            // Determine visibility of tabbed-menu recharge screen
            addDisposable(
                configRepository.liveConfig
                    .map { config -> config.tabbedRechargeMenuScreenEnabled }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(false)
                    .subscribe { enabled -> setTabbedRechargeFragmentEnabled(enabled) }
            )
        }

        val productCatalogPrefix = configRepository.economyConfig
            .map { config -> config.productCatalogPrefix }
            .subscribeOn(Schedulers.io())
        this.productCatalogPrefix = productCatalogPrefix.toLiveData()

        // Uses the same arguments as filterProductCatalogObservable, so recovery checks SKUs
        // against the same product list the screen shows.
        val productCatalog = paymentsRepository.getPaymentProducts(PaymentType.GOOGLE, 20, "0")
            .subscribeOn(Schedulers.io())
            .toResult()
        this.productCatalog = productCatalog.toLiveData()
    }

    /**
     * Authorizes the order for the given product and remembers its order id.
     *
     * @param tmgOrderId Our generated orderId.
     */
    fun authorizeOrder(tmgOrderId: String, productId: String) {
        // Stored before the request is sent, so the id is set even when authorization fails.
        setSelectedTmgOrderId(tmgOrderId)
        // Success publishes the authorized product to paymentProduct. Failure raises
        // isOrderAuthorizationError and tracks the exception.
        addDisposable(
            paymentsRepository.authorizeOrder(AuthorizeGoogleOrderRequest(tmgOrderId, productId, productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { onOrderAuthorizationSuccess(it) },
                    Consumer { throwable -> onOrderAuthorizationError(throwable) }
                )
        )
    }

    private fun onOrderAuthorizationSuccess(response: PaymentProductAuthorization) {
        paymentProduct.value = response.paymentProduct
    }

    private fun onOrderAuthorizationError(t: Throwable) {
        isOrderAuthorizationError.value = true
        tracker.trackException(t)
    }

    /**
     * Clears previous authorization for the corresponding order.
     */
    fun deauthorizeOrder() {
        // Does nothing when no order id is selected. Only the selected purchase is cleared
        // afterwards; the order id itself is kept.
        selectedTmgOrderId.value?.let {
            addDisposable(paymentsRepository.deauthorizeOrder(it, PaymentType.GOOGLE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onOrderDeauthorizationSuccess() },
                    { throwable -> onOrderDeauthorizationError(throwable) }
                )
            )
        }
    }

    private fun onOrderDeauthorizationSuccess() {
        setSelectedPurchase(null)
    }

    /**
     * Failure clears the selection just as success does, so the UI ends in the same state either
     * way.
     */
    private fun onOrderDeauthorizationError(t: Throwable) {
        tracker.trackException(t)
        setSelectedPurchase(null)
    }

    /**
     * For use after transaction is attempted. Converts the purchase and, when an order id is known,
     * submits it to the backend.
     */
    fun onPurchaseComplete(purchaseData: String?, dataSignature: String?) {
        // Null or malformed purchase data gives null here, which clears selectedPurchase and stops
        // processing.
        val purchase = convertPurchase(purchaseData, dataSignature)

        setSelectedPurchase(purchase)

        // Needs both a converted purchase and a selected order id. If either is missing, the
        // method returns without contacting the backend.
        selectedPurchase.value?.let { purchase ->
            // Only process the transaction if we have an orderId and a converted purchase.

            selectedTmgOrderId.value?.let { tmgOrderId ->
                // Skip purchases that have neither a Google order id nor a token.
                if (purchase.googleOrderId.isNullOrBlank() && purchase.token.isNullOrBlank()) {
                    // A non-local return out of onPurchaseComplete from inside the inline let
                    // blocks. A purchase is submitted when at least one of the two ids is present.
                    return
                }
                // The SKU is passed as the product id that the recovery request uses if submission
                // fails.
                consumePurchase(tmgOrderId, purchase.googleOrderId, purchase.token, purchase.sku, purchase.packageName, purchase.signature)
            }
        }
    }

    /**
     * A JSONException from parsing is tracked and turned into null. Other exceptions propagate to
     * the caller.
     */
    private fun convertPurchase(purchaseData: String?, dataSignature: String?): TmgGooglePurchase? {
        return try {
            TmgGooglePurchase("inapp", purchaseData, dataSignature)
        } catch (e: JSONException) {
            tracker.trackException(e)
            null
        }
    }

    private fun setSelectedPurchase(purchase: TmgGooglePurchase?) {
        selectedPurchase.value = purchase
    }

    private fun setSelectedTmgOrderId(tmgOrderId: String) {
        selectedTmgOrderId.value = tmgOrderId
    }

    /**
     * Submits the sale, and on failure hands the error to orderErrorCompletable with a recovery
     * request built from the same values. A recoverable error retries recovery. An unrecoverable
     * error sets recoverOrderFailed and then still completes. Any other error is tracked and the
     * chain waits on Completable.never(), so isSaleOrderComplete is not set.
     */
    private fun consumePurchase(
        tmgOrderId: String,
        googleOrderId: String,
        token: String,
        productId: String,
        packageName: String,
        signature: String?
    ) {
        // observeOn comes before onErrorResumeNext and doOnComplete, so the LiveData writes inside
        // them run on the main thread.
        addDisposable(
            submitOrder(
                SnsSaleOrderRequest(tmgOrderId, googleOrderId, token, packageName, PaymentType.GOOGLE)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { throwable ->
                    orderErrorCompletable(
                        SnsRecoverOrderRequest(tmgOrderId, googleOrderId, token, productId, packageName, signature),
                        throwable
                    )
                }
                .doOnComplete {
                    isSaleOrderComplete.value = true
                }
                .subscribe()

        )
    }

    /**
     * Scheduling on io here keeps the request off the main thread wherever it is called from.
     */
    private fun submitOrder(orderRequest: SnsSaleOrderRequest): Completable {
        return paymentsRepository.submitOrder(orderRequest)
            .subscribeOn(Schedulers.io())
    }

    /**
     * This one-argument overload only tracks the error. The two-argument overload below retries
     * recovery.
     */
    private fun onRecoverUnconsumedOrderError(throwable: Throwable) {
        tracker.trackException(throwable)
    }

    private fun handleOrderRecovery(orderRequest: SnsRecoverOrderRequest) {
        addDisposable(
            handleOrderRecoveryObservable(orderRequest)
                .subscribe()
        )
    }

    /**
     * Each recoverable failure re-enters orderErrorCompletable, which calls this method again.
     * Recovery therefore repeats for as long as the backend keeps answering with
     * IAPRecoverablePaymentException.
     */
    private fun handleOrderRecoveryObservable(orderRequest: SnsRecoverOrderRequest): Completable {
        return recoverOrder(orderRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable ->
                recoverOrderFailed.value = true
                // recoverOrderFailed is raised before the error is classified, so it stays true
                // even if a later retry succeeds and sets recoverOrderSuccess.
                orderErrorCompletable(orderRequest, throwable)
            }
            .doOnComplete {
                // Publishes the request's receipt field, whereas onRecoverUnconsumedOrderComplete
                // publishes the token.
                recoverOrderSuccess.value = orderRequest.receipt
            }
    }

    private fun recoverOrder(orderRequest: SnsRecoverOrderRequest): Completable {
        return paymentsRepository.recoverOrder(orderRequest)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Writes LiveData directly, so it must run on the main thread. Both callers reach it after
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private fun orderErrorCompletable(recoverOrderRequest: SnsRecoverOrderRequest, error: Throwable): Completable {
        return when (error) {
            is IAPRecoverablePaymentException -> handleOrderRecoveryObservable(recoverOrderRequest)
            is IAPUnrecoverablePaymentException -> {
                recoverOrderFailed.value = true
                // There is nothing else we can do for this error.  Mark as recover failed.
                Completable.complete()
            }
            else -> {
                // Unexpected error: track it and mark the recovery as failed.
                onRecoverUnconsumedOrderError(error)
                recoverOrderFailed.value = true
                // This Completable neither completes nor errors, so doOnComplete hooks upstream
                // never fire on this path.
                Completable.never()
            }
        }
    }

    /**
     * Filters the stored purchases by product prefix and recovers the matching ones.
     */
    fun filterPurchases(queryPurchasesResponse: Int, productPrefix: String?) {
        // Errors from the filter are only tracked. Each matched purchase starts its own recovery
        // subscription.
        addDisposable(
            filterPurchasesObservable(queryPurchasesResponse, productPrefix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { onUnconsumedPurchaseListFetch(it) },
                    Consumer { error -> onRecoverUnconsumedOrderError(error) }
                )
        )
    }

    private fun filterPurchasesObservable(queryPurchaseResponse: Int, productPrefix: String?): Single<List<TmgGooglePurchase>> {
        // A nonzero query response yields no purchases. The filtering runs at once while
        // Single.just is built, on the calling thread, before subscribeOn takes effect.
        return if (queryPurchaseResponse == 0) {
            Single.just(filterPurchasesByProductPrefix(productPrefix))
        } else {
            Single.just(listOf())
        }
    }

    private fun filterPurchasesByProductPrefix(productPrefix: String?): List<TmgGooglePurchase> {
        return when {
            // A null or blank prefix recovers nothing; it does not match every SKU.
            productPrefix.isNullOrBlank() -> listOf()
            else -> {
                // Example: with prefix "coins" and keys "coins_100" and "gift_5", only the first
                // is kept, and only if its payload parses to a non-null order id.
                purchaseMap
                    .filterKeys { sku -> sku.startsWith(productPrefix) }
                    .filterValues { purchase -> parseOrderIdFromDeveloperPayload(purchase.developerPayload) != null }
                    .values
                    .toList()
            }
        }
    }

    /**
     * Attempts to recover each unconsumed purchase.
     */
    private fun onUnconsumedPurchaseListFetch(purchases: List<TmgGooglePurchase>) {
        // An empty list starts nothing.
        for (purchase in purchases) {
            recoverUnprocessedPurchase(purchase)
        }
    }

    /**
     * Takes an unconsumed product and runs it through order recovery.
     * On failure, order recovery is attempted again through [handleOrderRecovery].
     */
    private fun recoverUnprocessedPurchase(purchase: TmgGooglePurchase) {
        // Any failure, including a SKU that is not in the catalog, goes to
        // onRecoverUnconsumedOrderError. That method retries through handleOrderRecovery whatever
        // the error type.
        addDisposable(
            // Only recover purchases whose SKU is found in the product catalog.
            filterProductCatalogObservable(purchase)
                .flatMapCompletable {
                    // The matched product is ignored. It serves only as the catalog check before
                    // recovery runs.
                    recoverUnconsumedPurchaseObservable(purchase)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    io.reactivex.functions.Action { onRecoverUnconsumedOrderComplete(purchase) },
                    Consumer { throwable -> onRecoverUnconsumedOrderError(purchase, throwable) }
                )
        )
    }

    /**
     * first throws NoSuchElementException inside map when no product has a matching storeSku, so a
     * missing SKU and an empty stream both end as errors. Only the items returned for these
     * arguments are searched.
     */
    private fun filterProductCatalogObservable(purchase: TmgGooglePurchase): Observable<PaymentProduct> {
        return paymentsRepository.getPaymentProducts(PaymentType.GOOGLE, 20, "0")
            .map { scoredCollection ->
                scoredCollection.items.first { product -> product.storeSku == purchase.sku }
            }
            .switchIfEmpty(Observable.error<PaymentProduct>(NoSuchElementException("Unable to find product")))
    }

    private fun recoverUnconsumedPurchaseObservable(purchase: TmgGooglePurchase): Completable {
        // defer holds back parsing and setSelectedTmgOrderId until subscription, so no state
        // changes before the catalog check passes.
        return Completable.defer {
            val tmgOrderId = parseOrderIdFromDeveloperPayload(purchase.developerPayload)
            if (tmgOrderId != null) {
                setSelectedTmgOrderId(tmgOrderId)
                recoverOrder(
                    SnsRecoverOrderRequest(
                        tmgOrderId,
                        purchase.googleOrderId,
                        purchase.token,
                        purchase.sku,
                        purchase.packageName,
                        purchase.signature
                    )
                )
            } else {
                // Thrown inside defer, so it becomes an error of the returned Completable and
                // reaches onRecoverUnconsumedOrderError.
                throw IllegalArgumentException("Unable to parse orderId from payload.")
            }
        }
    }

    private fun onRecoverUnconsumedOrderComplete(purchase: TmgGooglePurchase) {
        setSelectedPurchase(purchase)

        // Stores the parsed order id for this purchase. When several recoveries run, the last one
        // to finish wins.
        selectedTmgOrderId.value = parseOrderIdFromDeveloperPayload(purchase.developerPayload)
        recoverOrderSuccess.value = purchase.token
    }

    /**
     * Called from the subscriber's error consumer, so the IllegalArgumentException below is thrown
     * inside RxJava's error handling, not to a caller of this class.
     */
    private fun onRecoverUnconsumedOrderError(purchase: TmgGooglePurchase, throwable: Throwable) {
        val tmgOrderId = parseOrderIdFromDeveloperPayload(purchase.developerPayload)
        if (tmgOrderId != null) {
            handleOrderRecovery(
                SnsRecoverOrderRequest(
                    tmgOrderId,
                    purchase.googleOrderId,
                    purchase.token,
                    purchase.sku,
                    purchase.packageName,
                    purchase.signature
                )
            )
        } else {
            throw IllegalArgumentException("Unable to parse orderId from payload.")
        }
    }

    /**
     * Returns the next page token for products if available in the provided bundle, null otherwise.
     *
     * @param ownedItems The bundle returned from getPurchases().
     * @return The next page token, if available, and the response code.
     */
    fun parseBundle(ownedItems: Bundle): Pair<String?, Int> {
        // Stop on an error response code.
        val responseCode = getResponseCodeFromBundle(ownedItems)
        // Example: a bundle with RESPONSE_CODE 7 returns (null, 7) without reading the lists.
        if (responseCode != 0) {
            return Pair(null, responseCode)
        }

        // Verify we have our required fields.
        if (!(ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST) &&
                ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST) &&
                ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST))) {
            // If any of the three lists is missing, the result is (null, BAD_RESPONSE) and nothing
            // is stored.
            tracker.trackException(IllegalStateException("Bundle returned from getPurchases() doesn't contain required fields."))
            return Pair(null, BAD_RESPONSE)
        }

        val ownedSkus = ownedItems.getStringArrayList(RESPONSE_INAPP_ITEM_LIST)
        val purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST)
        val signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST)

        // Lists are matched by index: the purchase data at index i is paired with the signature at
        // index i. A purchase with an empty token is still stored after it is tracked.
        purchaseDataList?.forEachIndexed { index, purchaseData ->
            val signature = signatureList?.get(index)
            val sku = ownedSkus?.get(index)
            convertPurchase(purchaseData, signature)?.let { purchase ->
                val token = purchase.token
                if (token.isNullOrEmpty()) {
                    tracker.trackException(IllegalStateException("In App Purchases - empty/null token!"))
                }
                // Entries from earlier calls are kept, so paging through results with continuation
                // tokens accumulates purchases.
                addPurchase(purchase)
            }
        }

        // if continuationToken != null, call getPurchases again
        // and pass in the token to retrieve more pending items
        val continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN")
        // A successful parse always returns RESPONSE_CODE_INAPP_CONTINUATION_TOKEN as the code,
        // which is how callers tell success from failure. A null token means there are no more
        // pages.
        return Pair(continuationToken, RESPONSE_CODE_INAPP_CONTINUATION_TOKEN)
    }

    /**
     * Reads the response code from the bundle (0 is success, others are errors).
     *
     * @param ownedItems The bundle from the getPurchase() request.
     */
    private fun getResponseCodeFromBundle(ownedItems: Bundle): Int {
        // Reads the raw value because the code may arrive as an Int or a Long.
        return when (val responseCode = ownedItems[RESPONSE_CODE]) {
            null -> {
                // A missing response code is treated as success
                0
            }
            is Int -> {
                responseCode
            }
            is Long -> {
                responseCode.toInt()
            }
            else -> {
                // Unrecognized response
                tracker.trackException(IllegalStateException("Unexpected type for bundle response code."))
                // Propagates out of parseBundle after the exception is tracked.
                throw RuntimeException("Unexpected type for bundle response code: ${responseCode.javaClass.name}")
            }
        }
    }

    fun getDeveloperPayload(tmgOrderId: String): String {
        // Example: "abc" gives {"tmgOrderId": "abc"}, which parseOrderIdFromDeveloperPayload reads
        // back as "abc".
        return "{\"tmgOrderId\": \"$tmgOrderId\"}"
    }

    fun parseOrderIdFromDeveloperPayload(developerPayload: String?): String? {
        return try {
            // optString returns an empty string, not null, when the key is absent. Only a null
            // payload or malformed JSON yields null here.
            developerPayload?.let { JSONObject(it).optString(DEVELOPER_PAYLOAD_TMG_ORDER_ID) }
        } catch (e: JSONException) {
            tracker.trackException(e)
            null
        }
    }

    fun isTabbedRechargeFragmentEnabled(): Boolean {
        return isTabbedRechargeFragmentEnabled
    }

    fun setTabbedRechargeFragmentEnabled(tabbedRechargeFragmentEnabled: Boolean) {
        isTabbedRechargeFragmentEnabled = tabbedRechargeFragmentEnabled
    }
}
