// Stand-in for the Verizon Ads SDK's Bid (com.verizon.ads), which no reachable registry serves:
// a bid's price value. No bid request is ever answered with one here.
package com.verizon.ads;

public class Bid {

    private final String value;

    public Bid(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
