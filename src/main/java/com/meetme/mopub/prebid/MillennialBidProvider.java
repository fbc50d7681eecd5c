package com.meetme.mopub.prebid;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestErrorStatus;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Pre-bidding for Millennial Media ad units applied as keywords to mopub views.
 */
@Keep
public class MillennialBidProvider {
    public static final String TAG = "MillennialBidProvider";
    public static final String KEY_LOCAL_EXTRAS_BID_PLACEMENT = "millennialBid";

    /**
     * Order matters. The comma-joined list is the key into both global maps.
     */
    public final List<String> mMillennialAdUnitIds;

    /**
     * Cache a list of bids for each millennialAdUnitIds group.
     */
    public static final Map<String, List<CachedMillennialBid>> sGlobalCachedBids;
    // target key is concatenation of millennialAdUnitIds separated by ","
    public final List<CachedMillennialBid> mCachedBids;

    /**
     * Store a list of async pre-bid request status.  Entries will be removed once the pre-bid
     * request succeeds or fails.
     */
    public static final Map<String, List<String>> sGlobalRequestingBidCounts;
    public final List<String> mRequestingBids;

    /** List of the ad units that has been used in ad requests. */
    public static final List<String> sUsedBids;

    public final InlineAd.InlineAdMetadata mInlineMetadata = new InlineAd.InlineAdMetadata();

    static {
        // Providers built with the same ids in the same order share one bid cache and one
        // in-flight list.
        sGlobalCachedBids = new ArrayMap<>();
        sGlobalRequestingBidCounts = new ArrayMap<>();
        sUsedBids = new ArrayList<>();
    }

    /**
     * If SDK setup throws MMException, it is only logged and construction carries on.
     */
    public MillennialBidProvider(Context context, String millennialSiteId, List<String> millennialAdUnitIds, InlineAd.AdSize adSize) {
        // initialize the SDK if it hasn't been initialized
        if (!MMSDK.isInitialized()) {
            try {
                MMSDK.initialize((Application) context.getApplicationContext());

                AppInfo appInfo = new AppInfo();
                appInfo.setSiteId(millennialSiteId);
                MMSDK.setAppInfo(appInfo);
            } catch (MMException e) {
                MoPubLog.d(TAG + ": Unable to initialize MillennialBidProvider " + e.getMessage());
            }
        }

        mInlineMetadata.setAdSize(adSize);

        this.mMillennialAdUnitIds = millennialAdUnitIds;
        // For example, ids a and b give the key "a,b", while b then a gives "b,a" and a separate
        // cache.
        String targetingKey = TextUtils.join(",", millennialAdUnitIds);
        // An empty id list throws before anything is put in the global maps.
        if (mMillennialAdUnitIds.size() == 0) {
            throw new RuntimeException(TAG + ": Unable to initialize MillennialBidProvider, no millennial ad unit ids were provided.");
        }

        if (!sGlobalCachedBids.containsKey(targetingKey)) {
            MoPubLog.d(TAG + ": new " + TAG
                            + " created for millennialAdUnitIds="
                            + targetingKey
                            + ", with cacheSize="
                            + millennialAdUnitIds.size()
                        );
            mCachedBids = new ArrayList<>(millennialAdUnitIds.size());
            sGlobalCachedBids.put(targetingKey, mCachedBids);
        } else {
            // reuse the current cached bids
            mCachedBids = sGlobalCachedBids.get(targetingKey);
        }

        if (!sGlobalRequestingBidCounts.containsKey(targetingKey)) {
            mRequestingBids = new ArrayList<>(mMillennialAdUnitIds.size());
            sGlobalRequestingBidCounts.put(targetingKey, mRequestingBids);
        } else {
            mRequestingBids = sGlobalRequestingBidCounts.get(targetingKey);
        }

    }

    private void loadMore() {
        int requestingCount = mRequestingBids.size();

        // current cache size + requesting pre-bids number
        if (mCachedBids.size() + requestingCount == mMillennialAdUnitIds.size()) {
            return;
        }

        // Cached bids and requesting bids are not enough.  Pre-bid every ad unit that is neither cached nor requested
        for (final String adUnitId : mMillennialAdUnitIds) {

            if (mRequestingBids.contains(adUnitId)) {
                continue;
            }

            // Check if the ad unit already pre-bid.  Do not re-pre-bid.
            boolean next = false;
            for (CachedMillennialBid bid : mCachedBids) {
                if (bid.adUnitId.equals(adUnitId)) {
                    next = true;
                    break;
                }
            }
            if (next) {
                continue;
            }

            try {
                MoPubLog.d(TAG + ": Request new millennial bid for millennialAdUnitId=" + adUnitId);
                // Start new pre-bid request
                mRequestingBids.add(adUnitId);
                InlineAd.requestBid(adUnitId, mInlineMetadata, new BidRequestListener() {
                    @Override
                    public void onRequestFailed(BidRequestErrorStatus bidRequestErrorStatus) {
                        mRequestingBids.remove(adUnitId);
                    }

                    @Override
                    public void onRequestSucceeded(String bidPrice) {
                        try {
                            // Parsing comes first, so a non-numeric price throws before the unit
                            // leaves the in-flight list.
                            CachedMillennialBid bid = new CachedMillennialBid(bidPrice, adUnitId);

                            // Pre-bid request finished
                            mRequestingBids.remove(adUnitId);
                            // Add pre-bid result to the cache.
                            mCachedBids.add(bid);
                            // Sort the cache in descending order
                            Collections.sort(mCachedBids);
                        } catch (NumberFormatException e) {
                            // Sends a non-numeric price down the failure path, freeing the unit to
                            // be requested again.
                            onRequestFailed(new BidRequestErrorStatus(401, "invalid bid price: " + bidPrice));
                        }
                    }
                });
            } catch (MMException e) {
                mRequestingBids.remove(adUnitId);
            }
        }
    }

