/*
 * Supplies an MrecFallbackCache by calling UserAdsModuleRelease.provideMrecFallbackCache with an
 * AdBannerFactory and an AdIds taken from the two providers given to the constructor. The factory
 * holds no built instance, so every get() runs the provides method again.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.pool.MrecFallbackCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModuleRelease_ProvideMrecFallbackCacheFactory
    implements Factory<MrecFallbackCache>
{
  public final Provider<AdBannerFactory> adBannerFactoryProvider;

  public final Provider<AdIds> adIdsProvider;

  public UserAdsModuleRelease_ProvideMrecFallbackCacheFactory(
      Provider<AdBannerFactory> adBannerFactoryProvider, Provider<AdIds> adIdsProvider) {
    this.adBannerFactoryProvider = adBannerFactoryProvider;
    this.adIdsProvider = adIdsProvider;
  }

  @Override
  public MrecFallbackCache get() {
    // A null result is rejected here with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        UserAdsModuleRelease.provideMrecFallbackCache(
            adBannerFactoryProvider.get(), adIdsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
