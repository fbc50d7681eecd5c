/*
 * Dagger module that resolves the two pluggable Google dependencies. Each one prefers what the
 * component builder supplied and otherwise falls back to an internal default.
 */
package sns.payments.data.google

import dagger.Module
import dagger.Provides

import io.wondrous.sns.di.FromBuilder

import sns.payments.data.google.internal.GoogleAuthorizeOrderDefaultUpdates
import sns.payments.data.google.internal.GoogleSubscriptionsDefaultSource

/**
 * Contains Google specific dependencies.
 *
 * The scope corresponds to issuing/listing purchases on
 * [PaymentType.GOOGLE]
 */
@Module
internal object GooglePaymentsDataModule {

    @Provides
    fun providesSubscriptionsSource(
        factory: GoogleSubscriptionsSource.Factory?,
        defaultSource: GoogleSubscriptionsDefaultSource
    ): GoogleSubscriptionsSource {
        // A supplied factory wraps the default source rather than replacing it. With no factory,
        // the default source is used directly.
        return factory?.create(defaultSource) ?: defaultSource
    }

    @Provides
    fun providesAuthorizeOrderUpdates(
        @FromBuilder updates: GoogleAuthorizeOrderUpdates?,
        defaultUpdates: GoogleAuthorizeOrderDefaultUpdates
    ): GoogleAuthorizeOrderUpdates {
        // A null builder value selects the repository-backed default.
        return updates ?: defaultUpdates
    }
}
