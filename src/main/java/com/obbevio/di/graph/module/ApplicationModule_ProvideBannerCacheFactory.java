/*
 * Supplies the banner cache by passing the Context from contextProvider to
 * ApplicationModule.provideBannerCache.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBannerCacheFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideBannerCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so each get() asks the module for a cache again. A null result
    // causes NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideBannerCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
