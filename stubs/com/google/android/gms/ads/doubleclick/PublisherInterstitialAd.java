// Stand-in for Google Mobile Ads' PublisherInterstitialAd (com.google.android.gms.ads.doubleclick),
// which Maven Central doesn't serve: an interstitial that never fills, so nothing is shown.
package com.google.android.gms.ads.doubleclick;

public final class PublisherInterstitialAd {

    private String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
    }
}
