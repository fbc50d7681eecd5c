/*
 * Supplies a GlobalHoldoutPartner by passing an ExperimentsManager to
 * UserAdsModule.provideGlobalHoldoutPartner. The factory keeps only the provider and calls it once
 * per get().
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.GlobalHoldoutPartner;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideGlobalHoldoutPartnerFactory
    implements Factory<GlobalHoldoutPartner>
{
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public UserAdsModule_ProvideGlobalHoldoutPartnerFactory(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public GlobalHoldoutPartner get() {
    // GlobalHoldoutPartner is the second argument in UserAdsModule_ProvideGlobalAdHoldoutFactory.
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideGlobalHoldoutPartner(experimentsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
