package com.appnexus.pricecheck.core;

/**
 * A bidder an ad unit asks for bids: the class of its adapter, which BidManager creates by
 * reflection, and the code its bids carry.
 */
public class DemandSource {
    private final String adapterClassName;
    private final String bidderCode;

    public DemandSource(String adapterClassName, String bidderCode) {
        this.adapterClassName = adapterClassName;
        this.bidderCode = bidderCode;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getBidderCode() {
        return bidderCode;
    }
}
