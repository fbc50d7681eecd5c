/*
 * Dagger factory for AndroidNavigationControllerFactory. Each get() reads the SnsAppSpecifics
 * provider afresh and constructs a new instance from it.
 */
package io.wondrous.sns.util.navigation;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AndroidNavigationControllerFactory_Factory
    implements Factory<AndroidNavigationControllerFactory> {
  public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  public AndroidNavigationControllerFactory_Factory(Provider<SnsAppSpecifics> snsAppSpecificsProvider) {
    this.snsAppSpecificsProvider = snsAppSpecificsProvider;
  }

  @Override
  public AndroidNavigationControllerFactory get() {
    return new AndroidNavigationControllerFactory(snsAppSpecificsProvider.get());
  }
}
