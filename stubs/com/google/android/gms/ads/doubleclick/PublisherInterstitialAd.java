// Stand-in for Google Mobile Ads' PublisherInterstitialAd (com.google.android.gms.ads.doubleclick),
// which Maven Central doesn't serve. It reaches no ad server: a load with an ad unit id fills a
// placeholder ad and tells the listener it loaded (one without fails, no fill); showing it puts a
// dark view with the word "Ad" over the activity it was made with and tells the listener it opened;
// a tap on it reports the click (leaving the application) and closes it.
package com.google.android.gms.ads.doubleclick;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;

import placeholder.PlaceholderAd;

public final class PublisherInterstitialAd {

    /** The SDK's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        loaded = !TextUtils.isEmpty(adUnitId);
        if (adListener == null) {
            return;
        }
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad over the activity; an ad is shown once. */
    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            return;
        }
        loaded = false;
        PlaceholderAd.showOver((Activity) context, () -> {
            if (adListener != null) {
                adListener.onAdLeftApplication();
                adListener.onAdClosed();
            }
        });
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
