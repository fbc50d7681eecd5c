// Stand-in for MoPub's RewardedAdData (com.mopub.mobileads), which Maven Central doesn't serve:
// the rewarded ads' network adapters by ad unit. The stand-in's placeholder ads need no adapter, so
// it stays empty.
package com.mopub.mobileads;

import java.util.HashMap;
import java.util.Map;

class RewardedAdData {
    private final Map<String, Object> mAdUnitToCustomEventMap = new HashMap<>();
}