    /**
     * Mark the bid is used.
     *
     * @param adUnitId the ad unit id of the used bid.  If multiple bids were applied, invoke this method multiple times.
     */
    public static void onBidUsed(String adUnitId) {
        // Global and may hold duplicates. Each match in removeUsedAd consumes one entry.
        sUsedBids.add(adUnitId);
    }

    private void removeUsedAd(MoPubView view) {
        for (CachedMillennialBid bid  : mCachedBids) {
            // find the first bid applied to the specific view that has been marked as "used".
            // Keyword contains applied ad
            if (bid.mopubView == view && sUsedBids.remove(bid.adUnitId)) {

                // removed used bid ad
                String removedAd = bid.appliedKeywords;
                String keywords = view.getKeywords();
                // Strips exactly the text that was appended, leading comma included. For example,
                // "x,a1:0.5" minus ",a1:0.5" leaves "x".
                keywords = keywords.replace(removedAd, "");
                view.setKeywords(keywords);
                mCachedBids.remove(bid);

                MoPubLog.d(TAG + ": used millennial ad removed from cache: id=" + bid.adUnitId);

                // Needed right after removing from mCachedBids. Continuing the for-each would
                // throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Set keywords to mopub banner.
     */
    private void setKeywords(MoPubView mopubView) {

        // can't set keywords to the view if it already been set.  Wait until an open keyword slot
        // is available in the cache
        for (CachedMillennialBid bid : mCachedBids) {
            // A view holds at most one cached bid at a time.
            if (bid.mopubView == mopubView) {
                return;
            }
        }

        // iterate through cache to get next appropriate bid
        CachedMillennialBid bid = null;
        for (CachedMillennialBid cachedBid : mCachedBids) {
            // The cache is sorted by descending price, so this is the best bid not yet on any
            // view.
            if (cachedBid.mopubView == null) {
                bid = cachedBid;
                break;
            }
        }

        if (bid == null) {
            return;
        }

        String mopubKeywords = mopubView.getKeywords();
        String bidKeywords = bid.adUnitId + ":" + bid.bidPrice;

        // Only add the bid keywords if they haven't been set yet.
        if (!mopubKeywords.contains(bidKeywords)) {

            // Millennial Media takes in comma delimited keywords, so add comma between new keywords, but not in between
            // them if there is multiple
            String appliedKeywords = bidKeywords;
            if (!TextUtils.isEmpty(mopubKeywords)) {
                // For example, "x" plus "a1:0.5" gives "x,a1:0.5", and empty keywords give just
                // "a1:0.5".
                appliedKeywords = ",".concat(bidKeywords);
            }

            mopubView.setKeywords(mopubKeywords.concat(appliedKeywords));

            bid.mopubView = mopubView;
            bid.appliedKeywords = appliedKeywords;

            // Store the ad unit id of the applied bid in the view's local extras
            Map<String, Object> localExtras = mopubView.getLocalExtras();
            // Records which unit's bid is on this view.
            localExtras.put(KEY_LOCAL_EXTRAS_BID_PLACEMENT, bid.adUnitId);
            mopubView.setLocalExtras(localExtras);
            MoPubLog.d(TAG + ": millennial keywords set to mopub view: keywords=" + bidKeywords);
        }
    }

    /** To be called before an ad request of the given view */
    public boolean onBeforeAdRequest(@NonNull Context context, @NonNull MoPubView mopubView) {

        // Frees the used bid first so the view can take a new one, then refills, then attaches.
        // Bids that arrive later from loadMore are applied on a later call.
        removeUsedAd(mopubView);
        loadMore();
        setKeywords(mopubView);

        return true;
    }

    /**
     *  pre-bid information wrapper.
     */
    public static class CachedMillennialBid implements Comparable {
        public final String bidPrice;
        /**
         * this is the ad unit id target of the bid. This id is used in the get ad requests along
         * with the bid price keyword
         */
        public final String adUnitId;
        public final Float bidPriceValue;
        /**
         * So keywords length don't grow, this is a snapshot of what was applied to a mopub view
         */
        public String appliedKeywords;

        public MoPubView mopubView = null;

        public CachedMillennialBid(String bidPrice, String adUnitId)  throws NumberFormatException {
            this.bidPrice = bidPrice;
            // Throws NumberFormatException for a non-numeric price, so no bid is built.
            this.bidPriceValue = Float.valueOf(bidPrice);
            this.adUnitId = adUnitId;
        }

        @Override
        public int compareTo(@NonNull Object o) {
            // Compares the argument to this, reversing the natural order so sorting gives
            // descending price, e.g. 2.0 before 1.5.
            return ((CachedMillennialBid)o).bidPriceValue.compareTo(bidPriceValue);
        }
    }
}
