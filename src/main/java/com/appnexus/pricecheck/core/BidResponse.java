/*
 * Holds one bid's price, creative URL, bidder code and extra targeting pairs, with an age limit
 * that attachTopBid checks.
 */
package com.appnexus.pricecheck.core;

import android.util.Pair;

import java.util.ArrayList;

public class BidResponse {
    public Double price;
    public String creativeUrl;
    /**
     * Five minutes: 5 × 60 × 1000 = 300000 ms, counted from timestampMs, which is set when the
     * object is created.
     */
    public long ttlMs = 5 * 60 * 1000L;
    public String bidderCode;
    public ArrayList<Pair<String, String>> targetingPairs = new ArrayList<>();
    public long timestampMs = System.currentTimeMillis();


    public BidResponse(Double price, String creativeUrl) {
        this.price = price;
        this.creativeUrl = creativeUrl;
    }

    @Override
    public String toString() {
        return "Bidder name: " + bidderCode + " | BidResponse Price: " + price;
    }
}
