/*
 * Lets an implementer override only the MoPub interstitial callbacks it cares about. All five
 * callbacks get empty default bodies here.
 */
package com.lantabex.ads.mopub

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

/**
 * A MoPub interstitial listener whose callbacks do nothing unless overridden.
 */
interface MopubInterstitialListener : MoPubInterstitial.InterstitialAdListener {
    /**
     * Each parameter is typed nullable, so any override has to cope with a null interstitial or
     * error code.
     */
    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {}
    override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {}
    override fun onInterstitialShown(interstitial: MoPubInterstitial?) {}
    override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {}
    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {}
}
