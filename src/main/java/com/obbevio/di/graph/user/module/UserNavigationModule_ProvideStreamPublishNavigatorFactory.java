/*
 * Offers a static path from a Navigator to a StreamPublishNavigator through UserNavigationModule,
 * rejecting null, while the raw-typed instance get() holds no providers.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.navigation.Navigator;
import com.obbevio.navigation.StreamPublishNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNavigationModule_ProvideStreamPublishNavigatorFactory implements Factory {
  /**
   * The caller passes the Navigator in directly, so this path needs no factory instance or
   * provider.
   */
  public static StreamPublishNavigator provideStreamPublishNavigator(Navigator navigator) {
    return Preconditions.checkNotNull(UserNavigationModule.provideStreamPublishNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Always throws a NullPointerException.
    throw null;
  }

}
