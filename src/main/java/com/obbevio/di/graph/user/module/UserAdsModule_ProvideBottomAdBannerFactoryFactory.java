/*
 * Supplies a BottomAdModel through UserAdsModule.provideBottomAdBannerFactory, feeding it an AdIds
 * and an ExperimentsManager. The type produced is BottomAdModel, as get() declares, and nothing is
 * cached between calls.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.banner.BottomAdModel;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideBottomAdBannerFactoryFactory implements Factory<BottomAdModel> {
  public final Provider<AdIds> adIdsProvider;
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public UserAdsModule_ProvideBottomAdBannerFactoryFactory(Provider<AdIds> adIdsProvider, Provider<ExperimentsManager> experimentsManagerProvider) {
    this.adIdsProvider = adIdsProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public BottomAdModel get() {
    // AdIds is fetched before ExperimentsManager because Java evaluates arguments left to right. A
    // null result throws a NullPointerException.
    return Preconditions.checkNotNull(UserAdsModule.provideBottomAdBannerFactory(adIdsProvider.get(), experimentsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
