package com.obbevio.di.graph.user.module;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.AdPartnerVariant;
import com.obbevio.ads.NoopAdBannerFactory;
import com.obbevio.ads.config.AppConfig;
import com.obbevio.ads.mopub.banner.MoPubBannerFactory;
import com.obbevio.util.CommonUtils;
import com.obbevio.ads.admob.DfpBannerFactory;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.admob.price_check.PriceCheckManager;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.config.inter.AdSwitchesIntExperiments;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.config.banner.BottomAdModel;
import com.obbevio.ads.helper.MillennialMediaHelper;
import com.obbevio.ads.holdout.BannerScreenSizeAdHoldout;
import com.obbevio.ads.holdout.BrowseNativeHoldout;
import com.obbevio.ads.holdout.GlobalAdsHoldout;
import com.obbevio.ads.holdout.GlobalHoldoutPartner;
import com.obbevio.ads.holdout.GlobalHoldoutVip;
import com.obbevio.ads.holdout.InterstitialFemaleHoldout;
import com.obbevio.ads.holdout.InterstitialHoldout;
import com.obbevio.ads.holdout.InterstitialRegionHoldout;
import com.obbevio.ads.holdout.InterstitialRegistrationHoldout;
import com.obbevio.ads.holdout.InterstitialTimeHoldout;
import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.ads.pool.ActivityMrecPoolBypass;
import com.obbevio.ads.pool.ActivityMrecPoolEmpty;
import com.obbevio.ads.pool.ActivityMrecPoolImpl;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.ads.pool.MrecFallbackCache;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.model.PoolActivityConfig;
import com.obbevio.experiments.model.PoolConfig;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;
import com.lantabex.ads.mopub.bidding.MopubBidderClasspaths;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;
import com.mopub.nativeads.NativeAd;

import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.video.MopubVideoProvider;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import io.wondrous.sns.tracking.AppDefinition;

import java.util.Collections;

import javax.inject.Named;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The signed-in user's ad holdouts, which hold a user out of all ads, banners, browse natives or
 * interstitials, and the banner factories, pools and ad helpers made for that user.
 */
@Module
public class UserAdsModule {

  @Provides
  public static GlobalHoldoutVip provideGlobalHoldoutVip(VipSync vipSync) {
    return new GlobalHoldoutVip(vipSync);
  }

  @Provides
  public static GlobalHoldoutPartner provideGlobalHoldoutPartner(ExperimentsManager experimentsManager) {
    return new GlobalHoldoutPartner(experimentsManager);
  }

  @Provides
  public static GlobalAdsHoldout provideGlobalAdHoldout(GlobalHoldoutVip vipHoldout,
      GlobalHoldoutPartner partnerHoldout) {
    return new GlobalAdsHoldout(vipHoldout, partnerHoldout);
  }

  @Provides
  public static BannerScreenSizeAdHoldout provideBannerHoldout(Context context) {
    return new BannerScreenSizeAdHoldout(context);
  }

  @Provides
  public static BrowseNativeHoldout provideBrowseNativeHoldout(UserCountryCodePref countryCodePref) {
    return new BrowseNativeHoldout(countryCodePref);
  }

  @Provides
  public static InterstitialTimeHoldout provideInterstitialTimeHoldout(ExperimentsManager experimentsManager,
      UserAdInterstitialLastShowMsPref lastShowMsPref) {
    return new InterstitialTimeHoldout(experimentsManager, lastShowMsPref);
  }

  @Provides
  public static InterstitialFemaleHoldout provideInterstitialFemaleHoldout(ExperimentsManager experimentsManager) {
    return new InterstitialFemaleHoldout(experimentsManager);
  }

  @Provides
  public static InterstitialRegistrationHoldout provideInterstitialRegistrationHoldout(
      ExperimentsManager experimentsManager, UserValidationTimestampPref validationTimestampPref) {
    return new InterstitialRegistrationHoldout(experimentsManager, validationTimestampPref);
  }

  @Provides
  public static InterstitialRegionHoldout provideInterstitialRegionHoldout(ExperimentsManager experimentsManager) {
    return new InterstitialRegionHoldout(experimentsManager);
  }

  @Provides
  public static InterstitialHoldout provideInterstitialHoldout(InterstitialTimeHoldout timeHoldout,
      InterstitialFemaleHoldout femaleHoldout, InterstitialRegistrationHoldout registrationHoldout,
      InterstitialRegionHoldout regionHoldout) {
    return new InterstitialHoldout(timeHoldout, femaleHoldout, registrationHoldout, regionHoldout);
  }

