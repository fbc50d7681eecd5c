// Stand-in for Millennial Media's InlineAd (com.millennialmedia), an SDK no registry serves: a
// banner placement and its bid requests. It reaches no ad server, so no Millennial ad or bid ever
// comes back: an ad request ends in the listener's onRequestFailed (no fill), a bid request in
// the bid listener's onRequestFailed (no bid), both on the main thread. An InlineErrorStatus
// holds a code and a description.
package com.millennialmedia;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class InlineAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class AdSize {
        public static final AdSize BANNER = new AdSize(320, 50);
        public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

        public final int width;
        public final int height;

        public AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class InlineAdMetadata {
        private AdSize adSize;

        public InlineAdMetadata setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public AdSize getAdSize() {
            return adSize;
        }
    }

    public static class InlineErrorStatus {
        /** The code of a request that no ad fills. */
        public static final int NO_FILL = 5;

        private final int errorCode;
        private final String description;

        public InlineErrorStatus(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }

    public interface InlineListener {
        void onRequestSucceeded(InlineAd inlineAd);

        void onRequestFailed(InlineAd inlineAd, InlineErrorStatus errorStatus);

        void onClicked(InlineAd inlineAd);

        void onResize(InlineAd inlineAd, int width, int height);

        void onResized(InlineAd inlineAd, int width, int height, boolean isClosed);

        void onExpanded(InlineAd inlineAd);

        void onCollapsed(InlineAd inlineAd);

        void onAdLeftApplication(InlineAd inlineAd);
    }

    public final String placementId;
    public final ViewGroup container;
    private InlineListener listener;
    private boolean destroyed;

    private InlineAd(String placementId, ViewGroup container) {
        this.placementId = placementId;
        this.container = container;
    }

    public static InlineAd createInstance(String placementId, ViewGroup container) throws MMException {
        if (!MMSDK.isInitialized()) {
            throw new MMException("Unable to create instance, SDK must be initialized first");
        }
        if (container == null) {
            throw new MMException("Unable to create instance, ad container cannot be null");
        }
        return new InlineAd(placementId, container);
    }

    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Requests an ad: no ad server is reached, so the listener hears that nothing filled. */
    public void request(InlineAdMetadata metadata) {
        final InlineListener listener = this.listener;
        if (destroyed || listener == null) {
            return;
        }
        MAIN.post(() -> listener.onRequestFailed(this,
                new InlineErrorStatus(InlineErrorStatus.NO_FILL, "no ad is available")));
    }

    /** Requests a bid: no bid server is reached, so the listener hears that no bid came back. */
    public static void requestBid(String placementId, InlineAdMetadata metadata, BidRequestListener listener)
            throws MMException {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> listener.onRequestFailed(
                new BidRequestErrorStatus(BidRequestErrorStatus.NO_BID, "no bid is available")));
    }
}
