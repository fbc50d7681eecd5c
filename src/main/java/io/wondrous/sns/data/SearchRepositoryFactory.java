/*
 * Builds TmgSearchRepository objects from the search API, a TmgLiveSearchConverter and a
 * LiveFiltersSource. The converter here is the dedicated TmgLiveSearchConverter type, not the
 * shared TmgConverter used by sibling factories. Each get call resolves the three providers once,
 * in that order, and returns a new repository through newInstance.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.search.TmgSearchApi;
import io.wondrous.sns.data.search.LiveFiltersSource;
import io.wondrous.sns.data.tmg.converter.TmgLiveSearchConverter;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgSearchApi> searchApiProvider;
    private final Provider<TmgLiveSearchConverter> liveSearchConverterProvider;
    /**
     * Supplies the LiveFiltersSource; it is the third and last constructor argument of the
     * repository.
     */
    private final Provider<LiveFiltersSource> filtersSourceProvider;

    public SearchRepositoryFactory(
            Provider<TmgSearchApi> searchApiProvider,
            Provider<TmgLiveSearchConverter> liveSearchConverterProvider,
            Provider<LiveFiltersSource> filtersSourceProvider) {
        this.searchApiProvider = searchApiProvider;
        this.liveSearchConverterProvider = liveSearchConverterProvider;
        this.filtersSourceProvider = filtersSourceProvider;
    }

    public static SearchRepositoryFactory create(
            Provider<TmgSearchApi> searchApiProvider,
            Provider<TmgLiveSearchConverter> liveSearchConverterProvider,
            Provider<LiveFiltersSource> filtersSourceProvider) {
        return new SearchRepositoryFactory(searchApiProvider, liveSearchConverterProvider, filtersSourceProvider);
    }

    /**
     * Parameter order is API, live-search converter, filters source, matching both the
     * TmgSearchRepository constructor and the order in which get resolves the providers.
     */
    public static TmgSearchRepository newInstance(
            TmgSearchApi searchApi,
            TmgLiveSearchConverter liveSearchConverter,
            LiveFiltersSource filtersSource) {
        return new TmgSearchRepository(searchApi, liveSearchConverter, filtersSource);
    }

    @Override
    public TmgSearchRepository get() {
        // Three provider lookups per call; if any throws, no repository is built.
        return newInstance(searchApiProvider.get(), liveSearchConverterProvider.get(), filtersSourceProvider.get());
    }
}
