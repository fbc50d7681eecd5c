package com.obbevio.di.graph.user.module;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.UserAdExperiments;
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
   * Each placement's id as the backend hands it out in the ad unit experiment, keyed by the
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
      if (vipSync.isVip()) {
        return "";
      }
      Map<String, String> ids = UserAdExperiments.taggedAdmobAdIds.getVariant(experimentsManager).getValue();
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
      return id("interstitial");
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
