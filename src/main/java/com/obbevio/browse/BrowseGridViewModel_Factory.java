/*
 * Dagger Factory that builds a new BrowseGridViewModel on each get() call. It passes the
 * ConfigRepository that its provider returns at that moment, not one captured at construction.
 */
package com.obbevio.browse;

import dagger.internal.Factory;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

public final class BrowseGridViewModel_Factory implements Factory<BrowseGridViewModel> {

  public final Provider<ConfigRepository> configRepositoryProvider;

  public BrowseGridViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public BrowseGridViewModel get() {
    return new BrowseGridViewModel(configRepositoryProvider.get());
  }
}
