/*
 * Creates the tagged disk cache by handing a Context from the stored provider to the static
 * ImagesModule.providesTaggedDiskCache each time get is called.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_ProvidesTaggedDiskCacheFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ImagesModule_ProvidesTaggedDiskCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // A null cache throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ImagesModule.providesTaggedDiskCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
