// Stand-in for MoPub's RewardedVastVideoInterstitial (com.mopub.mobileads), which Maven Central
// doesn't serve: a rewarded VAST video and its broadcast receiver.
package com.mopub.mobileads;

class RewardedVastVideoInterstitial extends ResponseBodyInterstitial {
    private BaseBroadcastReceiver mRewardedVideoBroadcastReceiver;
}
