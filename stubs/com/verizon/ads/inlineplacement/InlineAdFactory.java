// Stand-in for the Verizon Ads SDK's InlineAdFactory (com.verizon.ads.inlineplacement), which no
// reachable registry serves: a bid request reaches no server; its listener is told on the main
// thread that no bid came back.
package com.verizon.ads.inlineplacement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.verizon.ads.BidRequestListener;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.RequestMetadata;

import java.util.List;

public class InlineAdFactory {

    public static final int ERROR_NO_BID = -1;

    public static void requestBid(Context context, String placementId, List<AdSize> adSizes,
            RequestMetadata requestMetadata, BidRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onComplete(null, new ErrorInfo("no bid", ERROR_NO_BID)));
    }
}
