/*
 * Creates TmgEventsRepoModel instances for Dagger from three providers: an events data store, the
 * config repository and the user API. The providers are only held in fields and queried inside
 * get(), so each call resolves all three and constructs a new model.
 */
package io.wondrous.sns.data.events;

import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.ConfigRepository;
import sns.data.db.events.TmgEventsDataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgEventsRepoModel_Factory implements Factory<TmgEventsRepoModel> {
    public final Provider<TmgEventsDataStore> dataStoreProvider;

    public final Provider<ConfigRepository> configRepositoryProvider;

    public final Provider<TmgUserApi> userApiProvider;

    public TmgEventsRepoModel_Factory(Provider<TmgEventsDataStore> dataStoreProvider,
            Provider<ConfigRepository> configRepositoryProvider, Provider<TmgUserApi> userApiProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public TmgEventsRepoModel get() {
        // Argument order must match the TmgEventsRepoModel constructor: data store, config
        // repository, then user API.
        return new TmgEventsRepoModel(dataStoreProvider.get(), configRepositoryProvider.get(), userApiProvider.get());
    }
}
