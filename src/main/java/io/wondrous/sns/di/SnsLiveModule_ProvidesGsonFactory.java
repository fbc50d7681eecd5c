/*
 * Dagger factory with no inputs for the Gson instance returned by SnsLiveModule.provideGson.
 */
package io.wondrous.sns.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared stateless factory, created lazily on first read of INSTANCE.
   */
  public static final class InstanceHolder {
    public static final SnsLiveModule_ProvidesGsonFactory INSTANCE = new SnsLiveModule_ProvidesGsonFactory();
  }
}
