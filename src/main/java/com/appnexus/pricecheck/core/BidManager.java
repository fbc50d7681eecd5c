/*
 * Holds the library's shared static auction state and routes bids between ad units and demand
 * source adapters. adUnits is the registered set, and bidsByAdUnitCode caches each unit's bids
 * sorted by descending price. fetchBids and requestBids start auctions by loading adapters by
 * class name. Adapters answer through bidResponseListener, which marks each demand source as
 * answered and stores successful bids, but only while the request's uuid still matches the unit's.
 * allBidsReceived reads those flags, and PriceCheckForDFP consumes the cached bids.
 */
package com.appnexus.pricecheck.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BidManager {

    public static final String TAG = LogUtil.buildTag("BidManager:");

    /**
     * Registered ad units. AdUnit equality and hashing ignore the case of code, so two units
     * differing only in case count as one.
     */
    public static Set<AdUnit> adUnits = new HashSet<>();

    /**
     * Keyed by exact ad unit code. Each list is re-sorted by descending price after every insert
     * and is removed when a bid is attached.
     */
    public static Map<String, ArrayList<BidResponse>> bidsByAdUnitCode = new HashMap<>();


    /**
     * Matches code with case-sensitive equals, unlike AdUnit.equals. adUnitCode must not be null,
     * since equals is called on it. Returns null when no registered unit matches.
     */
    public static AdUnit findAdUnit(String adUnitCode) {
        //Check the processing queue for an adUnit
        for (AdUnit adUnit : adUnits) {
            if (adUnit.code != null) {
                if (adUnitCode.equals(adUnit.code)) {
                    return adUnit;
                }
            }
        }
        return null;
    }


    /**
     * Every problem, from bad arguments to a failed reflective load, is logged and swallowed. In
     * that case no adapter is called, so no listener call follows and the source stays unanswered.
     * The named class must have an accessible no-argument constructor and implement
     * DemandSourceAdapter. A new adapter instance is created on each call.
     */
    public static void requestBids(Context context, ArrayList<BidRequest> bidRequests, String demandSourceClass) {
        if (context == null) {
            LogUtil.logError(TAG, "Bid requests should not be made with null context.");
        } else if (bidRequests == null || bidRequests.size() == 0) {
            LogUtil.logError(TAG, "BidManager No ad slots available for " + demandSourceClass);
        } else if (demandSourceClass == null) {
            LogUtil.logError(TAG, "Demand source class name is not set.");
        } else {
            try {
                DemandSourceAdapter demandSourceAdapter =
                        (DemandSourceAdapter) Class.forName(demandSourceClass).newInstance();
                demandSourceAdapter.requestBid(context, bidResponseListener, bidRequests);
                bidRequests.size();

            } catch (ClassNotFoundException e) {
                LogUtil.logError(TAG, "ClassNotFoundException instantiating the adapter: " + e.getMessage());
                e.printStackTrace();
            } catch (InstantiationException e) {
                LogUtil.logError(TAG, "InstantiationException instantiating the adapter: " + e.getMessage());
            } catch (IllegalAccessException e) {
                LogUtil.logError(TAG, "IllegalAccessException instantiating the adapter: " + e.getMessage());
            } catch (Exception e) {
                LogUtil.logError(TAG, "Exception instantiating the adapter: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * False for an unregistered unit or one without demand sources. Otherwise true only if every
     * source's flag is true; once a false flag is seen, the result stays false. Example: A true
     * and B false gives false.
     */
    public static boolean allBidsReceived(String adUnitCode) {
        AdUnit adUnit = findAdUnit(adUnitCode);

        if (adUnit == null || adUnit.code == null || adUnit.getDemandSources().isEmpty()) {
            LogUtil.logError(TAG, "AdUnit with code" + adUnitCode + "is not registered.");
            return false;
        }

        boolean toreturn = true;
        for (DemandSource src : adUnit.getDemandSources()) {
            if (toreturn && adUnit.demandSourceFilled.get(src)) {
                continue;
            } else {
                toreturn = false;
            }
        }
        return toreturn;
    }

    /**
     * Shared by every adapter. A request is matched to its unit by code and uuid, so answers to a
     * request made before the unit's last reset change nothing.
     */
    public static BidResponseListener bidResponseListener = new BidResponseListener() {
        @Override
        public void onBidFailure(BidRequest request, ErrorCode errorCode) {
            LogUtil.logError(TAG, "BidRequest failed because of " + errorCode.toString().toLowerCase());

            // Add the bid to total bids filled

            for (AdUnit adUnit : adUnits) {
                if (request.adUnitCode.equals(adUnit.code)) {
                    LogUtil.logInfo(TAG, "Bid fetch failed for - AdUnit code: " + adUnit.code);
                    DemandSource adUnitDemandSrc = request.demandSource;
                    String reqUuid = request.uuid;
                    if (!adUnit.uuid.equals(reqUuid)) {
                        // reset of the adUnit happened no action to be done here
                    } else {
                        // A failure still counts as an answer, so allBidsReceived can become true
                        // without every source bidding.
                        adUnit.demandSourceFilled.put(adUnitDemandSrc, true);
                    }
                }
            }
        }

        @Override
        public void onBidSuccess(BidRequest request, BidResponse bid) {
            for (AdUnit adUnit : adUnits) {

                if (request.adUnitCode.equals(adUnit.code)
                        && request.uuid.equals(adUnit.uuid)) {

                    LogUtil.logInfo(TAG, "Bid Successful for adUnitId: " + adUnit.code
                            + "\n creative url: " + bid.creativeUrl + "\n bid value:" + bid.price + "\n bidder code: " + bid.bidderCode);

                    DemandSource adUnitDemandSrc = request.demandSource;
                    String reqUuid = request.uuid;
                    if (!adUnit.uuid.equals(reqUuid)) {
                        // reset of the adUnit happened no action to be done here
                    } else {
                        adUnit.demandSourceFilled.put(adUnitDemandSrc, true);
                    }
                    // The list is fetched or created, appended to, re-sorted and put back, so each
                    // stored list stays in descending price order. Example: [2.0, 1.5] plus 1.8
                    // gives [2.0, 1.8, 1.5]. bidderCode is overwritten with the demand source's
                    // code, whatever value the adapter set.
                    ArrayList<BidResponse> bids = bidsByAdUnitCode.get(request.adUnitCode);
                    if (bids == null) {
                        bids = new ArrayList<>();
                    }
                    // Keep track of bidder
                    bid.bidderCode = request.demandSource.getBidderCode();

                    bids.add(bid);
                    Collections.sort(bids, new BidComparator());
                    bidsByAdUnitCode.put(request.adUnitCode, bids);
                }
            }
        }
    };

    /**
     * Builds one BidRequest per unit and demand source and groups them under the adapter class
     * name, so each adapter gets a single requestBids call. Example: units X and Y, each with
     * sources A and B, give two calls of two requests each. The adUnits parameter hides the static
     * field, and no units are registered here.
     */
    public static void fetchBids(Context context, ArrayList<AdUnit> adUnits) {
        TargetingParams.updateLocation(context);

        HashMap<String, ArrayList<BidRequest>> adSlotsPerDemandSource = new HashMap<>();
        ArrayList<BidRequest> availableSlots;
        for (AdUnit adUnit : adUnits) {
            Set<DemandSource> demandSources = adUnit.getDemandSources();
            for (DemandSource demandSource : demandSources) {
                availableSlots = null;
                if (adSlotsPerDemandSource.containsKey(demandSource.getAdapterClassName())) {
                    availableSlots = adSlotsPerDemandSource.get(demandSource.getAdapterClassName());
                }
                if (availableSlots == null) {
                    availableSlots = new ArrayList<>();
                }
                availableSlots.add(new BidRequest(adUnit.code, adUnit.uuid, adUnit.sizes, demandSource, adUnit.getAdType()));
                adSlotsPerDemandSource.put(demandSource.getAdapterClassName(), availableSlots);
            }
        }

        Set<String> demandSourceKeys = adSlotsPerDemandSource.keySet();
        for (String demandSourceClass : demandSourceKeys) {
            requestBids(context, adSlotsPerDemandSource.get(demandSourceClass), demandSourceClass);
        }
    }

    /**
     * Orders bids by descending price. If either bid is null, the two compare as equal.
     */
    public static class BidComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            BidResponse b1 = (BidResponse) o1;
            BidResponse b2 = (BidResponse) o2;
            if (b1 != null && b2 != null) {
                return (b2.price).compareTo(b1.price);
            }
            return 0;
        }
    }

    public interface BidResponseListener {
        void onBidSuccess(BidRequest request, BidResponse bid);
        void onBidFailure(BidRequest request, ErrorCode error);
    }

}
