/*
 * Provides the credits screen's StorePurchaseViewModel through the androidx ViewModelProvider
 * scoped to the injected fragment. The Dagger provider is wrapped in a DaggerViewModelFactory.
 * ViewModelProvider consults that factory only when the fragment's ViewModelStore has no
 * StorePurchaseViewModel yet. Repeated calls for the same fragment therefore return the stored
 * instance, which outlives configuration changes.
 */
package com.obbevio.store.credits;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.store.StorePurchaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class CreditsProductsInject_CreditsProductsModule_ProvidesViewModelFactory implements Factory<StorePurchaseViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<StorePurchaseViewModel> viewModelProvider;

  public CreditsProductsInject_CreditsProductsModule_ProvidesViewModelFactory(
      Provider<Fragment> fragmentProvider, Provider<StorePurchaseViewModel> viewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StorePurchaseViewModel get() {
    Fragment fragment = fragmentProvider.get();
    Provider<StorePurchaseViewModel> viewModelProvider = this.viewModelProvider;
    // get(StorePurchaseViewModel.class) uses the class as the store key, so only one instance of
    // this type exists per fragment store.
    StorePurchaseViewModel viewModel = ViewModelProviders.of(fragment, new DaggerViewModelFactory<>(viewModelProvider))
        .get(StorePurchaseViewModel.class);
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
