/*
 * The two ad formats a bid request can name.
 */
package com.appnexus.pricecheck.core;

public enum AdType {
    BANNER,
    INTERSTITIAL
}
