// Stand-in for MoPub's MoPubRewardedPlayable (com.mopub.mobileads), which Maven Central doesn't
// serve: MoPub's own rewarded playable (MRAID) ad.
package com.mopub.mobileads;

import com.mopub.mraid.RewardedMraidInterstitial;

public class MoPubRewardedPlayable {
    private RewardedMraidInterstitial mRewardedMraidInterstitial;
}
