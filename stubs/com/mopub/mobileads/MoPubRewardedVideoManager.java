// Stand-in for MoPub's MoPubRewardedVideoManager (com.mopub.mobileads), which Maven Central
// doesn't serve: keeps the current activity and passes the adapters' rewarded-video events on,
// on the main thread, to the listener set through MoPubRewardedVideos. Its one instance holds the
// rewarded ads' data under the SDK's field names (no network adapter is ever in it).
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class MoPubRewardedVideoManager {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    static MoPubRewardedVideoListener listener;
    private static final MoPubRewardedVideoManager sInstance = new MoPubRewardedVideoManager();
    private final RewardedAdData mRewardedAdData = new RewardedAdData();

    public static class RequestParameters {
        public final String keywords;
        public final String userDataKeywords;

        public RequestParameters(String keywords, String userDataKeywords) {
            this.keywords = keywords;
            this.userDataKeywords = userDataKeywords;
        }
    }

    public static synchronized void init(Activity mainActivity) {
        activity = new WeakReference<>(mainActivity);
    }

    public static void updateActivity(Activity currentActivity) {
        activity = new WeakReference<>(currentActivity);
    }

    static Activity getActivity() {
        return activity.get();
    }

    private static void post(Runnable event) {
        HANDLER.post(() -> {
            if (listener != null) {
                event.run();
            }
        });
    }

    /**
     * Each event method here ignores its network argument and treats the id as the ad unit;
     * MoPub's manager instead uses the network class and that id to find the ad units the event
     * belongs to, so completion there can name several ad units, not the singleton built below.
     */
    public static void onRewardedVideoLoadSuccess(Class<?> network, String adUnitId) {
        post(() -> listener.onRewardedVideoLoadSuccess(adUnitId));
    }

    public static void onRewardedVideoLoadFailure(Class<?> network, String adUnitId,
            MoPubErrorCode errorCode) {
        post(() -> listener.onRewardedVideoLoadFailure(adUnitId, errorCode));
    }

    public static void onRewardedVideoStarted(Class<?> network, String adUnitId) {
        post(() -> listener.onRewardedVideoStarted(adUnitId));
    }

    public static void onRewardedVideoPlaybackError(Class<?> network, String adUnitId,
            MoPubErrorCode errorCode) {
        post(() -> listener.onRewardedVideoPlaybackError(adUnitId, errorCode));
    }

    public static void onRewardedVideoClicked(Class<?> network, String adUnitId) {
        post(() -> listener.onRewardedVideoClicked(adUnitId));
    }

    public static void onRewardedVideoClosed(Class<?> network, String adUnitId) {
        post(() -> listener.onRewardedVideoClosed(adUnitId));
    }

    public static void onRewardedVideoCompleted(Class<?> network, String adUnitId,
            MoPubReward reward) {
        post(() -> listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), reward));
    }
}
