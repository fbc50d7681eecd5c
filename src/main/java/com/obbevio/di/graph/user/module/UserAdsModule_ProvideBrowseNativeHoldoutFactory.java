/*
 * Supplies a BrowseNativeHoldout by handing a UserCountryCodePref to
 * UserAdsModule.provideBrowseNativeHoldout. The preference is fetched from its provider on every
 * get().
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.BrowseNativeHoldout;
import com.obbevio.preferences.user.UserCountryCodePref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideBrowseNativeHoldoutFactory implements Factory<BrowseNativeHoldout> {
  public final Provider<UserCountryCodePref> userCountryCodePrefProvider;

  public UserAdsModule_ProvideBrowseNativeHoldoutFactory(Provider<UserCountryCodePref> userCountryCodePrefProvider) {
    this.userCountryCodePrefProvider = userCountryCodePrefProvider;
  }

  @Override
  public BrowseNativeHoldout get() {
    // This holdout type is one of the four inputs that UserAdsModule_ProvideAdsFactory passes to
    // provideAds. A null result raises a NullPointerException at this point.
    return Preconditions.checkNotNull(UserAdsModule.provideBrowseNativeHoldout(userCountryCodePrefProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
