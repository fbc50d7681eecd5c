/*
 * Turns three stored providers into one call of BroadcastEndViewerModule.provideSuggestionFactory
 * and checks that the result is not null.
 */
package io.wondrous.sns.broadcast.end.viewer;

import io.wondrous.sns.CachedPaginationDataSource;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.VideoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the end-viewer suggestions' data source factory from the video, search and config
 * repositories, asked anew on every get().
 */
public final class SuggestedDataSourceProvider implements Factory {
    /**
     * In get(), each of the three is cast to its repository type, so a provider yielding another
     * type fails there with ClassCastException.
     */
    public final Provider videoRepositoryProvider;

    public final Provider searchRepositoryProvider;

    public final Provider configRepositoryProvider;

    public SuggestedDataSourceProvider(Provider videoRepositoryProvider, Provider searchRepositoryProvider, Provider configRepositoryProvider) {
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The arguments go in the order video, search, config, matching the module method.
        CachedPaginationDataSource.Factory factory = BroadcastEndViewerModule.provideSuggestionFactory(
                (VideoRepository) videoRepositoryProvider.get(),
                (SearchRepository) searchRepositoryProvider.get(),
                (ConfigRepository) configRepositoryProvider.get());
        // A null from the module throws a NullPointerException here instead of reaching the
        // caller.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
