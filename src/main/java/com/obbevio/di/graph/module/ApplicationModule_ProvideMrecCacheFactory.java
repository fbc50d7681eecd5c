/*
 * Supplies the MREC cache by passing the Context from contextProvider to
 * ApplicationModule.provideMrecCache.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMrecCacheFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMrecCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The factory keeps no cache of its own, so every get() asks the module again. A null return
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideMrecCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
