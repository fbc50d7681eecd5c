/*
 * Supplies an AdBanner by passing an AdBannerFactory and an AdIds to
 * UserAdsModule.provideSingletonBanner. The factory keeps no banner itself, so each get() calls
 * the provides method again. Whether one instance is shared depends on how the graph scopes this
 * binding.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.config.AdIds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideSingletonBannerFactory
    implements Factory<AdBanner>
{
  public final Provider<AdBannerFactory> adBannerFactoryProvider;

  public final Provider<AdIds> adIdsProvider;

  public UserAdsModule_ProvideSingletonBannerFactory(
      Provider<AdBannerFactory> adBannerFactoryProvider,
      Provider<AdIds> adIdsProvider) {
    this.adBannerFactoryProvider = adBannerFactoryProvider;
    this.adIdsProvider = adIdsProvider;
  }

  @Override
  public AdBanner get() {
    // A null banner throws a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideSingletonBanner(
            adBannerFactoryProvider.get(), adIdsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
