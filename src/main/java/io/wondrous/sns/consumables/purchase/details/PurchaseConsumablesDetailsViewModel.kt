/*
 * Watches product updates for the recharge menu source and picks the one product whose product id
 * and consumable id both match the args. It splits the outcome into a product stream and an error
 * stream. The product stream feeds the display model and resolves each purchase start.
 */
package io.wondrous.sns.consumables.purchase.details

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.economy.RechargeMenuSource
import sns.payments.data.PaymentProductUpdatesUseCase
import kotlin.math.roundToInt

abstract class PurchaseConsumablesDetailsViewModel(
    private val args: PurchaseConsumablesDetailsArgs,
    productUpdatesFactory: PaymentProductUpdatesUseCase.Factory,
    rechargeMenuSource: RechargeMenuSource
) : ViewModel() {

    data class ConsumableDetailsScreenData(
        val thumbnailUrl: String?,
        val quantity: Int,
        val title: String,
        val description: String?,
        val price: String
    )

    private val startPurchaseSubject = PublishSubject.create<Unit>()
    private val productUpdates: PaymentProductUpdatesUseCase =
        productUpdatesFactory.create(rechargeMenuSource)
    /**
     * replay(1).refCount() lets every derived stream share one upstream subscription and gives
     * late subscribers the latest list; the upstream is dropped once all of them dispose.
     */
    private val consumableProducts = productUpdates.consumableProductUpdates().replay(1).refCount()

    // Picks the product matching the requested product and consumable ids
    private val productResult: Observable<Result<ConsumablePaymentProduct>> =
        consumableProducts.filterValue()
            .map { consumableProducts ->
                consumableProducts.firstOrNull { product ->
                    product.id == args.productId &&
                            product.consumableId == args.consumableId
                } ?: throw IllegalStateException("Requested ConsumablePaymentProduct(${args.productId},${args.consumableId}) resulted in null")
            }
            .toResult()

    /**
     * A list with no match throws inside the map above, so that failure takes the error path of
     * the Result wrapping instead of reaching product.
     */
    val product: Observable<ConsumablePaymentProduct> = productResult.success()
    val productError: Observable<Throwable> = productResult.error()

    val screenData: Observable<ConsumableDetailsScreenData> =
        product.map {
            // Quantity rounds the exchange amount, so 2.4 shows 2 and 2.5 shows 3; a missing name
            // or cost becomes an empty string, while description stays nullable.
            ConsumableDetailsScreenData(
                thumbnailUrl = it.productImageUrl,
                quantity = it.exchangeValue.amount.roundToInt(),
                title = it.name.orEmpty(),
                description = it.description,
                price = it.humanReadableCost.orEmpty()
            )
        }

    /**
     * Each startPurchase call takes the next product emission and then completes; calls made while
     * nothing subscribes here are lost, because a PublishSubject keeps no history.
     */
    val purchaseInitiated: Observable<ConsumablePaymentProduct> = startPurchaseSubject
        .flatMap { product.take(1) }

    /**
     * A null sessionId gives the text "null", not an empty string.
     */
    fun getSessionId(): String = "${args.sessionId}"

    fun startPurchase() {
        startPurchaseSubject.emit()
    }
}
