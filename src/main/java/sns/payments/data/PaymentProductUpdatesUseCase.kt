/*
 * Declares Resource-wrapped streams of payment and consumable product updates, plus a Factory that
 * creates the use case for a recharge menu source. fromPlugins takes the plugin registry from a
 * Context and returns a factory backed by plugin extensions.
 */
package sns.payments.data

import android.content.Context
import io.reactivex.Observable
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.economy.RechargeMenuSource
import sns.plugins.requirePluginRegistry

interface PaymentProductUpdatesUseCase {
    fun paymentProductUpdates(): Observable<Resource<List<PaymentProduct>>>
    fun consumableProductUpdates(): Observable<Resource<List<ConsumablePaymentProduct>>>

    interface Factory {
        fun create(source: RechargeMenuSource): PaymentProductUpdatesUseCase

        companion object {
            /**
             * JvmStatic lets Java callers write Factory.fromPlugins(context) without going through
             * the companion instance.
             */
            @JvmStatic
            fun fromPlugins(context: Context): Factory {
                val registry = context.requirePluginRegistry()
                return PaymentProductUpdatesPluginFactory(registry)
            }
        }
    }
}
