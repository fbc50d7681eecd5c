/*
 * Builds TmgScheduledShowsRepository objects from the scheduled-shows API and a converter, both
 * held as providers. get resolves the two providers once per call and passes them through
 * newInstance to the repository constructor, so each call returns a new repository.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

public final class ScheduledShowsRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgScheduledShowsApi> scheduledShowsApiProvider;
    private final Provider<TmgConverter> converterProvider;

    public ScheduledShowsRepositoryFactory(
            Provider<TmgScheduledShowsApi> scheduledShowsApiProvider,
            Provider<TmgConverter> converterProvider
    ) {
        this.scheduledShowsApiProvider = scheduledShowsApiProvider;
        this.converterProvider = converterProvider;
    }

    public static ScheduledShowsRepositoryFactory create(
            Provider<TmgScheduledShowsApi> scheduledShowsApiProvider,
            Provider<TmgConverter> converterProvider
    ) {
        return new ScheduledShowsRepositoryFactory(scheduledShowsApiProvider, converterProvider);
    }

    /**
     * Lets callers that already hold both dependencies skip the providers; API first, converter
     * second, as the constructor expects.
     */
    public static TmgScheduledShowsRepository newInstance(
            TmgScheduledShowsApi scheduledShowsApi,
            TmgConverter converter
    ) {
        return new TmgScheduledShowsRepository(scheduledShowsApi, converter);
    }

    @Override
    public TmgScheduledShowsRepository get() {
        // The API provider is asked before the converter provider, since Java evaluates arguments
        // left to right.
        return newInstance(scheduledShowsApiProvider.get(), converterProvider.get());
    }
}
