/*
 * Supplies an AdIds value by forwarding to the static UserAdsModuleRelease.provideAdConfig. Each
 * get() pulls a VipSync and then an ExperimentsManager from the stored providers, and nothing is
 * kept between calls.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.config.AdIds;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModuleRelease_ProvideAdConfigFactory
    implements Factory<AdIds>
{
  public final Provider<VipSync> vipSync;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public UserAdsModuleRelease_ProvideAdConfigFactory(Provider<VipSync> vipSync,
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.vipSync = vipSync;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public AdIds get() {
    // If provideAdConfig returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        UserAdsModuleRelease.provideAdConfig(
            vipSync.get(), experimentsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
