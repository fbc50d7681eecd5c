/*
 * Builds a MoPubTargetingHelper via UserModule.provideUserTargetingParams from a String, a
 * ProfileRepository and a LocationRepository. The returned helper type is the one
 * UserAdsModule_SingleBannerMrecFactoryFactory takes, so banner construction sits downstream of
 * this step. Each get() resolves all three providers afresh.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserTargetingParamsFactory implements Factory<MoPubTargetingHelper> {
  public final Provider<String> stringValue;

  public final Provider<ProfileRepository> profileRepository;

  public final Provider<LocationRepository> locationRepository;

  public UserModule_ProvideUserTargetingParamsFactory(Provider<String> stringValue, Provider<ProfileRepository> profileRepository, Provider<LocationRepository> locationRepository) {
    this.stringValue = stringValue;
    this.profileRepository = profileRepository;
    this.locationRepository = locationRepository;
  }

  @Override
  public MoPubTargetingHelper get() {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNull(UserModule.provideUserTargetingParams(stringValue.get(), profileRepository.get(), locationRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
