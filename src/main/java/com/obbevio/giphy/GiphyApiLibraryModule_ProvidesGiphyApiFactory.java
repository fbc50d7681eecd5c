/*
 * Dagger factory that supplies GiphyApi by calling the static
 * GiphyApiLibraryModule.providesGiphyApi on each get, rejecting a null result; InstanceHolder
 * keeps one shared factory instance.
 */
package com.obbevio.giphy;

import com.obbevio.giphy.api.GiphyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiphyApiLibraryModule_ProvidesGiphyApiFactory implements Factory<GiphyApi> {
  @Override
  public GiphyApi get() {
    return Preconditions.checkNotNull(GiphyApiLibraryModule.providesGiphyApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final GiphyApiLibraryModule_ProvidesGiphyApiFactory INSTANCE = new GiphyApiLibraryModule_ProvidesGiphyApiFactory();
  }
}
