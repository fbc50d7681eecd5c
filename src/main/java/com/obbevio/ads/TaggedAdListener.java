package com.obbevio.ads;

/**
 * Hears the events of one ad's life: requested, loaded or failed, opened, left for another app,
 * closed. Each does nothing here; a listener overrides those it needs.
 */
public abstract class TaggedAdListener {

    public void onAdRequested() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
