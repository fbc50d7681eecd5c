/*
 * Supplies the face mask response cache by calling SnsLiveModule.provideFaceMaskCache() on each
 * get(). A null result fails the null check instead of being returned.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.facemask.FaceMaskResponseCache;

public final class SnsLiveModule_ProvideFaceMaskCacheFactory implements Factory<FaceMaskResponseCache> {
  /**
   * The factory holds no state, so every create() call returns this one shared instance.
   */
  public static final SnsLiveModule_ProvideFaceMaskCacheFactory INSTANCE = new SnsLiveModule_ProvideFaceMaskCacheFactory();

  @Override
  public FaceMaskResponseCache get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideFaceMaskCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceMaskResponseCache> create() {
    return INSTANCE;
  }
}
