/*
 * Turns the highest still-valid cached bid for an ad unit into custom targeting keys on a
 * PublisherAdRequest, then starts the next auction for that unit. attachTopBid does the work: it
 * clears keys left by an earlier bid through detachUsedBid, picks a bid from BidManager's shared
 * bidsByAdUnitCode, writes the pb_ keys, resets the ad unit and requests fresh bids.
 * attachBidWhenReady wraps it, polling allBidsReceived through isTopBidReady on a Handler until
 * the auction completes or a wait limit passes, then reports through OnAttachCompleteListener.
 */
package com.appnexus.pricecheck.adserver.dfp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.appnexus.pricecheck.core.AdUnit;
import com.appnexus.pricecheck.core.BidManager;
import com.appnexus.pricecheck.core.BidRequest;
import com.appnexus.pricecheck.core.BidResponse;
import com.appnexus.pricecheck.core.DemandSource;
import com.appnexus.pricecheck.core.KeywordUtil;
import com.appnexus.pricecheck.core.LogUtil;
import com.appnexus.pricecheck.core.TargetingParams;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * Class containing methods for interacting with PriceCheckForDFP.
 *
 */
public class PriceCheckForDFP extends BidManager {

    public static final String TAG2 = LogUtil.buildTag("DFPBanner");

    /**
     * In case of a listener design, this call returns if the top bid is ready.
     *
     * @param adUnitCode The AdUnit code of interest
     * @return whether the top bid is ready
     */
    public static boolean isTopBidReady(String adUnitCode) {
        // True only when the ad unit is registered and every one of its demand sources has
        // answered since the last reset, whether it bid or failed.
        return allBidsReceived(adUnitCode);
    }

