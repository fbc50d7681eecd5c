package com.appnexus.pricecheck.core;

import java.util.ArrayList;

/**
 * One ad unit's request to one demand source, tagged with the unit's uuid of the round it belongs
 * to.
 */
public class BidRequest {
    public final String adUnitCode;
    public final String uuid;
    public final ArrayList<AdSize> sizes;
    public final DemandSource demandSource;
    public final AdType adType;

    public BidRequest(String adUnitCode, String uuid, ArrayList<AdSize> sizes, DemandSource demandSource, AdType adType) {
        this.adUnitCode = adUnitCode;
        this.uuid = uuid;
        this.sizes = sizes;
        this.demandSource = demandSource;
        this.adType = adType;
    }
}
