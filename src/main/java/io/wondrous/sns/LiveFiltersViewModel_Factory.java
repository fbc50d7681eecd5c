/*
 * Dagger factory for LiveFiltersViewModel. Each get() call asks the provider for a
 * ConfigRepository and builds a fresh view model around it.
 */
package io.wondrous.sns;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveFiltersViewModel_Factory implements  Factory<LiveFiltersViewModel>  {

    public final Provider<ConfigRepository> configRepositoryProvider;

    public LiveFiltersViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {

        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public LiveFiltersViewModel get() {
        return new LiveFiltersViewModel(configRepositoryProvider.get());
    }


}
