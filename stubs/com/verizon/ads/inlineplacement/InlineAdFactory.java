// Stand-in for the Verizon Ads SDK's InlineAdFactory (com.verizon.ads.inlineplacement), which no
// reachable registry serves: a bid request reaches no server; its listener is told on the main
// thread that no bid came back. Loading an ad reaches no server either: the factory's listener is
// told on the main thread that no ad came back.
package com.verizon.ads.inlineplacement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.verizon.ads.Bid;
import com.verizon.ads.BidRequestListener;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.RequestMetadata;

import java.util.List;

public class InlineAdFactory {

    public static final int ERROR_NO_BID = -1;
    public static final int ERROR_NO_AD = -2;

    public final Context context;
    public final String placementId;
    public final List<AdSize> adSizes;
    public final InlineAdFactoryListener listener;
    public RequestMetadata requestMetadata;

    public InlineAdFactory(Context context, String placementId, List<AdSize> adSizes,
            InlineAdFactoryListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.adSizes = adSizes;
        this.listener = listener;
    }

    public void setRequestMetaData(RequestMetadata requestMetadata) {
        this.requestMetadata = requestMetadata;
    }

    public void load(InlineAdView.InlineAdListener inlineAdListener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(this, new ErrorInfo("no ad", ERROR_NO_AD)));
    }

    public void load(Bid bid, InlineAdView.InlineAdListener inlineAdListener) {
        load(inlineAdListener);
    }

    public interface InlineAdFactoryListener {
        void onLoaded(InlineAdFactory factory, InlineAdView inlineAd);

        void onError(InlineAdFactory factory, ErrorInfo errorInfo);

        void onCacheUpdated(InlineAdFactory factory, int cacheSize);

        void onCacheLoaded(InlineAdFactory factory, int requested, int received);
    }

    public static void requestBid(Context context, String placementId, List<AdSize> adSizes,
            RequestMetadata requestMetadata, BidRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onComplete(null, new ErrorInfo("no bid", ERROR_NO_BID)));
    }
}
