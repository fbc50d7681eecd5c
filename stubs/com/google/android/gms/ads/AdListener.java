// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which Maven Central
// doesn't serve: the events of one ad, each doing nothing until a listener overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
