// Stand-in for MoPub's MoPubRewardedVideos (com.mopub.mobileads), which Maven Central doesn't
// serve. No ad network is reached: a load gives a placeholder ad for the ad unit, and showing it
// puts a solid-colour view with the word "Ad" over the current activity; a tap on it reports
// a click, the video watched to its end (a successful reward for the ad unit) and closes it.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPubReward;

import java.util.HashSet;
import java.util.Set;

import placeholder.PlaceholderAd;

public class MoPubRewardedVideos {
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedVideoManager.listener = listener;
    }

    public static void loadRewardedVideo(String adUnitId,
            MoPubRewardedVideoManager.RequestParameters requestParameters) {
        loaded.add(adUnitId);
        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(MoPubRewardedVideos.class, adUnitId);
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId, String customData) {
        Activity activity = MoPubRewardedVideoManager.getActivity();
        if (!loaded.remove(adUnitId) || activity == null) {
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(MoPubRewardedVideos.class,
                    adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
            return;
        }
        PlaceholderAd.showOver(activity, () -> {
            MoPubRewardedVideoManager.onRewardedVideoClicked(MoPubRewardedVideos.class, adUnitId);
            MoPubRewardedVideoManager.onRewardedVideoCompleted(MoPubRewardedVideos.class, adUnitId,
                    MoPubReward.success("", 0));
            MoPubRewardedVideoManager.onRewardedVideoClosed(MoPubRewardedVideos.class, adUnitId);
        });
        MoPubRewardedVideoManager.onRewardedVideoStarted(MoPubRewardedVideos.class, adUnitId);
    }
}
