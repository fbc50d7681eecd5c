/*
 * Factory that ignores the RechargeMenuSource and returns the injected GooglePaymentProductUpdates
 * on every call, so every recharge menu shares one product updates instance.
 */
package sns.payments.data.google.internal

import io.wondrous.sns.economy.RechargeMenuSource

import javax.inject.Inject

import sns.payments.data.PaymentProductUpdatesUseCase

internal class GooglePaymentProductUpdatesFactory @Inject constructor(
    private val useCase: GooglePaymentProductUpdates
) : PaymentProductUpdatesUseCase.Factory {

    override fun create(source: RechargeMenuSource): PaymentProductUpdatesUseCase {
        return useCase
    }
}
