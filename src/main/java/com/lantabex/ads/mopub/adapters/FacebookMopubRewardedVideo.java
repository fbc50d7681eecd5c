/*
 * Wraps the Facebook ads SDK's RewardedVideoAd for MoPub rewarded-video mediation.
 * loadWithSdkInitialized reads adUnitId from the server extras and destroys any previous ad. It
 * then creates a new ad with this object as listener and loads it, and that ad unit id also serves
 * as the network id for MoPub events. A successful load arms a one-hour timer on mHandler. If the
 * timer fires, the ad is reported as EXPIRED and torn down through onInvalidate. A load error, a
 * logged impression, a new load success and invalidation all cancel the pending timer.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.mopub.common.BaseLifecycleListener;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.lantabex.ads.AdsLogging;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FacebookMopubRewardedVideo extends CustomEventRewardedVideo implements RewardedVideoAdListener {

  public static final String TAG = "com.lantabex.ads.mopub.rewardedvideo.facebook";

  public FacebookMopubRewardedVideo() {}

  /**
   * Null before the first load and after onInvalidate.
   */
  @Nullable
  public RewardedVideoAd mRewardedVideoAd;

  /**
   * Stays empty until a load reads adUnitId, so a configuration failure on the first load is
   * reported under the empty id.
   */
  @NonNull public String mAdUnitId = "";

  /**
   * A Handler built with no arguments is bound to the Looper of the constructing thread, so the
   * expiry runnable runs on that thread, and the adapter must be created on a thread that has a
   * Looper.
   */
  @NonNull public final Handler mHandler = new Handler();

  @NonNull
  public final Runnable mExpirationRunnable =
      new Runnable() {
        @Override
        public void run() {
          // This will invalidate the rewarded video ad and reset `mRewardedVideoAd` to null.
          AdsLogging.logd(
              "facebook rewarded video ad has expired.", TAG, null);
          MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
              FacebookMopubRewardedVideo.class, mAdUnitId, MoPubErrorCode.EXPIRED);
          onInvalidate();
        }
      };

  /**
   * Removes only pending posts of the expiry runnable, and does nothing when none is pending.
   */
  private void cancelExpirationTimer() {
    mHandler.removeCallbacks(mExpirationRunnable);
  }

  @NonNull
  public static MoPubErrorCode mapErrorCode(int errorCode) {
    // For example, 1001 maps to NETWORK_NO_FILL, while an unlisted code such as 2000 falls through
    // to UNSPECIFIED.
    switch (errorCode) {
      case 1001:
        return MoPubErrorCode.NETWORK_NO_FILL;
      case 2001:
        return MoPubErrorCode.INTERNAL_ERROR;
      case 1000:
        return MoPubErrorCode.NO_CONNECTION;
      default:
        return MoPubErrorCode.UNSPECIFIED;
    }
  }

  @Nullable
  @Override
  public LifecycleListener getLifecycleListener() {
    // A new listener object is returned on each call, and it holds no reference to this adapter.
    return new BaseLifecycleListener();
  }

  @NonNull
  @Override
  public String getAdNetworkId() {
    // Returns mAdUnitId, so the id is empty until a load has read an adUnitId.
    return mAdUnitId;
  }

  @Override
  public boolean checkAndInitializeSdk(@NonNull Activity activity, @NonNull Map<String, Object> mediationSettings, @NonNull Map<String, String> serverExtras) {
    return false;
  }

  @Override
  public void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
    if (serverExtras.isEmpty() || !serverExtras.containsKey("adUnitId")) {
      AdsLogging.logd(
          "facebook rewarded video line item doesn't contain adUnitId", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
          FacebookMopubRewardedVideo.class,
          getAdNetworkId(),
          MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
      return;
    }

    mAdUnitId = serverExtras.get("adUnitId");

    // On a repeated load, the previous ad is destroyed before an ad for the new id is created.
    if (mRewardedVideoAd != null) {
      mRewardedVideoAd.destroy();
      mRewardedVideoAd = null;
    }

    mRewardedVideoAd = new RewardedVideoAd(activity.getApplicationContext(), mAdUnitId);
    mRewardedVideoAd.setAdListener(this);

    AdsLogging.logd(
        "attempting to load facebook rewarded video ad.", TAG, null);
    // The outcome arrives through onAdLoaded or onError.
    mRewardedVideoAd.loadAd();
  }

  @Override
  public boolean hasVideoAvailable() {
    return mRewardedVideoAd != null && mRewardedVideoAd.isAdLoaded();
  }

  @Override
  public void showVideo() {
    if (mRewardedVideoAd == null) {
      AdsLogging.logd(
          "attempted to play rewarded video ad but it is null.", TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
          FacebookMopubRewardedVideo.class, mAdUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    } else if (!mRewardedVideoAd.isAdLoaded()) {
      AdsLogging.logd(
          "attempted to play rewarded video ad but the ad is reporting that it hasn't loaded.",
          TAG, null);
      MoPubRewardedVideoManager.onRewardedVideoPlaybackError(
          FacebookMopubRewardedVideo.class, mAdUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    } else {
      mRewardedVideoAd.show();
    }
  }

  @Override
  public void onInvalidate() {
    // The timer is cancelled first, so the expiry runnable, which itself calls onInvalidate,
    // cannot fire after teardown.
    cancelExpirationTimer();

    if (mRewardedVideoAd != null) {
      // Detach the listener before tearing the ad down.
      mRewardedVideoAd.setAdListener(null);

      mRewardedVideoAd.destroy();
      mRewardedVideoAd = null;
    }
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Cancelling before posting keeps at most one expiry pending if loads succeed back to back;
    // one hour is 3,600,000 ms.
    cancelExpirationTimer();
    // Expire the loaded ad after one hour.
    mHandler.postDelayed(mExpirationRunnable, TimeUnit.HOURS.toMillis(1));
    MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(
        FacebookMopubRewardedVideo.class, mAdUnitId);
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // An error cancels expiry, logs the code and message, and reports the mapped code; for
    // example, 1001 becomes NETWORK_NO_FILL.
    cancelExpirationTimer();
    AdsLogging.logd(
        "rewarded video ad error ("
            + adError.getErrorCode()
            + "): {"
            + adError.getErrorMessage()
            + "}.",
        TAG,null);
    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(
        FacebookMopubRewardedVideo.class, mAdUnitId, mapErrorCode(adError.getErrorCode()));
  }

  @Override
  public void onAdClicked(Ad ad) {
    MoPubRewardedVideoManager.onRewardedVideoClicked(FacebookMopubRewardedVideo.class, mAdUnitId);
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    // Once an impression is logged, the ad counts as started, and cancelling here stops the hourly
    // expiry from reporting a load failure for an ad that is being shown.
    cancelExpirationTimer();
    MoPubRewardedVideoManager.onRewardedVideoStarted(FacebookMopubRewardedVideo.class, mAdUnitId);
  }

  @Override
  public void onRewardedVideoClosed() {
    MoPubRewardedVideoManager.onRewardedVideoClosed(FacebookMopubRewardedVideo.class, mAdUnitId);
  }

  @Override
  public void onRewardedVideoCompleted() {
    // The reward sent to MoPub is always an empty label with amount 0.
    MoPubRewardedVideoManager.onRewardedVideoCompleted(
        FacebookMopubRewardedVideo.class, mAdUnitId, MoPubReward.success("", 0));
  }
}
