package com.obbevio.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Builds the DFP requests and loads banners and interstitials with them.
 */
public interface DfpRequestFactory {

    PublisherAdRequest.Builder create();

    void loadAd(PublisherAdView view);

    void loadAd(Context context, PublisherInterstitialAd ad);
}
