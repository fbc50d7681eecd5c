/*
 * Provides the deep link navigator by passing a Context from the stored provider to the static
 * NavigationModule.providesDeepLinkNavigator on every get call.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvidesDeepLinkNavigatorFactory implements Factory {
  public final Provider<Context> contextProvider;

  public NavigationModule_ProvidesDeepLinkNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(
        NavigationModule.providesDeepLinkNavigator(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
