/*
 * Dagger factory for PriceCheckManager: get() reads the context, user id, ad ids, experiments
 * manager and profile repository from their providers and passes them, in that order, to
 * UserAdsModule.providePriceCheck. Nothing is cached, so each call builds a new manager.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.ads.admob.price_check.PriceCheckManager;
import com.obbevio.ads.config.AdIds;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvidePriceCheckFactory implements Factory<PriceCheckManager> {
  public final Provider<Context> contextProvider;
  /**
   * The user id, an unqualified String; it is told apart from other Strings only by being the
   * second argument.
   */
  public final Provider<String> userIdProvider;
  public final Provider<AdIds> adIdsProvider;
  public final Provider<ExperimentsManager> experimentsManagerProvider;
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public UserAdsModule_ProvidePriceCheckFactory(Provider<Context> contextProvider, Provider<String> userIdProvider, Provider<AdIds> adIdsProvider, Provider<ExperimentsManager> experimentsManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.adIdsProvider = adIdsProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PriceCheckManager get() {
    // checkNotNull turns a null from providePriceCheck into a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(UserAdsModule.providePriceCheck(contextProvider.get(), userIdProvider.get(), adIdsProvider.get(), experimentsManagerProvider.get(), profileRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
