/*
 * Supplies AppLogoutManager instances for Dagger. Each get() call reads the current set of logout
 * callbacks from the provider and passes it to a new manager, so nothing is cached here.
 */
package com.obbevio.authentication;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AppLogoutManager_Factory implements Factory<AppLogoutManager> {
  private final Provider<Set<AppLogoutManager.LogoutCallback>> logoutCallbacksProvider;

  public AppLogoutManager_Factory(
      Provider<Set<AppLogoutManager.LogoutCallback>> logoutCallbacksProvider) {
    this.logoutCallbacksProvider = logoutCallbacksProvider;
  }

  @Override
  public AppLogoutManager get() {
    return new AppLogoutManager(logoutCallbacksProvider.get());
  }
}
