/*
 * Dagger Factory that wraps the same view-model Provider in a new DaggerViewModelFactory on every
 * get call, so each returned factory creates its view models through that one provider.
 */
package com.obbevio.di.arch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory<T extends androidx.lifecycle.ViewModel> implements Factory<DaggerViewModelFactory<T>> {

  public final Provider<T> viewModelProvider;

  public DaggerViewModelFactory_Factory(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DaggerViewModelFactory<T> get() {
    return new DaggerViewModelFactory<>(viewModelProvider);
  }
}
