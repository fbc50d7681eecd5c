package com.appnexus.pricecheck.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * Asks one demand source for bids and answers each request through the listener. BidManager
 * creates it by reflection, so it needs a public no-argument constructor.
 */
public interface DemandSourceAdapter {
    void requestBid(Context context, BidManager.BidResponseListener listener, ArrayList<BidRequest> bidRequests);
}
