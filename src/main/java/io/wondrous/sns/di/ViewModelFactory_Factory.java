/*
 * Dagger factory that builds a new ViewModelFactory on each get call. It hands the new factory the
 * map from ViewModel classes to their providers, fetched from providersProvider at that moment.
 */
package io.wondrous.sns.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory_Factory implements Factory {

  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public Object get() {
    return new ViewModelFactory(providersProvider.get());
  }
}
