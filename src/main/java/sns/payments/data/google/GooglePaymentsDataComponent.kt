/*
 * Component that exposes the Google payment use case factories and the product name resolver. It
 * is assembled through Builder, which takes a context, the shared data component, a logger and
 * billing. It also takes two optional overrides: authorize-order updates and a subscriptions
 * source factory. GooglePaymentsDataModule resolves each override against its internal default.
 * newBuilder hands back GooglePaymentsDataComponentBuilder as the Builder implementation.
 */
package sns.payments.data.google

import android.content.Context

import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.logger.SnsLogger

import kotlin.jvm.JvmStatic

import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.data.SubscriptionsProductUpdatesUseCase
import sns.payments.data.google.internal.GooglePaymentsDataScope
import sns.payments.data.internal.GoogleProductNameResolver
import sns.payments.google.billing.SnsGoogleBilling

/**
 * Contains Google specific dependencies.
 *
 * The scope corresponds to issuing/listing purchases on [PaymentType.GOOGLE]
 */
@GooglePaymentsDataScope
abstract class GooglePaymentsDataComponent {

    /**
     * Returns a [PaymentProductUpdatesUseCase.Factory] for [PaymentType.GOOGLE] [PaymentProductUpdatesUseCase].
     */
    abstract fun paymentProductUpdatesUseCaseFactory(): PaymentProductUpdatesUseCase.Factory

    /**
     * Returns a [SubscriptionsProductUpdatesUseCase.Factory] for [PaymentType.GOOGLE] [SubscriptionsProductUpdatesUseCase].
     */
    abstract fun subscriptionsProductUpdatesUseCaseFactory(): SubscriptionsProductUpdatesUseCase.Factory

    abstract fun googleProductNameResolver(): GoogleProductNameResolver

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return GooglePaymentsDataComponentBuilder(0)
        }
    }

    /**
     * Setters accept null. A null authorizeOrderUpdates or subscriptionProducts makes
     * GooglePaymentsDataModule fall back to its default implementation instead of failing.
     */
    interface Builder {
        fun build(): GooglePaymentsDataComponent

        fun context(context: Context?): Builder?

        fun dataComponent(snsDataComponent: SnsDataComponent?): Builder?

        fun logger(snsLogger: SnsLogger?): Builder?

        fun billing(snsGoogleBilling: SnsGoogleBilling?): Builder?

        fun authorizeOrderUpdates(@FromBuilder updates: GoogleAuthorizeOrderUpdates?): Builder?

        fun subscriptionProducts(source: GoogleSubscriptionsSource.Factory?): Builder?
    }
}
