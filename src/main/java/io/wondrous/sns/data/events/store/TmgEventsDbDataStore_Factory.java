/*
 * Dagger factory that gives a TmgEventsDbDataStore the EventsDao obtained from its provider,
 * building a new store on every get() call.
 */
package io.wondrous.sns.data.events.store;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgEventsDbDataStore_Factory implements Factory<TmgEventsDbDataStore> {
    public final Provider<EventsDao> daoProvider;

    public TmgEventsDbDataStore_Factory(Provider<EventsDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public TmgEventsDbDataStore get() {
        return new TmgEventsDbDataStore(daoProvider.get());
    }
}
