// Stand-in for MoPub's RewardedMraidInterstitial (com.mopub.mraid), which Maven Central doesn't
// serve: a rewarded MRAID ad and its broadcast receiver.
package com.mopub.mraid;

import com.mopub.mobileads.BaseBroadcastReceiver;
import com.mopub.mobileads.ResponseBodyInterstitial;

public class RewardedMraidInterstitial extends ResponseBodyInterstitial {
    private BaseBroadcastReceiver mRewardedPlayableBroadcastReceiver;
}
