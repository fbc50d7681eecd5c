/*
 * Supplies the LevelProgressViewModel scoped to a Fragment. get pulls the fragment and a
 * TypedViewModelFactory from their providers and hands both to the static providesViewModel.
 */
package io.wondrous.sns.levels.progress.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelProgressModule_ProvidesViewModelFactory implements Factory<LevelProgressViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<TypedViewModelFactory<LevelProgressViewModel>> factoryProvider;

  public LevelProgressModule_ProvidesViewModelFactory(Provider<Fragment> fragmentProvider,
      Provider<TypedViewModelFactory<LevelProgressViewModel>> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static LevelProgressViewModel providesViewModel(Fragment fragment, TypedViewModelFactory<LevelProgressViewModel> factory) {
    // ViewModelProviders.of ties the view model to the fragment's store. Repeated calls for the
    // same fragment return the stored instance, and the factory builds one only when none is
    // stored yet.
    return Preconditions.checkNotNull(ViewModelProviders.of(fragment, factory).get(LevelProgressViewModel.class), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LevelProgressViewModel get() {
    return providesViewModel(fragmentProvider.get(), factoryProvider.get());
  }
}
