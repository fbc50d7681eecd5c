/*
 * Declares a Resource-wrapped stream of subscription payment products, plus a Factory that builds
 * the use case for a user, payment type, subscription type and optional source.
 */
package sns.payments.data

import android.content.Context
import io.reactivex.Observable
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.rx.Resource
import sns.live.subs.data.SubsType
import sns.plugins.requirePluginRegistry

interface SubscriptionsProductUpdatesUseCase {
    fun paymentProductUpdates(): Observable<Resource<List<PaymentProduct>>>

    interface Factory {
        fun create(userId: String, paymentType: PaymentType, subsType: SubsType, source: String?): SubscriptionsProductUpdatesUseCase

        companion object {
            /**
             * JvmStatic exposes this to Java as a static method. It wraps the Context's plugin
             * registry in SubscriptionsProductUpdatesPluginFactory, which looks up extensions on
             * each create call.
             */
            @JvmStatic
            fun fromPlugins(context: Context): Factory {
                val registry = context.requirePluginRegistry()
                return SubscriptionsProductUpdatesPluginFactory(registry)
            }
        }
    }
}
