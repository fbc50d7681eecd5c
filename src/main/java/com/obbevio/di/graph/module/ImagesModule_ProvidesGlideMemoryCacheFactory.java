/*
 * Supplies the Glide memory cache: get takes a Context from the stored provider and returns what
 * the static ImagesModule.providesGlideMemoryCache builds from it.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_ProvidesGlideMemoryCacheFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ImagesModule_ProvidesGlideMemoryCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        ImagesModule.providesGlideMemoryCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
