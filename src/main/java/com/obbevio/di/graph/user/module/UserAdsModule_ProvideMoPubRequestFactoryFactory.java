/*
 * Supplies a MoPubNativeRequestFactory built by UserAdsModule.provideMoPubRequestFactory from a
 * String, a LocationRepository and a ProfileRepository. Each get() queries the three stored
 * providers left to right and forwards their values without change or caching.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideMoPubRequestFactoryFactory
    implements Factory<MoPubNativeRequestFactory>
{
  /**
   * A plain Provider of String whose value becomes the first argument of
   * provideMoPubRequestFactory. Which string it supplies is decided by whoever constructs this
   * factory.
   */
  public final Provider<String> requestKeyProvider;

  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public UserAdsModule_ProvideMoPubRequestFactoryFactory(
      Provider<String> requestKeyProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.requestKeyProvider = requestKeyProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MoPubNativeRequestFactory get() {
    // A null result raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(UserAdsModule.provideMoPubRequestFactory(
                                          requestKeyProvider.get(),
                                          locationRepositoryProvider.get(),
                                          profileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
