/*
 * Provides a PaymentProductUpdatesUseCase by passing the recharge menu source to whatever factory
 * is injected.
 */
package sns.payments.data

import io.wondrous.sns.economy.RechargeMenuSource
import sns.experimental.SnsInternal

@SnsInternal
@Suppress("unused")
object PaymentProductUpdatesModule {

    /**
     * Adds no checks of its own; any failure comes from factory.create.
     */
    fun providesPaymentProductsUseCase(
        factory: PaymentProductUpdatesUseCase.Factory,
        source: RechargeMenuSource
    ): PaymentProductUpdatesUseCase {
        return factory.create(source)
    }

}
