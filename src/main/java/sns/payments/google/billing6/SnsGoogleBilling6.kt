/*
 * Declares a billing component scoped to GoogleBillingScope. It is configured through a Builder
 * with a Context and an optional pending-purchases flag, then built. ProvidesModule turns that
 * flag into a named Boolean, and BindsModule supplies SnsRxGoogleBillingClient6 as the client.
 */
package sns.payments.google.billing6

import android.content.Context
import io.wondrous.sns.di.FromBuilder
import javax.inject.Named
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing6.internal.GoogleBillingScope
import sns.payments.google.billing6.internal.SnsRxGoogleBillingClient6

@GoogleBillingScope
abstract class SnsGoogleBilling6 : SnsGoogleBilling {
    abstract override fun client(): SnsGoogleBillingClient

    interface Builder {
        fun context(context: Context): Builder

        fun enabledPendingPurchases(@FromBuilder("pendingPurchases") enabled: Boolean?): Builder

        fun build(): SnsGoogleBilling6
    }

    object ProvidesModule {

        @Named("pendingPurchases")
        fun providesEnablePendingPurchase(@FromBuilder("pendingPurchases") enabled: Boolean?): Boolean = enabled ?: true
    }

    abstract class BindsModule {
        @GoogleBillingScope
        abstract fun bindsBillingClient(client: SnsRxGoogleBillingClient6): SnsGoogleBillingClient
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = SnsGoogleBilling6BuilderImpl(0)
    }
}
