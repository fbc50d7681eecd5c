/*
 * Ad unit reporting AdType.INTERSTITIAL, which is carried into each BidRequest built for it.
 */
package com.appnexus.pricecheck.core;

public class InterstitialAdUnit extends AdUnit {

    public InterstitialAdUnit(String code) {
        super(code);
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }
}
