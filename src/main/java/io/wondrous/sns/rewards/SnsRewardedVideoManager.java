/*
 * Connects a RewardedVideo to a RewardedView icon. The manager registers itself as the video's
 * reward listener, hides the icon at start and re-evaluates it whenever ads become available or
 * unavailable. A click notifies the status listener and opens the video through the activity if
 * one is still set. Showing the icon is left to the status listener, which receives the reward
 * value; hiding is done here directly.
 */
package io.wondrous.sns.rewards;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.rewards.ui.RewardedView;
import sns.rewards.RewardProvider;

public class SnsRewardedVideoManager implements RewardListener {

    @Nullable
    public Activity activity;
    @NonNull
    public final RewardedVideo rewardedVideo;
    @Nullable
    public RewardedView rewardedView;
    @Nullable
    public final String placement;

    @Nullable
    public RewardVideoStatusListener statusListener = null;
    public boolean iconEnabled = true;

    public SnsRewardedVideoManager(@NonNull Activity activity,
                                   @NonNull RewardedVideo rewardedVideo,
                                   @NonNull RewardedView icon,
                                   @Nullable String placement) {
        this.activity = activity;
        this.rewardedVideo = rewardedVideo;
        // Registering here routes load results to onAdsAvailable and onAdsUnavailable, which drive
        // refreshIcon.
        rewardedVideo.setRewardListener(this);
        this.rewardedView = icon;
        icon.setVisibility(View.GONE);
        icon.setOnClickListener(this::onRewardIconClick);
        this.placement = placement;

    }

    public final void onRewardIconClick(View view) {
        if (statusListener != null) {
            statusListener.onAdvVideoStarted();
        }
        // activity is a public nullable field; once it is null, a click only notifies the status
        // listener.
        if (activity != null) {
            // The listener is set again before opening, so this manager gets the shown and
            // unavailable callbacks even if another listener replaced it meanwhile.
            rewardedVideo.setRewardListener(this);
            rewardedVideo.open(activity, placement, "live");
        }
    }

    public final void refreshIcon() {
        if (rewardedView == null) {
            return;
        }
        // The value comes from the first provider, in list order, whose ads are ready for "live";
        // if that provider returns null, the icon is hidden even though an ad is ready.
        Integer value = null;
        for (RewardedVideo.Provider p : rewardedVideo.providers) {
            if (p.areAdsImmediatelyAvailable("live")) {
                value = p.rewardValue();
                break;
            }
        }

        // inform the implementation
        if (value != null && rewardedVideo.areAdsImmediatelyAvailable("live") && iconEnabled) {
            if (statusListener != null) {
                statusListener.onAdvIconShow(value);
            }
        } else {
            // Reached when there is no value, no ready ad, or iconEnabled is false; rewardedView
            // was checked for null at the top.
            rewardedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShown(@NonNull RewardProvider rewardProvider) {
        // ignore
    }

    @Override
    public void onAdsUnavailable(@NonNull RewardProvider rewardProvider, @NonNull AdUnavailableReason reason) {
        refreshIcon();
    }

    @Override
    public void onAdsAvailable(@NonNull RewardProvider rewardProvider) {
        refreshIcon();
    }
}
