/*
 * Adapts the Smaato interstitial SDK to MoPub's custom-event interstitial contract.
 * loadInterstitial checks the server extras, keeps the MoPub listener and the Activity, then
 * starts an SDK load with an inner EventListener. That listener stores the loaded ad and forwards
 * SDK events to the MoPub listener. showInterstitial presents only a stored ad that reports itself
 * available, using the Activity captured at load time, so a load must come first; onInvalidate
 * drops the ad and listener.
 */
package com.mopub.mobileads

import android.app.Activity
import android.content.Context
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.Interstitial
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.interstitial.InterstitialError
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.adapters.SmaatoHelper

class SmaatoInterstitial : CustomEventInterstitial() {
    private var listener: EventListener? = null
    private var interstitial: InterstitialAd? = null
    private var activity: Activity? = null
    private var customEventListener: CustomEventInterstitialListener? = null

    /**
     * This checks only that both keys are present, so a key mapped to an empty string still
     * passes.
     */
    private fun extrasAreValid(serverExtras: Map<String, String>): Boolean {
        return serverExtras.containsKey(AD_UNIT_ID_KEY) && serverExtras.containsKey(APP_KEY_KEY)
    }

    override fun loadInterstitial(
            context: Context,
            customEventInterstitialListener: CustomEventInterstitialListener,
            localExtras: Map<String, Any>,
            serverExtras: Map<String, String>
    ) {
        // The listener is stored before validation so that every failure below can be reported
        // through it.
        this@SmaatoInterstitial.customEventListener = customEventInterstitialListener

        if (extrasAreValid(serverExtras)) {
            val adspace = serverExtras[AD_UNIT_ID_KEY] ?: ""
            val publisher = serverExtras[APP_KEY_KEY] ?: ""

            // The Activity is required because showAd later needs one; any other context fails the
            // load with UNSPECIFIED before any SDK call is made.
            if (context is Activity) {
                this.activity = context
            } else {
                AdsLogging.logd("Tried to show interstitial but context wasn't Activity.", TAG, null)
                customEventListener?.onInterstitialFailed(MoPubErrorCode.UNSPECIFIED)
                return
            }

            SmaatoHelper.init(context.application, publisher)
            SmaatoHelper.updateUserInfo(localExtras)
            listener = InterstitialAdListener()

            // The SDK reports back asynchronously through this listener, which also sets the
            // interstitial field that showInterstitial reads.
            listener?.let { Interstitial.loadAd(adspace, it) }
        } else {
            // This is reached when either the adspace_id or the publisher_id extra is missing.
            customEventListener?.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
        }
    }

    override fun onInvalidate() {
        interstitial = null
        this.listener = null
    }

    override fun showInterstitial() {
        // The safe call yields null when nothing has loaded yet, and null is not equal to true, so
        // that case is logged.
        if (interstitial?.isAvailableForPresentation == true) {
            // If no Activity was captured, nothing is shown and nothing is logged.
            activity?.let { interstitial?.showAd(it) }
        } else {
            AdsLogging.logd("Tried to show interstitial before load", TAG, null)
        }
    }

    /**
     * This is an inner class so it can write the outer interstitial field and reach
     * customEventListener.
     */
    private inner class InterstitialAdListener : EventListener {

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            interstitial = interstitialAd
            AdsLogging.logd("onAdLoaded", TAG, null)
            customEventListener?.onInterstitialLoaded()
        }

        override fun onAdFailedToLoad(interstitialRequestError: InterstitialRequestError) {
            AdsLogging.logd("onAdFailedToLoad", TAG, null)
            customEventListener?.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL)
        }

        override fun onAdError(interstitialAd: InterstitialAd, interstitialError: InterstitialError) {
            AdsLogging.logd("onAdError", TAG, null)
            // Request errors and ad errors both map to NETWORK_NO_FILL.
            customEventListener?.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL)
        }

        /**
         * Expiry only logs; the stored ad is kept, and showInterstitial checks
         * isAvailableForPresentation before showing it.
         */
        override fun onAdTTLExpired(interstitialAd: InterstitialAd) {
            AdsLogging.logd("onAdTTLExpired", TAG, null)
        }

        override fun onAdImpression(interstitialAd: InterstitialAd) {
            AdsLogging.logd("onAdImpression", TAG, null)
            customEventListener?.onInterstitialImpression()
        }

        override fun onAdOpened(interstitialAd: InterstitialAd) {
            AdsLogging.logd("onAdOpened", TAG, null)
            customEventListener?.onInterstitialShown()
        }

        override fun onAdClicked(interstitialAd: InterstitialAd) {
            AdsLogging.logd("onAdClicked", TAG, null)
            customEventListener?.onInterstitialClicked()
        }

        override fun onAdClosed(interstitialAd: InterstitialAd) {
            AdsLogging.logd("onAdClosed", TAG, null)
            customEventListener?.onInterstitialDismissed()
        }
    }

    companion object {
        const val TAG = "com.lantabex.ads.interstitial.smaato"
        /**
         * These are the server-extra keys read by extrasAreValid and loadInterstitial.
         */
        const val AD_UNIT_ID_KEY = "adspace_id"
        const val APP_KEY_KEY = "publisher_id"
    }
}
