package com.appnexus.pricecheck.core;

import android.content.Context;

import java.util.ArrayList;

/***
 * PriceCheck Core Initialize method using a list of AdUnits
 *
 */
public class PriceCheck {

    /**
     * Initialize the library, throwing an exception on invalid input
     *
     * @param applicationContext application context to use for the library and the underlying SDKs
     * @param adUnits            list of adUnits that will be used to make requests
     */
    public static void initialize(Context applicationContext, ArrayList<AdUnit> adUnits) throws PriceCheckException {
        // Units are checked and registered one at a time, so a failure on the third unit leaves
        // the first two registered and fetches no bids.
        LogUtil.logInfo("PriceCheck", "Initializing with a list of AdUnits");

        if (applicationContext == null) {
            //  Error: application context is null
            throw new PriceCheckException(PriceCheckException.PriceCheckError.NULL_CONTEXT);
        }

        if (adUnits == null || adUnits.isEmpty()) {
            //  Error: list of adUnits is null or empty
            throw new PriceCheckException(PriceCheckException.PriceCheckError.EMPTY_ADUNITS);
        }

        for (AdUnit adUnit : adUnits) {
            // A duplicate may come from an earlier call or from earlier in this same list.
            if (BidManager.adUnits.contains(adUnit)) {
                LogUtil.logError(BidManager.TAG, "Duplicate registration not allowed for AdUnit code::" + adUnit.code);
                throw new PriceCheckException(PriceCheckException.PriceCheckError.AD_UNIT_MULTIPLE_REGISTRATION);
            } else {
                if (adUnit.getAdType().equals(AdType.BANNER) && adUnit.sizes.isEmpty()) {
                    LogUtil.logError(BidManager.TAG, "Sizes are not added to BannerAdUnit with code::" + adUnit.code);
                    throw new PriceCheckException(PriceCheckException.PriceCheckError.BANNER_AD_UNIT_NO_SIZE);
                }
                if (adUnit.getDemandSources().isEmpty()) {
                    LogUtil.logError(BidManager.TAG, "No demand source is not added to AdUnit with code::" + adUnit.code);
                    throw new PriceCheckException(PriceCheckException.PriceCheckError.AD_UNIT_NO_DEMAND_SOURCE);
                }
                BidManager.adUnits.add(adUnit);
            }
        }
        // Bids are fetched only for the units passed to this call.
        BidManager.fetchBids(applicationContext, adUnits);
    }
}
