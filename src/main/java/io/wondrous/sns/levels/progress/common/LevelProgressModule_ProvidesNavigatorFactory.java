/*
 * Supplies a NavigationController bound to a Fragment. get takes the fragment and a
 * NavigationController.Factory from their providers and passes both to the static
 * providesNavigator, which asks the factory to create the controller for that fragment.
 */
package io.wondrous.sns.levels.progress.common;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelProgressModule_ProvidesNavigatorFactory implements Factory<NavigationController> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<? extends NavigationController.Factory> factoryProvider;

  public LevelProgressModule_ProvidesNavigatorFactory(Provider<Fragment> fragmentProvider,
      Provider<? extends NavigationController.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static NavigationController providesNavigator(Fragment fragment, NavigationController.Factory factory) {
    // checkNotNull turns a null from factory.create into a NullPointerException with the given
    // message, so callers never receive null.
    return Preconditions.checkNotNull(factory.create(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NavigationController get() {
    return providesNavigator(fragmentProvider.get(), factoryProvider.get());
  }
}
