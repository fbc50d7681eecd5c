/*
 * Supplies the GlobalAdsHoldout by passing a GlobalHoldoutVip and a GlobalHoldoutPartner to
 * UserAdsModule.provideGlobalAdHoldout. These are the types returned by
 * UserAdsModule_ProvideGlobalHoldoutVipFactory and
 * UserAdsModule_ProvideGlobalHoldoutPartnerFactory. The result type is in turn one argument of
 * provideAds in UserAdsModule_ProvideAdsFactory.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.GlobalAdsHoldout;
import com.obbevio.ads.holdout.GlobalHoldoutPartner;
import com.obbevio.ads.holdout.GlobalHoldoutVip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideGlobalAdHoldoutFactory
    implements Factory<GlobalAdsHoldout>
{
  public final Provider<GlobalHoldoutVip> globalHoldoutVipProvider;

  public final Provider<GlobalHoldoutPartner> globalHoldoutPartnerProvider;

  public UserAdsModule_ProvideGlobalAdHoldoutFactory(
      Provider<GlobalHoldoutVip> globalHoldoutVipProvider,
      Provider<GlobalHoldoutPartner> globalHoldoutPartnerProvider) {
    this.globalHoldoutVipProvider = globalHoldoutVipProvider;
    this.globalHoldoutPartnerProvider = globalHoldoutPartnerProvider;
  }

  @Override
  public GlobalAdsHoldout get() {
    // The VIP provider is queried before the partner provider. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideGlobalAdHoldout(
            globalHoldoutVipProvider.get(), globalHoldoutPartnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
