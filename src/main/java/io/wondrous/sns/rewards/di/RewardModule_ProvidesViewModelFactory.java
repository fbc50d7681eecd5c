/*
 * Supplies a RewardViewModel by handing the fragment and the typed view model factory from its two
 * providers to RewardModule.providesViewModel.
 */
package io.wondrous.sns.rewards.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.di.TypedViewModelFactory;
import io.wondrous.sns.rewards.RewardViewModel;

import javax.inject.Provider;

public final class RewardModule_ProvidesViewModelFactory implements Factory<RewardViewModel> {
  public Provider<Fragment> fragmentProvider;

  public Provider<TypedViewModelFactory<RewardViewModel>> viewModelFactoryProvider;

  @Override
  public RewardViewModel get() {
    RewardViewModel provided = RewardModule.providesViewModel(fragmentProvider.get(), viewModelFactoryProvider.get());
    // Throws with this message if providesViewModel returns null, so get() never returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