    /**
     * This call should return immediately. It is up to the caller to
     * - check `isTopBidReady` returns true
     * - start a timer to timeout the bidding logic
     * - call this
     *
     * It returns immediately after setting up the custom targeting.
     *
     * @param adRequest          the request object.
     */
    public static PublisherAdRequest attachTopBid(
            PublisherAdRequest adRequest,
            String adUnitCode,
            Context context) {

        // A null request yields null and leaves cached bids and ad unit state untouched.
        if (adRequest == null) {
            LogUtil.logError(TAG2, "Request is null, unable to set keywords");
            return null;
        }

        ArrayList<Pair<String, String>> keywords = null;

        AdUnit adUnit = findAdUnit(adUnitCode);

        // An unknown or empty ad unit is only logged. The method still strips old pb_ keys from
        // the request and returns it, but attaches nothing and starts no new auction.
        if (adUnit == null || adUnit.code == null || adUnit.getDemandSources().isEmpty()) {
            LogUtil.logError(TAG2, "AdUnit is not registered, no bid available for attaching.");
        }

        // detach from previous request
        detachUsedBid(adRequest);

        BidResponse winningBid = null;
        //Check if bids are ready

        if (adUnit != null) {
            ArrayList<BidResponse> adUnitBids = bidsByAdUnitCode.get(adUnit.code);
            if (adUnitBids != null && adUnitBids.size() > 0) {
                for (BidResponse bidResp : adUnitBids) {
                    // The list is kept sorted by descending price, so the first bid that is
                    // unexpired (age under ttlMs), priced above zero and carrying a creative URL
                    // is the best usable one. Example: an expired 3.10 followed by a valid 2.40
                    // gives 2.40.
                    if (bidResp != null && ((System.currentTimeMillis() - bidResp.timestampMs) < bidResp.ttlMs) && (bidResp.price > 0) && !TextUtils.isEmpty(bidResp.creativeUrl)) {
                        winningBid = bidResp;
                        LogUtil.logInfo(TAG, "Use winning bid: " + winningBid);
                        break;
                    }
                }
            }
        }

        if (winningBid != null) {
            // Price keys use Locale.ENGLISH so the decimal separator is a dot. Example for price
            // 7.83: pb_1c 7.83, pb_5c 7.80, pb_10c 7.80, pb_25c 7.75, pb_1d 7.00, pb_5d 5.00,
            // pb_10d 0.00.
            keywords = new ArrayList<>();
            try {
                keywords.add(
                        new Pair<>(
                                "pb_adurl_enc",
                                URLEncoder.encode(winningBid.creativeUrl, "UTF-8")
                        )
                );
            } catch (UnsupportedEncodingException exception) {
                // If UTF-8 is reported unsupported, the raw creative URL is stored under the same
                // key.
                keywords.add(
                        new Pair<>(
                                "pb_adurl_enc",
                                winningBid.creativeUrl
                        )
                );
            }
            keywords.add(
                    new Pair<>(
                            "pb_1c",
                            String.format(Locale.ENGLISH, "%.2f", winningBid.price)
                    )
            );
            // Each bucket key floors the price down to a multiple of its step through
            // KeywordUtil.floorToIncrement and never rounds up.
            keywords.add(
                    new Pair<>(
                            "pb_5c",
                            String.format(Locale.ENGLISH, "%.2f", KeywordUtil.floorToIncrement(.05f, winningBid.price))
                    )
            );
            keywords.add(
                    new Pair<>(
                            "pb_10c",
                            String.format(Locale.ENGLISH, "%.2f", KeywordUtil.floorToIncrement(.1f, winningBid.price))
                    )
            );
            keywords.add(
                    new Pair<>(
                            "pb_25c",
                            String.format(Locale.ENGLISH, "%.2f", KeywordUtil.floorToIncrement(.25f, winningBid.price))
                    )
            );
            keywords.add(
                    new Pair<>(
                            "pb_1d",
                            String.format(Locale.ENGLISH, "%.2f", KeywordUtil.floorToIncrement(1.0f, winningBid.price))
                    )
            );
            keywords.add(
                    new Pair<>(
                            "pb_5d",
                            String.format(Locale.ENGLISH, "%.2f", KeywordUtil.floorToIncrement(5.0f, winningBid.price))
                    )
            );
            keywords.add(
                    new Pair<>(
                            "pb_10d",
                            String.format(Locale.ENGLISH, "%.2f", KeywordUtil.floorToIncrement(10.0f, winningBid.price))
                    )
            );
            keywords.add(
                    new Pair<>(
                            "pb_prebid",
                            "true"
                    )
            );

            // bidderCode holds the demand source's bidder code, which onBidSuccess writes into the
            // bid.
            keywords.add(
                    new Pair<>(
                            "pb_bidder",
                            winningBid.bidderCode
                    )
            );

            // Bidder-specific pairs go after the fixed keys. A pair whose key matches a key
            // already in the list replaces that value when the keys are stored below.
            for (Pair<String, String> pair : winningBid.targetingPairs) {
                keywords.add(pair);
            }

        }

        // set keywords
        if (keywords != null && !keywords.isEmpty()) {
            // Keys are written in list order into the Bundle returned by getCustomTargeting, and
            // putString replaces any existing value for the same key.
            Bundle targetingBundle = adRequest.getCustomTargeting();
            for (Pair<String, String> keyword : keywords) {
                // pb_adurl_enc was already encoded when the keyword list was built, so it is
                // stored as it is.
                if ("pb_adurl_enc".equals(keyword.first)) {
                    LogUtil.logInfo("PriceCheck", String.format("Adding custom targeting: %s:%s", keyword.first, keyword.second));
                    targetingBundle.putString(keyword.first, keyword.second);
                } else {
                    LogUtil.logInfo("PriceCheck", String.format("Adding custom targeting: %s:%s", keyword.first, keyword.second));
                    targetingBundle.putString(keyword.first, keyword.second);
                }
            }
        }

        //Now reset the adUnit and fetch bids for the next call
        if (adUnit != null && adUnits.contains(adUnit)) {
            // Only a registered unit is reset. reset assigns a new uuid and marks every demand
            // source unanswered. As a result, BidManager's listener ignores responses still in
            // flight for the old uuid, and isTopBidReady stays false until the new auction
            // finishes.
            adUnit.reset();
            // Dropping the cached list means a bid is attached at most once. The next call only
            // sees bids from the new auction.
            bidsByAdUnitCode.remove(adUnit.code);

            ArrayList<BidRequest> bidRequests;
            TargetingParams.updateLocation(context);

            for (DemandSource src : adUnit.getDemandSources()) {
                bidRequests = new ArrayList<>();
                // Each demand source gets its own single-request requestBids call, unlike
                // fetchBids, which groups requests by adapter class. The request must be built
                // after reset so that it carries the new uuid.
                BidRequest request = new BidRequest(adUnit.code, adUnit.uuid, adUnit.sizes, src, adUnit.getAdType());
                bidRequests.add(request);
                requestBids(context, bidRequests, src.getAdapterClassName());
            }
        }

        return adRequest;
    }

