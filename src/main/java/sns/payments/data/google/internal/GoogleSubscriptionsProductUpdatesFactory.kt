/*
 * Builds a subscriptions product use case for each request. Google payments get a
 * GoogleSubscriptionsProductUpdates from the injected factory, and any other payment type gets a
 * use case that only emits an error.
 */
package sns.payments.data.google.internal

import android.content.Context

import io.wondrous.sns.data.model.payments.PaymentType

import javax.inject.Inject

import sns.live.subs.data.SubsType
import sns.payments.data.SubscriptionsProductUpdatesUseCase

/**
 * A [SubscriptionsProductUpdatesUseCase.Factory] for [PaymentType.GOOGLE] [SubscriptionsProductUpdatesUseCase].
 */
internal class GoogleSubscriptionsProductUpdatesFactory @Inject constructor(
    private val context: Context,
    private val factory: GoogleSubscriptionsProductUpdates.Factory
) : SubscriptionsProductUpdatesUseCase.Factory {

    override fun create(
        userId: String,
        paymentType: PaymentType,
        subsType: SubsType,
        source: String?
    ): SubscriptionsProductUpdatesUseCase {
        // The Google branch uses userId, subsType and the injected context; neither branch uses
        // source.
        return when (paymentType) {
            PaymentType.GOOGLE -> factory.create(context, subsType, userId)
            else -> UnsupportedProductUpdatesUseCase(paymentType)
        }
    }

}