  @Provides
  public static AdBanner provideSingletonBanner(AdBannerFactory adBannerFactory, AdIds adIds) {
    return adBannerFactory.createBanner(adIds.singleBannerId(), AdSize.BANNER);
  }

  @Provides
  public static BottomAdModel provideBottomAdBannerFactory(AdIds adIds, ExperimentsManager experimentsManager) {
    return new BottomAdModel(adIds, experimentsManager);
  }

  /**
   * The bidders and their timeouts come from the ad bidding experiment's config.
   */
  @Provides
  public static MopubBiddingManager providesMopubBiddingManager(Application application,
      ExperimentsManager experimentsManager) {
    return new MopubBiddingManager(UserAdExperiments.adBiddingHi5.getVariant(experimentsManager).getValue(),
        new MopubBidderClasspaths(), new Handler(Looper.getMainLooper()), application);
  }

  @Provides
  public static FyberRewardProvider provideFyberRewardProvider(Context context, AppDefinition appDefinition,
      RewardRepository rewardRepository) {
    return new FyberRewardProvider(context, appDefinition.getAppName(), rewardRepository);
  }

  @Provides
  public static IronsourceRewardProvider provideIronsourceRewardProvider(Context context,
      AppDefinition appDefinition, RewardRepository rewardRepository) {
    return new IronsourceRewardProvider(context, rewardRepository);
  }

  @Provides
  public static TheoremReachRewardProvider provideTheoremReachRewardProvider(Context context) {
    return new TheoremReachRewardProvider(context);
  }

  @Provides
  public static MillennialMediaHelper providesMillennialMediaHelper() {
    return new MillennialMediaHelper();
  }

  @Provides
  public static AdSwitchesExperiments provideAdsExperiment(ExperimentsManager experimentsManager, AdIds adIds) {
    return new AdSwitchesExperiments(experimentsManager, adIds);
  }

  @Provides
  public static PriceCheckManager providePriceCheck(Context context, String userId, AdIds adIds,
      ExperimentsManager experimentsManager, ProfileRepository profileRepository) {
    return new PriceCheckManager(context, userId, adIds, experimentsManager, profileRepository);
  }

  @Provides
  public static AdInterstitial provideInterstitial(ActivityReference activityReference,
      ExperimentsManager experimentsManager, Lazy<DfpRequestFactory> dfpRequestFactory, AdIds adIds,
      UserAdInterstitialLastShowMsPref lastShowMsPref, AnalyticsManager analyticsManager,
      Lazy<MoPubTargetingHelper> moPubTargetingHelper) {
    return new AdInterstitial(activityReference, dfpRequestFactory, adIds, lastShowMsPref);
  }

  /**
   * The banner factory: the single banner/MREC factory below when banners are switched on, else
   * banners that show nothing.
   */
  @Provides
  public static AdBannerFactory provideAdBannerFactory(Application application, ActivityReference activityReference,
      AdCollection bannerAds, AdSwitches adSwitches, AdIds adIds, BottomAdModel bottomAdModel,
      ExperimentsManager experimentsManager, Lazy<DfpRequestFactory> dfpRequestFactory,
      MoPubTargetingHelper moPubTargetingHelper, MopubBiddingManager mopubBiddingManager) {
    if (adSwitches.showBanner()) {
      return singleBannerMrecFactory(application, activityReference, experimentsManager, dfpRequestFactory,
          moPubTargetingHelper, mopubBiddingManager);
    }
    return new NoopAdBannerFactory(activityReference.get());
  }

  /**
   * The MREC banner factory: AdMob banners when the user's banner partner is AdMob, MoPub banners
   * (bid on first, sent with the app's version) when it is MoPub, else banners that show nothing.
   */
  @Provides
  public static AdBannerFactory singleBannerMrecFactory(Application application, ActivityReference activityReference,
      ExperimentsManager experimentsManager, Lazy<DfpRequestFactory> dfpRequestFactory,
      MoPubTargetingHelper moPubTargetingHelper, MopubBiddingManager mopubBiddingManager) {
    AdPartnerVariant partner = UserAdExperiments.bannerAdPartner.getVariant(experimentsManager);
    if (partner.isAdmob()) {
      return new DfpBannerFactory(activityReference.get(), dfpRequestFactory.get());
    }
    if (partner.isMopub()) {
      AppConfig.INSTANCE.setAppVersionName(CommonUtils.getAppVersionName(application));
      return new MoPubBannerFactory(activityReference.get(), moPubTargetingHelper, mopubBiddingManager);
    }
    return new NoopAdBannerFactory(activityReference.get());
  }

