package sns.live.subs.subscribers;

import javax.inject.Provider;

import injection.DaggerProvider;

public final class SubscribersPagingBuilderProvider implements DaggerProvider {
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