    /**
     * Calls listener once per call. The call is synchronous when all bids are already in and
     * otherwise comes later on the Handler's thread. new Handler() binds to the calling thread's
     * Looper, so the calling thread must have a Looper.
     */
    public static void attachBidWhenReady(
            PublisherAdRequest request,
            String adUnitCode,
            Context context,
            int topBidWaitMilli,
            final OnAttachCompleteListener listener) {

        if (BidManager.allBidsReceived(adUnitCode)) {
            PriceCheckForDFP.attachTopBid(request, adUnitCode, context);
            listener.onAttachComplete(request);
        } else {
            final PublisherAdRequest finalRequest = request;
            final Context finalContext = context;
            final String finalAdUnitCode = adUnitCode;
            final Handler handler = new Handler();
            final long startTimeMilli = System.currentTimeMillis();
            // Polls every 50 ms. Example with topBidWaitMilli 120: the checks near 50 and 100 ms
            // find the auction still open. The check near 150 ms passes the limit and attaches
            // whatever bid is cached, so the real wait can exceed the limit by up to one step. A
            // limit of 0 still waits the first 50 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isTopBidReady(finalAdUnitCode)) {
                        LogUtil.logInfo(TAG2, String.format("Top bid ready within %d ms", (System.currentTimeMillis() - startTimeMilli)));
                        PriceCheckForDFP.attachTopBid(finalRequest, finalAdUnitCode, finalContext);
                        listener.onAttachComplete(finalRequest);
                    } else {
                        long waitMilli = System.currentTimeMillis() - startTimeMilli;
                        // On timeout attachTopBid still runs. It attaches a valid cached bid if
                        // one exists, and it resets the unit, so answers to the unfinished auction
                        // are then ignored.
                        if (waitMilli >= topBidWaitMilli) {
                            LogUtil.logInfo(TAG2, String.format("Auction didn't complete within %d ms, trying to attach available top bid.", topBidWaitMilli));
                            PriceCheckForDFP.attachTopBid(finalRequest, finalAdUnitCode, finalContext);
                            listener.onAttachComplete(finalRequest);
                        } else {
                            // Call this again to check if the top bid is ready.
                            handler.postDelayed(this, 50);
                        }
                    }
                }
            }, 50);
        }
    }

    /**
     * Removes the ten fixed pb_ keys. Removing a key that is absent from the Bundle has no effect.
     */
    public static void detachUsedBid(PublisherAdRequest adRequest) {
        if (adRequest == null) {
            LogUtil.logError("PriceCheck", "Unable to detach used bid from a null request object.");
            return;
        }

        LogUtil.logInfo("PriceCheck", "Removing used bid from custom targeting.");

        Bundle targetingBundle = adRequest.getCustomTargeting();

        HashSet<String> keywordsToRemove = new HashSet<>();

        keywordsToRemove.add("pb_prebid");
        keywordsToRemove.add("pb_adurl_enc");
        keywordsToRemove.add("pb_1c");
        keywordsToRemove.add("pb_5c");
        keywordsToRemove.add("pb_10c");
        keywordsToRemove.add("pb_25c");
        keywordsToRemove.add("pb_1d");
        keywordsToRemove.add("pb_5d");
        keywordsToRemove.add("pb_10d");
        keywordsToRemove.add("pb_bidder");

        for (String keywordName : keywordsToRemove) {
            targetingBundle.remove(keywordName);
        }

    }

    /**
     * Receives the same request object that was passed to attachBidWhenReady, after attaching has
     * run.
     */
    public interface OnAttachCompleteListener {
        void onAttachComplete(PublisherAdRequest request);
    }

}
