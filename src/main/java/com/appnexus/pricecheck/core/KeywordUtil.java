/*
 * Floors a bid price to a multiple of a step for the pb_ price bucket keys.
 */
package com.appnexus.pricecheck.core;

public class KeywordUtil {

    public static double floorToIncrement(float increment, double bid) {
        // Truncation toward zero floors only non-negative bids. An increment of 0 returns the bid
        // unchanged.
        if (increment != 0) {
            // example: increment = 0.05, bid = 1.01
            // return 1 / .05 == 20 * 0.05 = 1.00
            return (int) (bid / (double)increment) * increment;
        } else {
            return bid;
        }
    }

}
