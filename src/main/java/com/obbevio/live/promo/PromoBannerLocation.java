/*
 * Lists banner placements, each carrying the analytics location path that toString also returns.
 */
package com.obbevio.live.promo;

public enum PromoBannerLocation {
    TRENDING("/videos/trending");

    public final String mBannerLocation;

    PromoBannerLocation(String bannerLocation) {
        mBannerLocation = bannerLocation;
    }

    @Override public String toString() { return mBannerLocation; }
}
