/*
 * Adapts an AdColony interstitial to MoPub's rewarded-video custom event. loadWithSdkInitialized
 * checks the server extras and initializes AdColony through AdcolonyInitializer. It then requests
 * an interstitial for the zone, stores a filled ad in mRewardedVideoAd and reports load success or
 * failure to MoPubRewardedVideoManager. showVideo later uses that stored ad, attaching listeners
 * that forward open, click, close and reward events to MoPub, and onInvalidate drops the ad. Every
 * report names this class and the network id returned by getAdNetworkId.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.AdcolonyInitializer;

import java.util.Map;

public class AdcolonyMopubRewardedVideo extends CustomEventRewardedVideo {

    /**
     * Passed as the tag to every AdsLogging.logd call in this class.
     */
    public static final String TAG = "com.lantabex.ads.mopub.rewardedvideo.adcolony";

    // The AdColony interstitial ad.
    @Nullable
    public AdColonyInterstitial mRewardedVideoAd = null;

    /**
     * The SDK is initialized in loadWithSdkInitialized, so this always returns false.
     *
     * @param activity The activity.
     * @param localExtras The local extras.
     * @param serverExtras The server extras.
     * @return false.
     */
    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity activity, @NonNull Map<String, Object> localExtras,
                                            @NonNull Map<String, String> serverExtras) {
        return false;
    }

    @Override
    public boolean hasVideoAvailable() {
        // True only when an ad has been filled and its b() check returns false; showVideo applies
        // the same two checks and reports a playback error otherwise.
        return (mRewardedVideoAd != null && !mRewardedVideoAd.b());
    }

    @Override
    public void loadWithSdkInitialized(@NonNull final Activity activity,
                                          @NonNull final Map<String, Object> localExtras,
                                          @NonNull final Map<String, String> serverExtras) {
        /**
         * Expected extras:
         *
         * "appKey": Your AdColony app Id.
         * "adUnitId": Your AdColony zone Id.
         */
        if (!serverExtras.containsKey("appKey")) {
            // A missing key fails the load at once with a configuration error and never reaches
            // SDK initialization; a key that is present with a null value passes this check.
            AdsLogging.logd("adcolony rewarded video line item doesn't contain appKey", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(AdcolonyMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Checked after appKey, so a line item lacking both keys logs and reports only the appKey
        // failure.
        if (!serverExtras.containsKey("adUnitId")) {
            AdsLogging.logd("adcolony rewarded video line item doesn't contain adUnitId", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(AdcolonyMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        final String appKey = serverExtras.get("appKey");
        final String adUnitId = serverExtras.get("adUnitId");
        // The ad request below is made only inside this completion callback, and a failed
        // initialization is reported as INTERNAL_ERROR rather than as a configuration error.
        AdcolonyInitializer.initializeSdk(activity.getApplicationContext(), appKey, adUnitId, new AdcolonyInitializer.Listener() {
            @Override
            public void onInitializationComplete(boolean initSuccess) {
                if (!initSuccess) {
                    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId(), MoPubErrorCode.INTERNAL_ERROR);
                    return;
                }
                // Let's make a request.
                AdsLogging.logd("attempting to load adcolony rewarded video ad: {adUnitId = " + adUnitId + "}.", TAG, null);
                // adUnitId is used as the zone id; on a fill the ad is stored before success is
                // reported, so hasVideoAvailable already sees it when MoPub is told.
                AdColony.requestInterstitial(adUnitId, new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                        // Ad passed back in request filled callback, ad can now be shown
                        mRewardedVideoAd = ad;
                        AdsLogging.logd("successfully loaded adcolony rewarded video ad: {adUnitId = " + adUnitId + "}.", TAG, null);
                        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId());
                    }

                    @Override
                    public void onRequestNotFilled(AdColonyZone zone) {
                        // Ad request was not filled
                        AdsLogging.logd("failed to load adcolony rewarded video ad: {adUnitId = " + adUnitId + "}.", TAG, null);
                        // A no-fill is reported as UNSPECIFIED, not as NETWORK_NO_FILL.
                        MoPubRewardedVideoManager.onRewardedVideoLoadFailure(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId(), MoPubErrorCode.UNSPECIFIED);
                    }
                }, null);
            }
        });
    }

    @Override
    public void onInvalidate() {
        // Only the removal step needs a held ad; the reset and AdColony.i() below run on every
        // call, including before any load.
        if (mRewardedVideoAd != null) {
            com.adcolony.sdk.a_2.b().l().b.remove(mRewardedVideoAd.f);
        }
        mRewardedVideoAd = null;
        AdColony.i();
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        return "adcolony";
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {
        // Returns null, so this adapter supplies no lifecycle listener.
        return null;
    }

    @Override
    public void showVideo() {
        // Null covers both a never-loaded and an invalidated adapter; each check here reports
        // VIDEO_PLAYBACK_ERROR and returns before any listener is attached.
        if (mRewardedVideoAd == null) {
            AdsLogging.logd("attempted to play rewarded video ad but it is null.", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(AdcolonyMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
            return;
        }
        if (mRewardedVideoAd.b()) {
            AdsLogging.logd("attempted to play rewarded video ad but the ad is reporting that it has expired.", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(AdcolonyMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
            return;
        }
        // Replaced on every show, so this show's open, click and close events go to MoPub;
        // onRequestFilled is empty because the ad has already been filled by the time it is
        // stored.
        mRewardedVideoAd.a = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {}

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                MoPubRewardedVideoManager.onRewardedVideoStarted(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId());
            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                MoPubRewardedVideoManager.onRewardedVideoClicked(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId());
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                AdColony.i();
                MoPubRewardedVideoManager.onRewardedVideoClosed(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId());
            }
        };
        // The reward listener is set on AdColony itself, not on this ad. Any reward reports
        // completion with an empty label and amount 0; the values in the AdColonyReward are not
        // read.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                AdColony.i();
                MoPubRewardedVideoManager.onRewardedVideoCompleted(AdcolonyMopubRewardedVideo.class, AdcolonyMopubRewardedVideo.this.getAdNetworkId(), MoPubReward.success("", 0));
            }
        });
        // Called last, after the null and b() checks pass and both listeners are in place.
        mRewardedVideoAd.c();
    }
}
