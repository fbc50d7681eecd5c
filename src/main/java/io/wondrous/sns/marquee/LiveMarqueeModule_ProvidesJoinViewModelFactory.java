/*
 * Dagger factory for BroadcastJoinViewModel. get() takes the fragment and the view model factory
 * from their providers and passes them to providesJoinViewModel, which fetches the view model from
 * the activity's store.
 */
package io.wondrous.sns.marquee;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.service.BroadcastJoinViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveMarqueeModule_ProvidesJoinViewModelFactory implements Factory<BroadcastJoinViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<? extends ViewModelProvider.Factory> factoryProvider;

  public LiveMarqueeModule_ProvidesJoinViewModelFactory(Provider<Fragment> fragmentProvider,
      Provider<? extends ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The join view model of the fragment's activity, so the marquee shares it with the activity's
   * other screens.
   */
  public static BroadcastJoinViewModel providesJoinViewModel(Fragment fragment, ViewModelProvider.Factory factory) {
    // requireActivity throws if the fragment has no activity. checkNotNullFromProvides throws
    // rather than return null, so injection never receives a null view model.
    return Preconditions.checkNotNullFromProvides(new ViewModelProvider(fragment.requireActivity(), factory).get(BroadcastJoinViewModel.class));
  }

  @Override
  public BroadcastJoinViewModel get() {
    return providesJoinViewModel(fragmentProvider.get(), factoryProvider.get());
  }
}
