/*
 * Dagger factory for MarqueeViewModel. get() passes the fragment and the view model factory from
 * their providers to providesViewModel, which reads the view model from the fragment's own store.
 */
package io.wondrous.sns.marquee;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveMarqueeModule_ProvidesViewModelFactory implements Factory<MarqueeViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<? extends ViewModelProvider.Factory> factoryProvider;

  public LiveMarqueeModule_ProvidesViewModelFactory(Provider<Fragment> fragmentProvider,
      Provider<? extends ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The fragment's own MarqueeViewModel, kept in its ViewModelStore; the factory makes it only the
   * first time.
   */
  public static MarqueeViewModel providesViewModel(Fragment fragment, ViewModelProvider.Factory factory) {
    // The view model is scoped to the fragment rather than its activity, unlike the join view
    // model. checkNotNullFromProvides throws if the store yields null.
    return Preconditions.checkNotNullFromProvides(new ViewModelProvider(fragment, factory).get(MarqueeViewModel.class));
  }

  @Override
  public MarqueeViewModel get() {
    return providesViewModel(fragmentProvider.get(), factoryProvider.get());
  }
}
