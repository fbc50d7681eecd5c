// Stand-in for the InMobi MoPub plugin's IMAudienceBidder (com.inmobi.plugin.mopub), which no
// reachable registry serves: a bid request reaches no server; its listener is told on the main
// thread that no bid came back.
package com.inmobi.plugin.mopub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class IMAudienceBidder {
    private static final IMAudienceBidder instance = new IMAudienceBidder();

    private IMAudienceBidder() {
    }

    public static IMAudienceBidder getInstance() {
        return instance;
    }

    public BidToken createBidToken(Context context, String placementId, int width, int height,
            IMAudienceBidderBannerKeywordListener listener) {
        return new BidToken(listener);
    }

    public static final class BidToken {
        private final IMAudienceBidderBannerKeywordListener listener;

        BidToken(IMAudienceBidderBannerKeywordListener listener) {
            this.listener = listener;
        }

        public void updateBid() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onBidFailed(new Error("no bid")));
        }
    }

    public interface IMAudienceBidderBannerKeywordListener {
        void onBidReceived(IMABBidResponse bid);

        void onBidFailed(Error error);
    }

    public static final class IMABBidResponse {
        private final String price;

        public IMABBidResponse(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }
    }
}
