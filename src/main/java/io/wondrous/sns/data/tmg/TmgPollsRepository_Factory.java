/*
 * Builds a new TmgPollsRepository on each get() from the polls API and converter providers. Both
 * provider fields must be set before get() is called.
 */
package io.wondrous.sns.data.tmg;

import dagger.internal.Factory;

import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

public final class TmgPollsRepository_Factory implements Factory<TmgPollsRepository> {
    public Provider<TmgPollsApi> pollsApiProvider;

    public Provider<TmgConverter> converterProvider;

    @Override
    public TmgPollsRepository get() {
        return new TmgPollsRepository(pollsApiProvider.get(), converterProvider.get());
    }
}
