/*
 * Dagger factory for the home screen's MrecPool. It combines the ad collection, experiments, VIP
 * sync, a banner factory, the ad ids and the MREC fallback cache into a single
 * UserAdsModule.provideSquareAdHomePool call. The fallback cache is the banner that
 * UserAdsModuleRelease binds to stand in when a pool has none loaded.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.ads.pool.MrecFallbackCache;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the home screen's MrecPool from UserAdsModule.provideSquareAdHomePool. It holds only
 * providers; every get() calls the module method again.
 */
public final class UserAdsModule_ProvideSquareAdHomePoolFactory implements Factory<MrecPool> {
  public final Provider<AdCollection> adCollection;

  public final Provider<ExperimentsManager> experimentsManager;

  public final Provider<VipSync> vipSync;

  /**
   * Named for MREC banners but typed as plain AdBannerFactory, so it receives whatever the graph
   * binds for that type.
   */
  public final Provider<AdBannerFactory> mrecBannerFactory;

  public final Provider<AdIds> adIds;

  public final Provider<MrecFallbackCache> mrecFallbackCache;

  public UserAdsModule_ProvideSquareAdHomePoolFactory(Provider<AdCollection> adCollection, Provider<ExperimentsManager> experimentsManager, Provider<VipSync> vipSync, Provider<AdBannerFactory> mrecBannerFactory, Provider<AdIds> adIds, Provider<MrecFallbackCache> mrecFallbackCache) {
    this.adCollection = adCollection;
    this.experimentsManager = experimentsManager;
    this.vipSync = vipSync;
    this.mrecBannerFactory = mrecBannerFactory;
    this.adIds = adIds;
    this.mrecFallbackCache = mrecFallbackCache;
  }

  @Override
  public MrecPool get() {
    // Arguments are read from the providers in field order; a null result from the module method
    // becomes a NullPointerException through checkNotNull.
    return Preconditions.checkNotNull(UserAdsModule.provideSquareAdHomePool(adCollection.get(), experimentsManager.get(), vipSync.get(), mrecBannerFactory.get(), adIds.get(), mrecFallbackCache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
