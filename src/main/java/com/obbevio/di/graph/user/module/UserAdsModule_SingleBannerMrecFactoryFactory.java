/*
 * Creates an AdBannerFactory through UserAdsModule.singleBannerMrecFactory from six providers. On
 * each get(), five dependencies (Application, ActivityReference, ExperimentsManager,
 * MoPubTargetingHelper and MopubBiddingManager) are resolved immediately. DfpRequestFactory is
 * handed over as a Lazy and built only on first use.
 * UserAdsModule_ProvidesMopubBiddingManagerFactory and
 * UserModule_ProvideUserTargetingParamsFactory in this package return the bidding-manager and
 * targeting-helper types used here.
 */
package com.obbevio.di.graph.user.module;

import android.app.Application;

import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.experiments.ExperimentsManager;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_SingleBannerMrecFactoryFactory implements Factory<AdBannerFactory> {
  public final Provider<Application> application;

  public final Provider<ActivityReference> activityReference;

  public final Provider<ExperimentsManager> experimentsManager;

  /**
   * Not resolved in get(); DoubleCheck.lazy wraps it, so the first Lazy.get() builds the
   * DfpRequestFactory and later calls on that Lazy reuse the same instance.
   */
  public final Provider<DfpRequestFactory> dfpRequestFactory;

  public final Provider<MoPubTargetingHelper> moPubTargetingHelper;

  public final Provider<MopubBiddingManager> mopubBiddingManager;

  public UserAdsModule_SingleBannerMrecFactoryFactory(Provider<Application> application, Provider<ActivityReference> activityReference, Provider<ExperimentsManager> experimentsManager, Provider<DfpRequestFactory> dfpRequestFactory, Provider<MoPubTargetingHelper> moPubTargetingHelper, Provider<MopubBiddingManager> mopubBiddingManager) {
    this.application = application;
    this.activityReference = activityReference;
    this.experimentsManager = experimentsManager;
    this.dfpRequestFactory = dfpRequestFactory;
    this.moPubTargetingHelper = moPubTargetingHelper;
    this.mopubBiddingManager = mopubBiddingManager;
  }

  @Override
  public AdBannerFactory get() {
    // A null from the module method raises NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(UserAdsModule.singleBannerMrecFactory(application.get(), activityReference.get(), experimentsManager.get(), DoubleCheck.lazy(dfpRequestFactory), moPubTargetingHelper.get(), mopubBiddingManager.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
