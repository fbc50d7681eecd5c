/*
 * Builds a new LevelViewerInfoNavigator on every get call, passing it the NavigationController its
 * provider returns at that moment; no navigator is cached between calls.
 */
package io.wondrous.sns.levels.info;

import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelViewerInfoNavigator_Factory implements Factory {
  public final Provider<NavigationController> navigatorProvider;

  public LevelViewerInfoNavigator_Factory(Provider<NavigationController> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    return new LevelViewerInfoNavigator(navigatorProvider.get());
  }
}
