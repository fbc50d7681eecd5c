/*
 * Supplies the AdInterstitial by gathering seven inputs for UserAdsModule.provideInterstitial. The
 * activity reference, experiments, ad ids, last-show preference and analytics are fetched eagerly
 * on each get(), in parameter order. The DfpRequestFactory and MoPubTargetingHelper are instead
 * wrapped in Dagger Lazy handles, so they are not requested while the interstitial is built.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.util.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideInterstitialFactory
    implements Factory<AdInterstitial>
{
  public final Provider<ActivityReference> activityReferenceProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * This provider is only passed on through DoubleCheck.lazy, so building the interstitial creates
   * no DfpRequestFactory.
   */
  public final Provider<DfpRequestFactory> dfpRequestFactoryProvider;

  public final Provider<AdIds> adIdsProvider;

  /**
   * UserAdsModule_ProvideInterstitialTimeHoldoutFactory also takes this same preference type.
   */
  public final Provider<UserAdInterstitialLastShowMsPref> lastShowMsPrefProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<MoPubTargetingHelper> moPubTargetingHelperProvider;

  public UserAdsModule_ProvideInterstitialFactory(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<DfpRequestFactory> dfpRequestFactoryProvider,
      Provider<AdIds> adIdsProvider,
      Provider<UserAdInterstitialLastShowMsPref> lastShowMsPrefProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MoPubTargetingHelper> moPubTargetingHelperProvider) {
    this.activityReferenceProvider = activityReferenceProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.dfpRequestFactoryProvider = dfpRequestFactoryProvider;
    this.adIdsProvider = adIdsProvider;
    this.lastShowMsPrefProvider = lastShowMsPrefProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.moPubTargetingHelperProvider = moPubTargetingHelperProvider;
  }

  @Override
  public AdInterstitial get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get(),
    // and returns that same instance afterwards. A new Lazy is made on every call to this method,
    // so interstitials built by separate calls do not share one. If provideInterstitial returns
    // null, a NullPointerException is thrown.
    return Preconditions.checkNotNull(
        UserAdsModule.provideInterstitial(
            activityReferenceProvider.get(),
            experimentsManagerProvider.get(),
            DoubleCheck.lazy(dfpRequestFactoryProvider),
            adIdsProvider.get(),
            lastShowMsPrefProvider.get(),
            analyticsManagerProvider.get(),
            DoubleCheck.lazy(moPubTargetingHelperProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
