/*
 * Adapts an AppLovin incentivized interstitial to MoPub's rewarded-video custom event. The class
 * acts as its own AppLovin load, display, click, playback and reward listener, and as an activity
 * lifecycle callback. loadWithSdkInitialized sets AppLovin consent from AdsPrivacyManager, creates
 * the ad from the server extras, registers for activity callbacks and preloads, and adReceived or
 * failedToReceiveAd report the result. showVideo shows the ad on the UI thread of the last started
 * activity. Playback callbacks record fullyWatched and reward, and adHidden reports completion
 * only when both are set, then reports the close.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.common.privacy.AdsPrivacyManager;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.lantabex.ads.AdsLogging;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ApplovinMopubRewardedVideo extends CustomEventRewardedVideo implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdVideoPlaybackListener, AppLovinAdRewardListener, Application.ActivityLifecycleCallbacks {

    /**
     * Passed as the tag to every AdsLogging.logd call in this class.
     */
    public static final String TAG = "com.lantabex.ads.mopub.rewardedvideo.applovin";

    // The applovin interstitial ad.
    @Nullable
    public AppLovinIncentivizedInterstitial mRewardedVideoAd = null;

    // Whether the video was fully watched, from Applovin's playback ended event.
    public boolean fullyWatched = false;

    // The reward object if the reward complete event from Applovin has fired.
    @Nullable
    public MoPubReward reward = null;

    // Applovin requires an activity when showing an ad, we track activity here.
    @NonNull
    public WeakReference<Activity> mLastActivityCreatedRef = new WeakReference<Activity>(null);

    /**
     * Kept so onInvalidate can unregister the lifecycle callbacks registered during load; stays
     * null until the first load.
     */
    @Nullable
    public Application mApplication = null;

    /**
     * The SDK is initialized in loadWithSdkInitialized, so this always returns false.
     *
     * @param activity The activity.
     * @param localExtras The local extras.
     * @param serverExtras The server extras.
     * @return false.
     */
    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        return false;
    }

    @Override
    public boolean hasVideoAvailable() {
        // Unlike showVideo, this does not need a tracked activity, so it can return true while
        // showVideo still fails because no activity is available.
        return (mRewardedVideoAd != null && mRewardedVideoAd.isAdReadyToDisplay());
    }

    @Override
    public void loadWithSdkInitialized(@NonNull final Activity activity, @NonNull final Map<String, Object> localExtras, @NonNull final Map<String, String> serverExtras) {
        /**
         * Expected extras:
         *
         * "appKey": Your applovin sdk key.
         * "adUnitId": Your applovin zone Id.
         */
        if (!serverExtras.containsKey("appKey")) {
            AdsLogging.logd("applovin rewarded video line item doesn't contain appKey", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(ApplovinMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Unlike appKey, a missing adUnitId is only logged, and loading continues with adUnitId
        // null.
        if (!serverExtras.containsKey("adUnitId")) {
            AdsLogging.logd("applovin rewarded video line item doesn't contain adUnitId", TAG, null);
        }

        // Consent is read on every load, so a change in AdsPrivacyManager applies from the next
        // load onward.
        final boolean hasCcpaConsent = AdsPrivacyManager.canShareUserData();

        AppLovinPrivacySettings.setHasUserConsent(hasCcpaConsent, activity);

        String sdkKey = serverExtras.get("appKey");
        final String adUnitId = serverExtras.get("adUnitId");
        // Seeds the show activity with the loading activity; onActivityStarted and
        // onActivityStopped keep it current afterwards.
        mLastActivityCreatedRef = new WeakReference<>(activity);
        AppLovinSdkSettings settings = new AppLovinSdkSettings(activity);
        settings.setVerboseLogging(AdsLogging.Companion.getEnabled());
        // The SDK instance is obtained with the line item's appKey, and each load creates a new ad
        // object that replaces any previous one.
        mRewardedVideoAd = AppLovinIncentivizedInterstitial.create(adUnitId, AppLovinSdk.getInstance(sdkKey, settings, activity.getApplicationContext()));
        mApplication = activity.getApplication();
        // Registered on the application, so activities started after this one also update
        // mLastActivityCreatedRef.
        mApplication.registerActivityLifecycleCallbacks(this);

        AdsLogging.logd("attempting to load applovin rewarded video ad.", TAG, null);
        // Passes this as the load listener, so the result arrives at adReceived or
        // failedToReceiveAd.
        mRewardedVideoAd.preload(this);
    }

    /**
     * Maps AppLovin load error codes: 204 gives NETWORK_NO_FILL, -102 gives NETWORK_TIMEOUT and
     * -103 gives NO_CONNECTION; any other code, for example -1, becomes UNSPECIFIED.
     */
    public static MoPubErrorCode mapErrorCode(int code) {
        switch (code) {
            case 204: return MoPubErrorCode.NETWORK_NO_FILL;
            case -102: return MoPubErrorCode.NETWORK_TIMEOUT;
            case -103: return MoPubErrorCode.NO_CONNECTION;
            default: return MoPubErrorCode.UNSPECIFIED;
        }
    }

    @Override
    public void onInvalidate() {
        // mApplication is left set, so a later call unregisters again.
        mRewardedVideoAd = null;
        mLastActivityCreatedRef.clear();
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        return "applovin";
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public void showVideo() {
        // Each of the three checks reports VIDEO_PLAYBACK_ERROR and returns before any show is
        // attempted.
        if (mRewardedVideoAd == null) {
            AdsLogging.logd("attempted to play rewarded video ad but it is null.", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(ApplovinMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
            return;
        }
        if (!mRewardedVideoAd.isAdReadyToDisplay()) {
            AdsLogging.logd("attempted to play rewarded video ad but the ad is reporting that it hasn't loaded.", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(ApplovinMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
            return;
        }
        // Held weakly, so this may be null after onActivityStopped, after onInvalidate or after
        // the activity is collected.
        final Activity activity = mLastActivityCreatedRef.get();
        if (activity == null) {
            AdsLogging.logd("attempted to play rewarded video ad but there is no activity available.", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(ApplovinMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
            return;
        }
        // The flags are reset on the UI thread right before show, so a fullyWatched or reward left
        // over from an earlier playback cannot grant a reward for this one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reset these because they are set by callbacks during playback.
                fullyWatched = false; reward = null;

                // Finally show the rewarded video ad.
                mRewardedVideoAd.show(activity, ApplovinMopubRewardedVideo.this, ApplovinMopubRewardedVideo.this, ApplovinMopubRewardedVideo.this, ApplovinMopubRewardedVideo.this);
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // The most recently started activity becomes the one showVideo uses.
        mLastActivityCreatedRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        // Cleared only when the stopped activity is the tracked one, so stopping an older activity
        // after a newer one has started keeps the newer reference.
        if (mLastActivityCreatedRef.get() == activity) {
            mLastActivityCreatedRef.clear();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /* Applovin Callbacks */
    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {}

    @Override
    public void videoPlaybackEnded(final AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // The parameter shadows the field, hence the this qualifier; adHidden reads the stored
        // value.
        this.fullyWatched = fullyWatched;
    }

    @Override
    public void userRewardVerified(final AppLovinAd ad, Map response) {
        // Any verified reward becomes an empty label with amount 0, and the response map is not
        // read; rejected, over-quota and failed-validation callbacks leave reward null.
        reward = MoPubReward.success("", 0);
    }

    @Override
    public void userOverQuota(final AppLovinAd ad, Map errorResponse) {}

    @Override
    public void userRewardRejected(AppLovinAd ad, Map errorResponse) {}

    @Override
    public void validationRequestFailed(final AppLovinAd ad, int responseCode) {}

    /**
     * Reports only a close, never a completion.
     */
    public void userDeclinedToViewAd(final AppLovinAd ad) {
        // Track close
        MoPubRewardedVideoManager.onRewardedVideoClosed(ApplovinMopubRewardedVideo.class, getAdNetworkId());
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // Load success is reported once the preload delivers an ad.
        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(ApplovinMopubRewardedVideo.class, getAdNetworkId());
    }

    @Override
    public void failedToReceiveAd(int code) {
        AdsLogging.logd("rewarded video ad error (" + code + ").", TAG, null);
        // For example, code 204 is reported as NETWORK_NO_FILL through mapErrorCode.
        MoPubRewardedVideoManager.onRewardedVideoLoadFailure(ApplovinMopubRewardedVideo.class, getAdNetworkId(), mapErrorCode(code));
    }

    @Override
    public void adDisplayed(final AppLovinAd ad) {
        // Report the start of the show.
        MoPubRewardedVideoManager.onRewardedVideoStarted(ApplovinMopubRewardedVideo.class, getAdNetworkId());
    }

    @Override
    public void adHidden(final AppLovinAd ad) {
        // Both are required: a verified reward for a partly watched video, or a full watch with no
        // verified reward, yields only the close event.
        if (fullyWatched && reward != null) {
            // We are eligible for a reward, send it.
            MoPubRewardedVideoManager.onRewardedVideoCompleted(ApplovinMopubRewardedVideo.class, getAdNetworkId(), reward);
        }
        // Report the end of the show.
        MoPubRewardedVideoManager.onRewardedVideoClosed(ApplovinMopubRewardedVideo.class, getAdNetworkId());
    }

    @Override
    public void adClicked(final AppLovinAd ad) {
        // Forwarded to MoPub as a click with no further checks.
        MoPubRewardedVideoManager.onRewardedVideoClicked(ApplovinMopubRewardedVideo.class, getAdNetworkId());
    }
}
