/*
 * Dagger factory that builds a new LiveFeedBattlesViewModel on every get call, pulling the
 * data-source factory and the profile repository from the two providers stored at construction.
 */
package io.wondrous.sns.feed2;

import dagger.internal.Factory;

import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.di.SnsRepositoryProvider;

import javax.inject.Provider;

public final class LiveFeedBattlesViewModelProvider implements Factory {
    private final Provider factoryProvider;
    private final Provider profileRepositoryProvider;

    /**
     * The untyped first provider must yield a SnsDataSourceLiveFeedBattles.Factory, such as
     * LiveFeedBattlesFactoryProvider produces, and the second must yield a ProfileRepository.
     */
    public LiveFeedBattlesViewModelProvider(Provider provider, SnsRepositoryProvider snsRepositoryProvider) {
        this.factoryProvider = provider;
        this.profileRepositoryProvider = snsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new LiveFeedBattlesViewModel((SnsDataSourceLiveFeedBattles.Factory) this.factoryProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get());
    }
}
