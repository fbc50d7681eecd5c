/*
 * Dagger factory that builds a new SubscribersDataSource.FactoryForFactory around the repository
 * taken from the injected provider, once per get call.
 */
package sns.live.subs.subscribers;

import javax.inject.Provider;

import sns.live.subs.SubscriptionsRepositoryProvider;
import sns.live.subs.data.SubscriptionsRepository;

import dagger.internal.Factory;

public final class SubscribersDataSourceFactoryProvider implements Factory {
    public final Provider repositoryProvider;

    public SubscribersDataSourceFactoryProvider(SubscriptionsRepositoryProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.repositoryProvider.get();
        // The field is a raw Provider, so this cast throws ClassCastException if the provider
        // yields anything other than a SubscriptionsRepository.
        SubscriptionsRepository subscriptionsRepository = (SubscriptionsRepository) obj;
        return new SubscribersDataSource.FactoryForFactory(subscriptionsRepository);
    }
}