  /**
   * The home screen's MREC pool: none for a VIP; with the global square pool on, banners pre-loaded
   * on the inline unit, as many as the pool config gives home (else its default), and the fallback
   * banner while none is loaded when the MREC fallback is on; else a new banner for each placement.
   */
  @Provides
  public static MrecPool provideSquareAdHomePool(@Named("mrecCache") AdCollection banners, ExperimentsManager experimentsManager,
      VipSync vipSync, AdBannerFactory mrecBannerFactory, AdIds adIds, MrecFallbackCache fallbackCache) {
    if (vipSync.isVip()) {
      return new ActivityMrecPoolEmpty();
    }
    if (UserAdExperiments.globalSquarePool.isOn(experimentsManager)) {
      PoolConfig config = UserAdExperiments.squarePoolConfig.getVariant(experimentsManager).getValue();
      PoolActivityConfig home = config.homeConfig() != null ? config.homeConfig() : config.defaultConfig();
      return new ActivityMrecPoolImpl(banners, mrecBannerFactory, adIds.inboxInlineId(), home != null ? home.size() : 0,
          UserAdExperiments.mrecFallback.isOn(experimentsManager) ? fallbackCache : null);
    }
    return new ActivityMrecPoolBypass(mrecBannerFactory);
  }

  /**
   * Inline square ads from the home pool: the first at the start position, then one every
   * interval rows, at most the total, without looping back.
   */
  @Provides
  public static AdInlineHelper provideAdInlineHelper(ExperimentsManager experimentsManager, MrecPool mrecPool) {
    return new AdInlineHelper(mrecPool,
        UserAdExperiments.getIntValue(experimentsManager, UserAdExperiments.browseInlineSqrStart),
        UserAdExperiments.getIntValue(experimentsManager, UserAdExperiments.browseInlineSqrInterval),
        UserAdExperiments.getIntValue(experimentsManager, UserAdExperiments.browseInlineSqrTotal),
        false);
  }

  /**
   * Native ad requests targeted at the profile of the user with this id.
   */
  @Provides
  public static MoPubNativeRequestFactory provideMoPubRequestFactory(String userId,
      LocationRepository locationRepository, ProfileRepository profileRepository) {
    return new MoPubNativeRequestFactory(userId, locationRepository, profileRepository);
  }

  /**
   * The user's ad switches as the experiments set them; the holdouts hold their inputs only and
   * take nothing away here.
   */
  @Provides
  public static AdSwitches provideAds(AdSwitchesExperiments adSwitchesExperiments, GlobalAdsHoldout globalAdsHoldout,
      BannerScreenSizeAdHoldout bannerScreenSizeAdHoldout, BrowseNativeHoldout browseNativeHoldout) {
    return adSwitchesExperiments;
  }

  /**
   * The user's interstitial switches as the experiments set them, less the interstitial holdout.
   */
  @Provides
  public static AdSwitchesInt provideAdsInt(ExperimentsManager experimentsManager, AdSwitches adSwitches,
      InterstitialHoldout interstitialHoldout) {
    return new AdSwitchesIntExperiments(experimentsManager, interstitialHoldout);
  }

  /**
   * No native header ads: the native ad network has no working SDK in this build, so no ad is
   * ever queued and the containers stay empty.
   */
  @Provides
  public static NativeAdFactory providesNativeHeaderAdHelper(ActivityReference activityReference,
      ExperimentsManager experimentsManager, Lazy<MoPubNativeRequestFactory> moPubNativeRequestFactory,
      AdSwitches adSwitches, AdIds adIds) {
    return new NoNativeAds();
  }

  /**
   * Rewarded videos from MoPub, on the ad unit and placements of the rewards config; the app's
   * version, and the user's age and gender once the profile is read, ride on the requests.
   */
  @Provides
  public static RewardedVideo providesRewardedVideo(Context context, RewardRepository rewardRepository,
      String userId, ProfileRepository profileRepository) {
    MopubVideoProvider mopub = new MopubVideoProvider(rewardRepository);
    mopub.setAppVersion(CommonUtils.getAppVersionName(context));
    profileRepository.getForId(userId)
        .first()
        .compose(RxUtils.schedulersTransformer())
        .subscribe(new StubSubscriber<Profile>() {
          @Override
          public void onNext(Profile profile) {
            mopub.setAge(profile.age());
            mopub.setGender(profile.isMale() ? Gender.MALE : Gender.FEMALE);
          }
        });
    return new RewardedVideo(context.getApplicationContext(), Collections.singletonList(mopub));
  }

  static final class NoNativeAds implements NativeAdFactory {
    @Override
    public NativeAd getNativeAd(String adId) {
      return null;
    }

    @Override
    public void createAd(String adId, ViewGroup container) {
    }

    @Override
    public void createCloseableAd(String adId, ViewGroup container) {
    }
  }
}
