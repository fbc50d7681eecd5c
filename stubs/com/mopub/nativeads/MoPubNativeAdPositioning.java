// Stand-in for MoPub's MoPubNativeAdPositioning (com.mopub.nativeads), which Maven Central doesn't
// serve: where native ads go in a stream. Client positioning holds the fixed positions (shrunk
// field a) and the repeat interval (shrunk field b); server positioning is asked from the ad
// server, which isn't reached here.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.List;

public class MoPubNativeAdPositioning {
    public static class MoPubServerPositioning {
    }

    public static class MoPubClientPositioning {
        public final List<Integer> a = new ArrayList<>();
        /** No repeat until one is enabled. */
        public int b = Integer.MAX_VALUE;

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            b = interval;
            return this;
        }
    }
}
