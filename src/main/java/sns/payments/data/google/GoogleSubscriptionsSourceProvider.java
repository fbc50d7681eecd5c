package sns.payments.data.google;

import io.wondrous.sns.util.SnsProviderFactory;

import javax.inject.Provider;

import sns.payments.data.google.internal.GoogleSubscriptionsDefaultSource;

import vv.c_2;
import vv.d_2;
import vv.g;

/**
 * On each get(), combines the configured subscriptions factory with the default source through
 * GooglePaymentsDataModule.providesSubscriptionsSource.
 */
public final class GoogleSubscriptionsSourceProvider implements c_2 {

    public final Provider defaultSourceProvider;
    public final Provider factoryProvider;

    public GoogleSubscriptionsSourceProvider(d_2 factoryProvider, SnsProviderFactory defaultSourceProvider) {
        this.factoryProvider = factoryProvider;
        this.defaultSourceProvider = defaultSourceProvider;
    }

    @Override
    public final Object get() {
        // This factory comes from the builder's subscriptionProducts setter, which does not reject
        // null.
        GoogleSubscriptionsSource.Factory factory = (GoogleSubscriptionsSource.Factory) this.factoryProvider.get();
        GoogleSubscriptionsDefaultSource defaultSource = (GoogleSubscriptionsDefaultSource) this.defaultSourceProvider.get();
        GoogleSubscriptionsSource source = GooglePaymentsDataModule.INSTANCE.providesSubscriptionsSource(factory, defaultSource);
        g.c(source);
        return source;
    }
}
