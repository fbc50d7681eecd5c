// Stand-in for MoPub's MoPubStreamAdPlacer (com.mopub.nativeads), which Maven Central doesn't
// serve: places native ads in a stream at the client positions it loads. No native request fills
// here, so no ad is placed.
package com.mopub.nativeads;

import android.app.Activity;

public class MoPubStreamAdPlacer {
    private final Activity activity;
    private MoPubNativeAdPositioning.MoPubClientPositioning positioning;

    public MoPubStreamAdPlacer(Activity activity,
            MoPubNativeAdPositioning.MoPubServerPositioning adPositioning) {
        this.activity = activity;
    }

    public void handlePositioningLoad(MoPubNativeAdPositioning.MoPubClientPositioning positioning) {
        this.positioning = positioning;
    }
}
