/*
 * Builds a MopubBiddingManager on demand by pulling an Application and an ExperimentsManager from
 * the two injected providers and passing them to UserAdsModule.providesMopubBiddingManager. The
 * constructor only stores the providers, so nothing is resolved until get() runs.
 */
package com.obbevio.di.graph.user.module;

import android.app.Application;

import com.obbevio.experiments.ExperimentsManager;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvidesMopubBiddingManagerFactory implements Factory<MopubBiddingManager> {
  public final Provider<Application> application;

  public final Provider<ExperimentsManager> experimentsManager;

  public UserAdsModule_ProvidesMopubBiddingManagerFactory(Provider<Application> application, Provider<ExperimentsManager> experimentsManager) {
    this.application = application;
    this.experimentsManager = experimentsManager;
  }

  @Override
  public MopubBiddingManager get() {
    // If the module method returns null, this throws NullPointerException with the message shown
    // rather than handing null to the caller.
    return Preconditions.checkNotNull(UserAdsModule.providesMopubBiddingManager(application.get(), experimentsManager.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
