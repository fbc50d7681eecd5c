/*
 * Ad unit reporting AdType.BANNER; initialization rejects it without sizes.
 */
package com.appnexus.pricecheck.core;

public class BannerAdUnit extends AdUnit {

    public BannerAdUnit(String code) {
        super(code);
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }
}
