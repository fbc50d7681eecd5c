// Stand-in for the Smaato SDK's UnifiedBidding (com.smaato.sdk.ub), which no reachable registry
// serves: a prebid request reaches no server; its listener is told on the main thread that no
// bid came back.
package com.smaato.sdk.ub;

import android.os.Handler;
import android.os.Looper;

public final class UnifiedBidding {

    private UnifiedBidding() {
    }

    public static void prebidBanner(String adSpaceId, UBBannerSize bannerSize, PrebidListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPrebidResult(null, new UBBidRequestError(UBErrorType.NO_CONTENT)));
    }

    public interface PrebidListener {
        void onPrebidResult(UBBid bid, UBBidRequestError error);
    }
}
