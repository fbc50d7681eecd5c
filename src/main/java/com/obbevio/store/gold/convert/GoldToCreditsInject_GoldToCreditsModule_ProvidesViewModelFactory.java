/*
 * Supplies the GoldToCreditsViewModel tied to a fragment. get() looks it up in the fragment's
 * ViewModel store through ViewModelProviders, passing a DaggerViewModelFactory built from
 * viewModelProvider. Under the lifecycle library's rules, that factory is only asked to create a
 * model when the fragment has none stored yet. So repeated calls for the same live fragment return
 * the same instance.
 */
package com.obbevio.store.gold.convert;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.obbevio.di.arch.DaggerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoldToCreditsInject_GoldToCreditsModule_ProvidesViewModelFactory implements Factory<GoldToCreditsViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<GoldToCreditsViewModel> viewModelProvider;

  public GoldToCreditsInject_GoldToCreditsModule_ProvidesViewModelFactory(Provider<Fragment> fragmentProvider, Provider<GoldToCreditsViewModel> viewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public GoldToCreditsViewModel get() {
    GoldToCreditsViewModel model = ViewModelProviders.of(fragmentProvider.get(), new DaggerViewModelFactory<>(viewModelProvider))
        .get(GoldToCreditsViewModel.class);
    // A null model fails here with a NullPointerException carrying this message, rather than being
    // handed on to the fragment.
    return Preconditions.checkNotNull(model,
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
