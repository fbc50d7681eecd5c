package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.admob.DfpRequestFactoryImpl;
import com.obbevio.ads.admob.price_check.PriceCheckManager;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.config.backend.BackendAdIdsVariant;
import com.obbevio.ads.pool.MrecFallbackCache;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.Experiment;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.sync.VipSync;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

/**
 * The signed-in user's ad unit ids in the release build.
 */
@Module
public class UserAdsModuleRelease {

  @Provides
  public static AdIds provideAdConfig(VipSync vipSync, ExperimentsManager experimentsManager) {
    return new BackendAdIds(vipSync, experimentsManager);
  }

  /**
   * The medium-rectangle banner that stands in when a pool has none loaded, on the gallery's
   * hard-block unit.
   */
  @Provides
  public static MrecFallbackCache provideMrecFallbackCache(AdBannerFactory adBannerFactory, AdIds adIds) {
    return new MrecFallbackCache(adBannerFactory, adIds.galleryHardblockId());
  }

  /**
   * Ad requests targeted with the user's profile and last location, with the price check in front
   * when its experiment is on. A release build adds no test device.
   */
  @Provides
  public static DfpRequestFactory provideRequestFactory(Context context, ExperimentsManager experimentsManager,
      String userId, ProfileRepository profileRepository, LocationRepository locationRepository,
      PriceCheckManager priceCheckManager) {
    return priceCheckManager.decorate(new DfpRequestFactoryImpl(context.getApplicationContext(), userId, "",
        profileRepository, locationRepository, true));
  }

  /**
   * Each placement's id as the backend hands it out in the banner partner's ad unit experiment, keyed by the
   * placement's name; a VIP user, or a placement the backend names no id for, gets an empty id and
   * so no ad.
   */
  static final class BackendAdIds implements AdIds {
    private final VipSync vipSync;
    private final ExperimentsManager experimentsManager;

    BackendAdIds(VipSync vipSync, ExperimentsManager experimentsManager) {
      this.vipSync = vipSync;
      this.experimentsManager = experimentsManager;
    }

    private String id(String placement) {
      // The banner partner's units: MoPub's when the user's banners come from MoPub, else AdMob's.
      return id(placement, UserAdExperiments.bannerAdPartner.getVariant(experimentsManager).isMopub()
          ? UserAdExperiments.taggedMopubAdIds : UserAdExperiments.taggedAdmobAdIds);
    }

    private String id(String placement, Experiment<BackendAdIdsVariant> unitsExperiment) {
      if (vipSync.isVip()) {
        return "";
      }
      Map<String, String> ids = unitsExperiment.getVariant(experimentsManager).getValue();
      String id = ids == null ? null : ids.get(placement);
      return id == null ? "" : id;
    }

    @Override
    public String singleBannerId() {
      return id("singleBanner");
    }

    @Override
    public String bottomNativeId() {
      return id("bottomNative");
    }

    @Override
    public String galleryHardblockId() {
      return id("galleryHardblock");
    }

    @Override
    public String interstitialId() {
      // The interstitial is always AdMob's (AdInterstitial).
      return id("interstitial", UserAdExperiments.taggedAdmobAdIds);
    }

    @Override
    public String inboxInlineId() {
      return id("inboxInline");
    }

    @Override
    public String inboxNativeHeaderScrollableId() {
      return id("inboxNativeHeaderScrollable");
    }

    @Override
    public String feedNativeHeaderId() {
      return id("feedNativeHeader");
    }

    @Override
    public String friendsInlineId() {
      return id("friendsInline");
    }

    @Override
    public String friendsNativeHeaderId() {
      return id("friendsNativeHeader");
    }

    @Override
    public String friendsNativeHeaderScrollableId() {
      return id("friendsNativeHeaderScrollable");
    }

    @Override
    public String luvNativeHeaderId() {
      return id("luvNativeHeader");
    }

    @Override
    public String primaryProfileNativeHeaderId() {
      return id("primaryProfileNativeHeader");
    }

    @Override
    public String primaryProfileNativeHeaderScrollableId() {
      return id("primaryProfileNativeHeaderScrollable");
    }

    @Override
    public String secondaryProfileNativeHeaderScrollableId() {
      return id("secondaryProfileNativeHeaderScrollable");
    }
  }
}
