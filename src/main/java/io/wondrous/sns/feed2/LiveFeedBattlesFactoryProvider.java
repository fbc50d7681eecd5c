/*
 * Dagger factory that builds a new SnsDataSourceLiveFeedBattles.Factory around the battles
 * repository each time get is called.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.di.SnsRepositoryProvider;

import javax.inject.Provider;

public final class LiveFeedBattlesFactoryProvider implements Factory {
    private final Provider battlesRepositoryProvider;

    public LiveFeedBattlesFactoryProvider(SnsRepositoryProvider snsRepositoryProvider) {
        this.battlesRepositoryProvider = snsRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The provider is read on every call, and its result is cast to BattlesRepository, which
        // fails if the supplied provider yields anything else.
        return new SnsDataSourceLiveFeedBattles.Factory((BattlesRepository) this.battlesRepositoryProvider.get());
    }
}
