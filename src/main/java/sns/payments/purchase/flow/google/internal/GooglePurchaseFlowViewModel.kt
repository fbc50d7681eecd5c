/*
 * The init block subscribes to the balance and to purchase updates for the whole life of the view
 * model. onProductSelected authorizes an order off the main thread, then posts start parameters
 * carrying the order id as a one-time event. The fragment answers by calling startPurchaseFlow
 * with its activity. The purchase's outcome arrives later through the update stream, not from
 * startPurchaseFlow. Failures of authorization, of the launch and of the update stream all go to
 * onPurchaseError, which releases the order when the error carries its params and then sets
 * purchaseState.
 */
package sns.payments.purchase.flow.google.internal

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.SingleEventLiveData
import sns.economy.usecase.GetBalanceUseCase
import sns.payments.google.billing.SnsBillingException
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.google.billing.SnsPurchaseUpdate
import sns.payments.google.billing.SnsSkuType
import sns.payments.google.billing.SnsStartPurchaseParams
import sns.payments.purchase.PurchaseState
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth
import sns.payments.purchase.flow.google.usecase.PurchaseUpdatesUseCase

/**
 * Runs the purchases of one purchase flow fragment: authorizes the order of the chosen product,
 * asks the fragment to start the store's purchase flow, and reports how the purchase ended.
 */
class GooglePurchaseFlowViewModel(
    private val auth: GooglePurchaseFlowAuth,
    private val logger: SnsLogger,
    billing: SnsGoogleBilling,
    purchaseUpdates: PurchaseUpdatesUseCase,
    getBalance: GetBalanceUseCase
) : RxViewModel() {

    /**
     * Fetched once at construction and reused for every startPurchaseFlow call.
     */
    private val billingClient = billing.client()

    private val _balance = MutableLiveData<CharSequence>()
    val balance: LiveData<CharSequence> = _balance

    private val _purchaseState = MutableLiveData<PurchaseState>()
    val purchaseState: LiveData<PurchaseState> = _purchaseState

    private val _leavePurchaseFlow = MutableLiveData<Unit>()
    val leavePurchaseFlow: LiveData<Unit> = _leavePurchaseFlow

    private val _startPurchase = SingleEventLiveData()

    /** The purchase flows the fragment is to start with its activity, one event each. */
    @Suppress("UNCHECKED_CAST")
    val startPurchase: LiveData<SnsStartPurchaseParams> = _startPurchase as LiveData<SnsStartPurchaseParams>

    init {
        addDisposable(
            getBalance.formattedBalance
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _balance.value = it }, { logger.trackException(it) })
        )
        // The use case confirms each update's purchases before emitting the update. So an update
        // without an error means the purchase was already handled, and a failed confirmation
        // arrives as an update carrying an error.
        addDisposable(
            purchaseUpdates.purchaseUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPurchaseUpdate(it) }, { onPurchaseError(it) })
        )
    }

    fun onProductSelected(product: PaymentProduct) {
        val sku = product.storeSku
        // Without a store SKU there is nothing to buy, so the flow fails before any order is
        // authorized on the server.
        if (sku.isNullOrEmpty()) {
            _purchaseState.value = PurchaseState.Failed()
            return
        }
        // Authorization runs on the io scheduler. The start params are posted on the main thread,
        // because LiveData.setValue must be called there.
        addDisposable(
            auth.authorize(product, sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { orderId -> _startPurchase.setValue(SnsStartPurchaseParams(sku, SnsSkuType.INAPP, orderId)) },
                    { onPurchaseError(it) }
                )
        )
    }

    /**
     * Only failures to launch the flow are handled here; the purchase's result comes through the
     * update stream.
     */
    fun startPurchaseFlow(activity: Activity, params: SnsStartPurchaseParams) {
        addDisposable(
            billingClient.startPurchaseFlow(activity, params)
                .subscribe({}, { onPurchaseError(it) })
        )
    }

    private fun onPurchaseUpdate(update: SnsPurchaseUpdate) {
        val error = update.error
        if (error == null) {
            _purchaseState.value = PurchaseState.Success()
        } else {
            onPurchaseError(error)
        }
    }

    private fun onPurchaseError(error: Throwable) {
        // The order of a purchase that did not happen is released.
        (error as? SnsBillingException)?.params?.let { params ->
            addDisposable(
                auth.deauthorize(params.obfuscatedAccountId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { logger.trackException(it) })
            )
        }
        // A cancellation is neither logged nor sent through leavePurchaseFlow. BillingUnavailable
        // also sets leavePurchaseFlow for the fragment. Any other error is logged and reported as
        // a failure carrying its message.
        when (error) {
            is SnsBillingException.UserCancelled -> _purchaseState.value = PurchaseState.Cancelled()
            is SnsBillingException.BillingUnavailable -> {
                _purchaseState.value = PurchaseState.Failed(error.message)
                _leavePurchaseFlow.value = Unit
            }
            else -> {
                logger.trackException(error)
                _purchaseState.value = PurchaseState.Failed(error.message)
            }
        }
    }
}
