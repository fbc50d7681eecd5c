// Stand-in for MoPub's MoPubNativeAdPositioning (com.mopub.nativeads), which Maven Central doesn't
// serve: where native ads go in a stream. Client positioning holds the fixed positions and the
// repeat interval; server positioning is asked from the ad server, which isn't reached here.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.List;

public class MoPubNativeAdPositioning {
    public static class MoPubServerPositioning {
    }

    public static class MoPubClientPositioning {
        public final List<Integer> mFixedPositions = new ArrayList<>();
        /** No repeat until one is enabled. */
        public int mRepeatInterval = Integer.MAX_VALUE;

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            mRepeatInterval = interval;
            return this;
        }
    }
}
