/*
 * Adapts the Google Mobile Ads rewarded-video API to MoPub rewarded-video mediation.
 * loadWithSdkInitialized requires appKey and adUnitId and initializes synchronously through
 * GoogleAdsInitializer. It then gets the SDK's rewarded-video instance for the application
 * context, registers this object as listener, and loads adUnitId with a request tagged "MoPub"
 * that carries extras from GoogleAdsKt. SDK callbacks are forwarded to MoPubRewardedVideoManager
 * under the fixed id "google". The completion and reward callbacks share mRewardedVideoCompleted,
 * so each adapter instance sends at most one completed event. showVideo and hasVideoAvailable both
 * depend on mRewardedVideoAd, which onInvalidate clears.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.GoogleAdsInitializer;
import com.lantabex.ads.mopub.GoogleAdsKt;

import java.util.Map;

public class GoogleMopubRewardedVideo extends CustomEventRewardedVideo implements RewardedVideoAdListener {

  public static final String TAG = "com.lantabex.ads.mopub.rewardedvideo.googleads";

  public GoogleMopubRewardedVideo() {}

  /**
   * Set only when a load passes the extras checks and initialization, and cleared by onInvalidate.
   */
  @Nullable public RewardedVideoAd mRewardedVideoAd = null;

  /**
   * Set by whichever of onRewardedVideoCompleted and onRewarded arrives first; the other callback
   * then sends nothing.
   */
  public boolean mRewardedVideoCompleted = false;

  @NonNull
  @Override
  public String getAdNetworkId() {
    // Fixed id under which every MoPub event from this adapter is reported.
    return "google";
  }

  @Nullable
  @Override
  public LifecycleListener getLifecycleListener() {
    return null;
  }

  @Override
  public boolean checkAndInitializeSdk(@NonNull Activity activity, @NonNull Map<String, Object> mediationSettings, @NonNull Map<String, String> serverExtras) {
    // Nothing is initialized here; initialization happens at the start of loadWithSdkInitialized.
    return false;
  }

  @Override
  public void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
    // appKey is checked before adUnitId, and either missing key ends the load with
    // ADAPTER_CONFIGURATION_ERROR.
    if (!serverExtras.containsKey("appKey")) {
      AdsLogging.logd(
          "google rewarded video line item doesn't contain appKey", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
          GoogleMopubRewardedVideo.class,
          getAdNetworkId(),
          MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }

    if (!serverExtras.containsKey("adUnitId")) {
      AdsLogging.logd(
          "google rewarded video line item doesn't contain adUnitId", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
          GoogleMopubRewardedVideo.class,
          getAdNetworkId(),
          MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }

    String appKey = serverExtras.get("appKey");
    String adUnitId = serverExtras.get("adUnitId");

    // initializeSdk answers synchronously; on false, INTERNAL_ERROR is reported, no ad instance is
    // fetched, and mRewardedVideoAd keeps its previous value.
    if (!GoogleAdsInitializer.initializeSdk(activity.getApplicationContext(), appKey)) {
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
          GoogleMopubRewardedVideo.class,
          getAdNetworkId(),
          MoPubErrorCode.INTERNAL_ERROR);
      return;
    }

    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity.getApplicationContext());
    // The listener is registered before loadAd, so the loaded and failed-to-load callbacks for
    // this request reach this adapter.
    mRewardedVideoAd.setRewardedVideoAdListener(this);

    // The request is tagged with the "MoPub" request agent, and the network extras bundle from
    // GoogleAdsKt is attached under AdMobAdapter.
    AdRequest adRequest =
            new AdRequest.Builder()
                    .setRequestAgent("MoPub")
                    .addNetworkExtrasBundle(AdMobAdapter.class, GoogleAdsKt.getNetworkExtrasBundle())
                    .build();

    AdsLogging.logd(
        "attempting to load google rewarded video ad.", TAG, null);
    mRewardedVideoAd.loadAd(adUnitId, adRequest);
  }

  @Override
  public boolean hasVideoAvailable() {
    // Checking for null first makes this false before any successful load setup and after
    // onInvalidate.
    return mRewardedVideoAd != null && mRewardedVideoAd.isLoaded();
  }

  @Override
  public void showVideo() {
    // Both a missing instance and an unloaded ad report VIDEO_PLAYBACK_ERROR; only the log message
    // tells them apart.
    if (mRewardedVideoAd == null) {
      AdsLogging.logd(
          "attempted to play rewarded video ad but it is null.", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
          GoogleMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    } else if (!mRewardedVideoAd.isLoaded()) {
      AdsLogging.logd(
          "attempted to play rewarded video ad but the ad is reporting that it hasn't loaded.",
          TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
          GoogleMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    } else {
      mRewardedVideoAd.show();
    }
  }

  @Override
  public void onInvalidate() {
    // The listener is detached only when an instance exists, but the field is cleared in every
    // case.
    if (mRewardedVideoAd != null) {
      mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
    mRewardedVideoAd = null;
  }

  @Override
  public void onRewardedVideoAdLoaded() {
    MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(
        GoogleMopubRewardedVideo.class, getAdNetworkId());
  }

  /**
   * The opened event is not forwarded; MoPub's started event comes from onRewardedVideoStarted
   * instead.
   */
  @Override
  public void onRewardedVideoAdOpened() {}

  @Override
  public void onRewardedVideoStarted() {
    MoPubRewardedVideoManager.onRewardedVideoStarted(
        GoogleMopubRewardedVideo.class, getAdNetworkId());
  }

  @Override
  public void onRewardedVideoAdClosed() {
    MoPubRewardedVideoManager.onRewardedVideoClosed(
        GoogleMopubRewardedVideo.class, getAdNetworkId());
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {
    // Leaving the application is reported to MoPub as a click.
    MoPubRewardedVideoManager.onRewardedVideoClicked(
        GoogleMopubRewardedVideo.class, getAdNetworkId());
  }

  @Override
  public void onRewardedVideoCompleted() {
    // For example, if onRewarded fires first, it sends the completed event and sets the flag, so
    // this callback then does nothing.
    if (!mRewardedVideoCompleted) {
      mRewardedVideoCompleted = true;
      MoPubRewardedVideoManager.onRewardedVideoCompleted(
          GoogleMopubRewardedVideo.class, getAdNetworkId(), MoPubReward.success("", 0));
    }
  }

  @Override
  public void onRewarded(RewardItem rewardItem) {
    // Mirrors onRewardedVideoCompleted; the RewardItem is ignored, and MoPub receives an
    // empty-label reward of amount 0.
    if (!mRewardedVideoCompleted) {
      mRewardedVideoCompleted = true;
      MoPubRewardedVideoManager.onRewardedVideoCompleted(
          GoogleMopubRewardedVideo.class, getAdNetworkId(), MoPubReward.success("", 0));
    }
  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    AdsLogging.logd(
        "rewarded video ad error (" + errorCode + ").",
        TAG,null);
    // The raw code is logged and then translated by mapErrorCode before the load failure is
    // reported.
    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
        GoogleMopubRewardedVideo.class, getAdNetworkId(), mapErrorCode(errorCode));
  }

  // Maps Google ad request error codes to MoPub error codes.
  private MoPubErrorCode mapErrorCode(int errorCode) {
    // For example, ERROR_CODE_NO_FILL becomes NO_FILL and ERROR_CODE_NETWORK_ERROR becomes
    // NO_CONNECTION; any other value yields UNSPECIFIED.
    switch (errorCode) {
      case AdRequest.ERROR_CODE_INVALID_REQUEST:
        return MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
      case AdRequest.ERROR_CODE_NETWORK_ERROR:
        return MoPubErrorCode.NO_CONNECTION;
      case AdRequest.ERROR_CODE_NO_FILL:
        return MoPubErrorCode.NO_FILL;
      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
        return MoPubErrorCode.INTERNAL_ERROR;
      default:
        return MoPubErrorCode.UNSPECIFIED;
    }
  }
}
