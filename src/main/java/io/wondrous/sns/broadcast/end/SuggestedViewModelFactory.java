/*
 * Builds a SuggestedViewModel from four injected providers: a profile repository, two strings, and
 * a pagination data source factory.
 */
package io.wondrous.sns.broadcast.end;

import io.wondrous.sns.CachedPaginationDataSource;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.di.SnsRepositoryProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SuggestedViewModelFactory implements Factory {
    public final Provider repositoryProvider;

    public final Provider userIdProvider;

    public final Provider sessionIdProvider;

    public final Provider factoryProvider;

    /**
     * The parameters arrive as Dagger factories and a repository provider, but are stored as plain
     * Providers and read only through get.
     */
    public SuggestedViewModelFactory(
            SnsRepositoryProvider repositoryProvider,
            Factory userIdProvider,
            Factory sessionIdProvider,
            Factory factoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.userIdProvider = userIdProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        // Each call queries all four providers in this order and constructs a new view model,
        // keeping nothing between calls; the casts throw if a provider yields a different type.
        return new SuggestedViewModel(
                (SnsProfileRepository) repositoryProvider.get(),
                (String) userIdProvider.get(),
                (String) sessionIdProvider.get(),
                (CachedPaginationDataSource.Factory) factoryProvider.get()
        );
    }
}
