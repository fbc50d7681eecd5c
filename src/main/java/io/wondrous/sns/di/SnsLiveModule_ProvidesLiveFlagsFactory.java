/*
 * Dagger factory with no inputs for the LiveFlags object that SnsLiveModule.provideLiveFlags
 * returns.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.LiveFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesLiveFlagsFactory implements Factory<LiveFlags> {
  @Override
  public LiveFlags get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideLiveFlags(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * Holds one shared factory instance, created when INSTANCE is first accessed. No fields means
     * one copy serves every caller.
     */
    public static final SnsLiveModule_ProvidesLiveFlagsFactory INSTANCE = new SnsLiveModule_ProvidesLiveFlagsFactory();
  }
}
