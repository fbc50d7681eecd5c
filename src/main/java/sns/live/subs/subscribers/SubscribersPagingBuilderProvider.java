/*
 * Dagger factory that wraps the data source factory from its provider in a new
 * SubscribersPagingBuilder on each get, so every call returns a distinct builder.
 */
package sns.live.subs.subscribers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubscribersPagingBuilderProvider implements Factory {
    public final Provider factoryProvider;

    public SubscribersPagingBuilderProvider(SubscribersDataSourceFactoryProvider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        SubscribersDataSource.FactoryForFactory factoryForFactory = (SubscribersDataSource.FactoryForFactory) this.factoryProvider.get();
        return new SubscribersPagingBuilder(factoryForFactory);
    }
}
