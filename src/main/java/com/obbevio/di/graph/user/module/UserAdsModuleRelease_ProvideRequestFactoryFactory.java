/*
 * Dagger factory that builds a DfpRequestFactory by reading one value from each of six providers
 * and passing them to UserAdsModuleRelease.provideRequestFactory. It keeps no result, so every
 * get() asks each provider again and returns a freshly built, price-check-decorated request
 * factory.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.admob.price_check.PriceCheckManager;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModuleRelease_ProvideRequestFactoryFactory implements Factory<DfpRequestFactory> {
  public final Provider<Context> contextProvider;
  public final Provider<ExperimentsManager> experimentsManagerProvider;
  /**
   * An unqualified String provider, read as the user id; only its position as the third argument
   * marks it as the user id.
   */
  public final Provider<String> userIdProvider;
  public final Provider<ProfileRepository> profileRepositoryProvider;
  public final Provider<LocationRepository> locationRepositoryProvider;
  public final Provider<PriceCheckManager> priceCheckManagerProvider;

  /**
   * The parameter order mirrors the module method's, because get() passes the providers' values
   * positionally.
   */
  public UserAdsModuleRelease_ProvideRequestFactoryFactory(Provider<Context> contextProvider, Provider<ExperimentsManager> experimentsManagerProvider, Provider<String> userIdProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<PriceCheckManager> priceCheckManagerProvider) {
    this.contextProvider = contextProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.userIdProvider = userIdProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.priceCheckManagerProvider = priceCheckManagerProvider;
  }

  @Override
  public DfpRequestFactory get() {
    // Each provider's get() runs before the module call, in parameter order; checkNotNull throws a
    // NullPointerException carrying this message if the module method returns null, so callers
    // never receive null.
    return Preconditions.checkNotNull(UserAdsModuleRelease.provideRequestFactory(contextProvider.get(), experimentsManagerProvider.get(), userIdProvider.get(), profileRepositoryProvider.get(), locationRepositoryProvider.get(), priceCheckManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
