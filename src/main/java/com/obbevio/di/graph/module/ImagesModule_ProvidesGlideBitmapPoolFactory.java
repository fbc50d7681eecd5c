/*
 * Provides the Glide bitmap pool by passing a Context from the stored provider to the static
 * ImagesModule.providesGlideBitmapPool on each get call.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_ProvidesGlideBitmapPoolFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ImagesModule_ProvidesGlideBitmapPoolFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // A null pool raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ImagesModule.providesGlideBitmapPool(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
