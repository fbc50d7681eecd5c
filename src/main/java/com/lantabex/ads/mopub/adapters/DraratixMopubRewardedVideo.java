/*
 * Adapts DraraTix placements to MoPub rewarded-video mediation. loadWithSdkInitialized checks the
 * server extras and starts SDK initialization through DraratixAdsInitializer, and it returns
 * before any result is known. When initialization succeeds, the callback fetches the placement for
 * adUnitId, attaches this object as its listener and starts the load. Placement callbacks are then
 * forwarded to MoPubRewardedVideoManager, keyed by this class and the network id. mRewardedVideoAd
 * is the state that loading, hasVideoAvailable, showVideo and onInvalidate share, and it stays
 * null until initialization succeeds.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratix.android.sdk.core.DraraTix;
import com.draratix.android.sdk.core.DraraTixErrors;
import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.DraratixAdsInitializer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges DraraTix placement callbacks to MoPub's rewarded video manager under the fixed network id
 * "draratix".
 */
public class DraratixMopubRewardedVideo extends CustomEventRewardedVideo implements PlacementListener {

  /**
   * Tag passed to every AdsLogging call in this adapter.
   */
  public static final String TAG = "com.lantabex.ads.mopub.rewardedvideo.draratix";

  public DraratixMopubRewardedVideo() {}

  /**
   * Null before a successful initialization callback and again after onInvalidate; while it is
   * non-null, this adapter is its placement listener.
   */
  @Nullable public Placement mRewardedVideoAd = null;

  @NonNull
  @Override
  public String getAdNetworkId() {
    // A constant id means every event from this adapter is reported under "draratix", whatever ad
    // unit was requested.
    return "draratix";
  }

  @Nullable
  @Override
  public LifecycleListener getLifecycleListener() {
    return null;
  }

  @Override
  public boolean checkAndInitializeSdk(@NonNull Activity activity, @NonNull Map<String, Object> mediationSettings, @NonNull Map<String, String> serverExtras) {
    // Nothing is initialized here; SDK initialization is deferred into loadWithSdkInitialized.
    return false;
  }

  @Override
  public void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
    // appKey is checked before adUnitId, so a line item missing both logs only the appKey message;
    // either gap is reported as ADAPTER_CONFIGURATION_ERROR.
    if (!serverExtras.containsKey("appKey")) {
      AdsLogging.logd(
          "draratix rewarded video line item doesn't contain appKey", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
          DraratixMopubRewardedVideo.class,
          getAdNetworkId(),
          MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }

    if (!serverExtras.containsKey("adUnitId")) {
      AdsLogging.logd(
          "draratix rewarded video line item doesn't contain adUnitId", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
          DraratixMopubRewardedVideo.class,
          getAdNetworkId(),
          MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }

    String appKey = serverExtras.get("appKey");
    String adUnitId = serverExtras.get("adUnitId");

    // The application context is passed rather than the Activity, and everything after
    // initialization happens inside the listener callback.
    DraratixAdsInitializer.initializeSdk(
        activity.getApplicationContext(),
        appKey,
        new DraratixAdsInitializer.Listener() {
          @Override
          public void onInitializationComplete(boolean succeeded) {
            // A failed initialization is reported as INTERNAL_ERROR, and mRewardedVideoAd keeps
            // whatever value it had before.
            if (!succeeded) {
              MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
                  DraratixMopubRewardedVideo.class,
                  DraratixMopubRewardedVideo.this.getAdNetworkId(),
                  MoPubErrorCode.INTERNAL_ERROR);
              return;
            }

            mRewardedVideoAd = DraraTix.INSTANCE.getPlacement(adUnitId);

            AdsLogging.logd(
                "attempting to load draratix rewarded video ad.", TAG, null);
            // The return value of setPlacementListener is used to chain loadAd; the outcome
            // arrives later through onAdAvailable or onAdNotAvailable.
            mRewardedVideoAd.setPlacementListener(DraratixMopubRewardedVideo.this).loadAd();
          }
        });
  }

  @Override
  public boolean hasVideoAvailable() {
    // Checking for null first makes this false before initialization has completed and after
    // onInvalidate.
    return mRewardedVideoAd != null && mRewardedVideoAd.isAdAvailable();
  }

  @Override
  public void onInvalidate() {
    // Detaching the listener keeps later placement callbacks from reaching MoPub through this
    // adapter.
    if (mRewardedVideoAd != null) {
      mRewardedVideoAd.setPlacementListener(null);
      mRewardedVideoAd = null;
    }
  }

  @Override
  public void showVideo() {
    // Both a missing placement and an unavailable ad report VIDEO_PLAYBACK_ERROR; only the log
    // message tells them apart.
    if (mRewardedVideoAd == null) {
      AdsLogging.logd(
          "attempted to play rewarded video ad but it is null.", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
          DraratixMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    } else if (!mRewardedVideoAd.isAdAvailable()) {
      AdsLogging.logd(
          "attempted to play rewarded video ad but the ad is reporting that it hasn't loaded.",
          TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
          DraratixMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    } else {
      mRewardedVideoAd.showAd();
    }
  }

  @Override
  public void onAdAvailable(@NotNull Placement placement) {
    MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(
        DraratixMopubRewardedVideo.class, getAdNetworkId());
  }

  @Override
  public void onAdStarted(@NotNull Placement placement) {
    MoPubRewardedVideoManager.onRewardedVideoStarted(
        DraratixMopubRewardedVideo.class, getAdNetworkId());
  }

  @Override
  public void onAdClosed(@NotNull Placement placement, boolean completed) {
    // The completed event, carrying an empty-label reward of amount 0, is sent only when completed
    // is true, and always before closed; closed is sent in both cases.
    if (completed) {
      MoPubRewardedVideoManager.onRewardedVideoCompleted(
          DraratixMopubRewardedVideo.class, getAdNetworkId(), MoPubReward.success("", 0));
    }
    MoPubRewardedVideoManager.onRewardedVideoClosed(
        DraratixMopubRewardedVideo.class, getAdNetworkId());
  }

  @Override
  public void onAdDisplayError(@NotNull Placement placement, @NotNull DraraTixErrors error) {
    // Every display error maps to VIDEO_PLAYBACK_ERROR; the DraraTix error value is not inspected.
    MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
        DraratixMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
  }

  @Override
  public void onAdNotAvailable(@NotNull Placement placement) {
    // No fill for the placement is reported as a load failure with NETWORK_NO_FILL.
    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
        DraratixMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.NETWORK_NO_FILL);
  }
}
