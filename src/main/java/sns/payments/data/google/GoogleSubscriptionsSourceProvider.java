/*
 * Produces a GoogleSubscriptionsSource on each get() by reading an optional factory and a
 * GoogleSubscriptionsDefaultSource from its providers and passing both to
 * GooglePaymentsDataModule.INSTANCE.providesSubscriptionsSource, whose result must not be null.
 */
package sns.payments.data.google;

import io.wondrous.sns.util.SnsProviderFactory;

import javax.inject.Provider;

import sns.payments.data.google.internal.GoogleSubscriptionsDefaultSource;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class GoogleSubscriptionsSourceProvider implements Factory {

    public final Provider defaultSourceProvider;
    public final Provider factoryProvider;

    public GoogleSubscriptionsSourceProvider(InstanceFactory factoryProvider, SnsProviderFactory defaultSourceProvider) {
        this.factoryProvider = factoryProvider;
        this.defaultSourceProvider = defaultSourceProvider;
    }

    @Override
    public final Object get() {
        // In GooglePaymentsDataComponentImpl this provider wraps a nullable instance, so factory
        // is null when the builder got no subscriptionProducts value, and it is passed to the
        // module as is.
        GoogleSubscriptionsSource.Factory factory = (GoogleSubscriptionsSource.Factory) this.factoryProvider.get();
        // The default source is read on every call, even when a factory is present.
        GoogleSubscriptionsDefaultSource defaultSource = (GoogleSubscriptionsDefaultSource) this.defaultSourceProvider.get();
        GoogleSubscriptionsSource source = GooglePaymentsDataModule.INSTANCE.providesSubscriptionsSource(factory, defaultSource);
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
