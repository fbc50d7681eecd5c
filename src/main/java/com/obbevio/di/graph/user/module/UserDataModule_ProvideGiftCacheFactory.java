/*
 * Builds a StreamGiftCache from a Context and a MemoryCache via UserDataModule.provideGiftCache.
 * Both providers are resolved only when get() is called, and no instance is held between calls.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.cache.StreamGiftCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideGiftCacheFactory implements Factory<StreamGiftCache> {
  public final Provider<Context> context;

  public final Provider<MemoryCache> memoryCache;

  public UserDataModule_ProvideGiftCacheFactory(Provider<Context> context, Provider<MemoryCache> memoryCache) {
    this.context = context;
    this.memoryCache = memoryCache;
  }

  @Override
  public StreamGiftCache get() {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNull(UserDataModule.provideGiftCache(context.get(), memoryCache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
