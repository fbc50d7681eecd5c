package io.wondrous.sns.rewards;

/**
 * Told by {@link SnsRewardedVideoManager} when its reward icon may show and when the video starts.
 */
public interface RewardVideoStatusListener {

    /**
     * A provider has a video ready; the icon may show with this reward amount.
     */
    void onAdvIconShow(int rewardAmount);

    /**
     * The reward icon was clicked and the video is about to play.
     */
    void onAdvVideoStarted();
}
