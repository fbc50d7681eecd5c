// Stand-in for MoPub's MoPubRewardedVideo (com.mopub.mobileads), which Maven Central doesn't
// serve: MoPub's own rewarded video ad and its full-screen VAST video.
package com.mopub.mobileads;

public class MoPubRewardedVideo {
    private RewardedVastVideoInterstitial mRewardedVastVideoInterstitial;
}
