/*
 * Assembles a TmgEventsRepository for Dagger from an events API, a TmgEventsRepoModel and a
 * LifecycleOwner. Each get() resolves the three providers in that order and hands them to the
 * repository constructor.
 */
package io.wondrous.sns.data.events;

import androidx.lifecycle.LifecycleOwner;

import io.wondrous.sns.api.tmg.events.TmgEventsApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgEventsRepository_Factory implements Factory<TmgEventsRepository> {
    public final Provider<TmgEventsApi> eventsApiProvider;

    public final Provider<TmgEventsRepoModel> repoModelProvider;

    public final Provider<LifecycleOwner> lifecycleOwnerProvider;

    public TmgEventsRepository_Factory(Provider<TmgEventsApi> eventsApiProvider,
            Provider<TmgEventsRepoModel> repoModelProvider, Provider<LifecycleOwner> lifecycleOwnerProvider) {
        this.eventsApiProvider = eventsApiProvider;
        this.repoModelProvider = repoModelProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    @Override
    public TmgEventsRepository get() {
        // No instance is kept in this factory, so every call yields a new repository.
        return new TmgEventsRepository(eventsApiProvider.get(), repoModelProvider.get(), lifecycleOwnerProvider.get());
    }
}
