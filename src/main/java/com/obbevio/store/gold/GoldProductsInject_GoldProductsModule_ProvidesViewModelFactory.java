/*
 * Dagger factory that supplies the StorePurchaseViewModel scoped to a fragment. Each get asks that
 * fragment's ViewModel store for the class. Repeated calls for the same fragment therefore return
 * the same instance, and viewModelProvider builds a new one only when none exists yet.
 */
package com.obbevio.store.gold;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.store.StorePurchaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoldProductsInject_GoldProductsModule_ProvidesViewModelFactory implements Factory<StorePurchaseViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<StorePurchaseViewModel> viewModelProvider;

  public GoldProductsInject_GoldProductsModule_ProvidesViewModelFactory(
      Provider<Fragment> fragmentProvider,
      Provider<StorePurchaseViewModel> viewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StorePurchaseViewModel get() {
    Fragment fragment = fragmentProvider.get();
    // DaggerViewModelFactory wraps viewModelProvider, so the ViewModel store creates instances
    // through Dagger.
    StorePurchaseViewModel viewModel = ViewModelProviders.of(fragment, new DaggerViewModelFactory<>(viewModelProvider))
        .get(StorePurchaseViewModel.class);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
