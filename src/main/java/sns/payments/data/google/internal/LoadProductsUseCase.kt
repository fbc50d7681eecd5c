/*
 * Shares the page use case's product streams, replaying the latest list and keeping the upstream
 * connected for 5 seconds after the last subscriber leaves. Each subscription to paymentProducts
 * also requests a throttled refresh.
 */
package sns.payments.data.google.internal

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.data.model.PaymentProduct
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@GooglePaymentsDataScope
internal class LoadProductsUseCase @Inject constructor(
    pageUseCase: LoadProductsPageUseCase,
) {

    /**
     * doOnSubscribe comes after refCount, so it runs for every subscriber, even while the shared
     * upstream is already connected.
     */
    val paymentProducts: Observable<List<PaymentProduct>> = pageUseCase.getPaymentProducts()
        .replay(1)
        .refCount(1, 5, TimeUnit.SECONDS, Schedulers.computation())
        .doOnSubscribe { pageUseCase.tryRefreshProducts() }

    /** The consumables' products, shared like [paymentProducts]. */
    val consumableProducts: Observable<List<ConsumablePaymentProduct>> = pageUseCase.getConsumableProducts()
        .replay(1)
        .refCount(1, 5, TimeUnit.SECONDS, Schedulers.computation())
}
