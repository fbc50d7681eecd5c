/*
 * Dagger factory that assembles an AdBannerFactory from ten providers through
 * UserAdsModule.provideAdBannerFactory. Nine providers are read on each get(); the request-factory
 * provider is instead handed over wrapped, so the DfpRequestFactory is only built when the banner
 * factory first asks for it.
 */
package com.obbevio.di.graph.user.module;

import android.app.Application;

import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.banner.BottomAdModel;
import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.experiments.ExperimentsManager;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the banner AdBannerFactory from UserAdsModule.provideAdBannerFactory. It holds only
 * providers, never a built instance.
 */
public final class UserAdsModule_ProvideAdBannerFactoryFactory implements Factory<AdBannerFactory> {
  public final Provider<Application> application;

  public final Provider<ActivityReference> activityReference;

  public final Provider<AdCollection> bannerAdsCollection;

  public final Provider<AdSwitches> adSwitches;

  public final Provider<AdIds> adIds;

  public final Provider<BottomAdModel> bottomAdModel;

  public final Provider<ExperimentsManager> experimentsManager;

  /**
   * Kept as a Provider and not read up front, because get() wraps it in DoubleCheck.lazy.
   */
  public final Provider<DfpRequestFactory> dfpRequestFactory;

  public final Provider<MoPubTargetingHelper> moPubTargetingHelper;

  public final Provider<MopubBiddingManager> mopubBiddingManager;

  /**
   * The order matches the module method's parameters, except that the request factory arrives here
   * as a Provider; a new dependency must be added at the same position in both places.
   */
  public UserAdsModule_ProvideAdBannerFactoryFactory(Provider<Application> application, Provider<ActivityReference> activityReference, Provider<AdCollection> bannerAdsCollection, Provider<AdSwitches> adSwitches, Provider<AdIds> adIds, Provider<BottomAdModel> bottomAdModel, Provider<ExperimentsManager> experimentsManager, Provider<DfpRequestFactory> dfpRequestFactory, Provider<MoPubTargetingHelper> moPubTargetingHelper, Provider<MopubBiddingManager> mopubBiddingManager) {
    this.application = application;
    this.activityReference = activityReference;
    this.bannerAdsCollection = bannerAdsCollection;
    this.adSwitches = adSwitches;
    this.adIds = adIds;
    this.bottomAdModel = bottomAdModel;
    this.experimentsManager = experimentsManager;
    this.dfpRequestFactory = dfpRequestFactory;
    this.moPubTargetingHelper = moPubTargetingHelper;
    this.mopubBiddingManager = mopubBiddingManager;
  }

  /**
   * DoubleCheck.lazy returns a Lazy that calls dfpRequestFactory.get() on its first get() only and
   * then caches the result under a lock, so one AdBannerFactory sees a single request factory no
   * matter how often it asks; the other nine arguments are read now, in parameter order.
   */
  @Override
  public AdBannerFactory get() {
    // As in the MREC factory, the request factory goes in lazily.
    return Preconditions.checkNotNull(UserAdsModule.provideAdBannerFactory(application.get(), activityReference.get(), bannerAdsCollection.get(), adSwitches.get(), adIds.get(), bottomAdModel.get(), experimentsManager.get(), DoubleCheck.lazy(dfpRequestFactory), moPubTargetingHelper.get(), mopubBiddingManager.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
