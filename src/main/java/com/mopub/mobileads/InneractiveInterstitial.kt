/*
 * Adapts an Inneractive full-screen ad spot to the CustomEventInterstitial contract.
 * loadInterstitial checks the server extras and the context, applies logging and privacy settings,
 * and replaces any earlier spot with a new one before requesting an ad. showInterstitial attaches
 * a fullscreen unit controller and a video content controller to the loaded spot and shows it. One
 * inner listener object receives request, fullscreen and video callbacks, forwards load, failure,
 * impression, click and dismissal to the stored CustomEventInterstitialListener, and only logs the
 * rest. showInterstitial depends on the spot and the Activity stored by an earlier
 * loadInterstitial, and onInvalidate releases both.
 */
package com.mopub.mobileads

import android.app.Activity
import android.content.Context
import com.fyber.inneractive.sdk.d.k
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.fyber.inneractive.sdk.external.VideoContentListener
import com.inneractive.api.ads.mediations.InneractiveHelper
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.common.LogHelper
import com.lantabex.ads.AdsLogging

class InneractiveInterstitial : CustomEventInterstitial(){

    private var interstitial: InneractiveAdSpot? = null
    private var context: Context? = null
    private var customEventListener: CustomEventInterstitialListener? = null
    /**
     * A single listener instance serves every load: it becomes the request listener of each new
     * spot and the events listener of each shown controller.
     */
    private val listener = InterstitialAdListener()


    /**
     * Only dismissal, impression, click, successful request and failed request reach
     * customEventListener; player, progress, completion, external-app, browser and error-state
     * callbacks only log.
     */
    private inner class InterstitialAdListener : InneractiveAdSpot.RequestListener, InneractiveFullscreenAdEventsListener,
        VideoContentListener {
        override fun onPlayerError() {
            AdsLogging.logd("onPlayerError", TAG, null)
        }

        override fun onCompleted() {
            AdsLogging.logd("onCompleted", TAG, null)
        }

        override fun onProgress(currentPosition: Int, duration: Int) {
            AdsLogging.logd("onProgress", TAG, null)
        }

        override fun onAdWillOpenExternalApp(p0: InneractiveAdSpot?) {
            AdsLogging.logd("onAdWillOpenExternalApp", TAG, null)
        }

        override fun onAdDismissed(p0: InneractiveAdSpot?) {
            AdsLogging.logd("onAdDismissed", TAG, null)
            customEventListener?.onInterstitialDismissed()
        }

        // The impression, not the opening of the ad, is what reports the interstitial as shown.
        override fun onAdImpression(p0: InneractiveAdSpot?) {
            AdsLogging.logd("onAdImpression", TAG, null)
            customEventListener?.onInterstitialShown()
        }

        override fun onAdWillCloseInternalBrowser(p0: InneractiveAdSpot?) {
            AdsLogging.logd("onAdWillCloseInternalBrowser", TAG, null)

        }

        override fun onAdClicked(p0: InneractiveAdSpot?) {
            AdsLogging.logd("onAdClicked", TAG, null)
            customEventListener?.onInterstitialClicked()
        }

        // Success only reports loaded; nothing is displayed until showInterstitial is called.
        override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
            AdsLogging.logd("onInneractiveSuccessfulAdRequest", TAG, null)
            customEventListener?.onInterstitialLoaded()
        }

        override fun onAdEnteredErrorState(p0: InneractiveAdSpot?, p1: InneractiveUnitController.AdDisplayError?) {
            AdsLogging.logd("onAdEnteredErrorState", TAG, null)
        }

        // Maps Inneractive codes to MoPub codes. For example, CONNECTION_TIMEOUT becomes
        // NETWORK_TIMEOUT and NO_FILL stays NO_FILL. Any other code, including null, becomes
        // SERVER_ERROR.
        override fun onInneractiveFailedAdRequest(adSpot: InneractiveAdSpot?, errorCode: InneractiveErrorCode?) {
            AdsLogging.logd("onInneractiveFailedAdRequest", TAG, null)
            when (errorCode) {
                InneractiveErrorCode.CONNECTION_ERROR -> customEventListener?.onInterstitialFailed(MoPubErrorCode.NO_CONNECTION)
                InneractiveErrorCode.CONNECTION_TIMEOUT -> customEventListener?.onInterstitialFailed(MoPubErrorCode.NETWORK_TIMEOUT)
                InneractiveErrorCode.NO_FILL -> customEventListener?.onInterstitialFailed(MoPubErrorCode.NO_FILL)
                else -> customEventListener?.onInterstitialFailed(MoPubErrorCode.SERVER_ERROR)
            }
        }
    }


    companion object {
        const val AD_UNIT_ID_KEY = "spotId"
        const val APP_KEY_KEY = "appKey"
        private const val TAG = "com.lantabex.ads.interstitial.inneractive"
    }


    /**
     * Only the presence of both keys is checked, so a key with an empty value still passes.
     */
    private fun extrasAreValid(serverExtras: Map<String, String>): Boolean {
        return serverExtras.containsKey(AD_UNIT_ID_KEY) && serverExtras.containsKey(APP_KEY_KEY)
    }

    override fun loadInterstitial(
        context: Context?,
        customEventListener: CustomEventInterstitialListener?,
        localExtras: Map<String, Any>?,
        serverExtras: Map<String, String>
    ) {
        // Extras are checked before the context, and both failures report
        // ADAPTER_CONFIGURATION_ERROR through the parameter, because the listener field is not
        // stored yet.
        if (!extrasAreValid(serverExtras)) {
            AdsLogging.logd("Tried to load interstitial but server returned: $serverExtras.", TAG, null)
            customEventListener?.onInterstitialFailed( MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        if(context !is Activity){
            AdsLogging.logd("Tried to show interstitial but context wasn't Activity.", TAG, null)
            customEventListener?.onInterstitialFailed( MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        val unitId = serverExtras[AD_UNIT_ID_KEY]
        this.context = context
        this.customEventListener = customEventListener

        // The log level is raised only while LogHelper reports logging; otherwise the SDK's
        // current level is left unchanged.
        if (LogHelper.isLogging())
            InneractiveAdManager.setLogLevel(2)

        // Initialization and the GDPR and CCPA settings are applied on every load, before the
        // request is built.
        InneractiveHelper.initialize(context, serverExtras)
        InneractiveAdManager.setGdprConsent(AdsPrivacyManager.isGdprConsentRequired())
        InneractiveAdManager.setUSPrivacyConsent(AdsPrivacyManager.getConsentCcpa().consentString)
        val request = InneractiveAdRequest(unitId)
        val controller = InneractiveFullscreenUnitController()
        // Targeting parameters from localExtras are added to the request only when user data may
        // be shared.
        if (AdsPrivacyManager.canShareUserData())
            InneractiveHelper.setRequestTargetingParams(request, localExtras)
        // The previous spot is destroyed before the field is replaced, so a repeated load does not
        // leave an older spot alive.
        interstitial?.destroy()
        interstitial = InneractiveAdSpotManager.get().createSpot()
        interstitial?.addUnitController(controller)
        interstitial?.setRequestListener(listener)
        interstitial?.requestAd(request)
    }


    override fun showInterstitial() {
        // When the spot is missing or not ready, this only logs and does not report a failure to
        // the listener.
        if (interstitial != null && interstitial?.isReady == true) {
            // If the selected controller is not an InneractiveFullscreenUnitController, the safe
            // cast yields null and the unit-controller calls below do nothing.
            val unitController = interstitial?.selectedUnitController as? InneractiveFullscreenUnitController
            unitController?.setEventsListener(listener)
            val videoContentController: k<VideoContentListener> = InneractiveFullscreenVideoContentController()
            videoContentController.setEventsListener(listener)
            unitController?.addContentController(videoContentController)
            // Relies on loadInterstitial having stored the context, which it does only after its
            // Activity check.
            unitController?.show(context as Activity)
        } else {
            AdsLogging.logd("interstitial ad is not ready yet.", TAG, null)
        }
    }

    /**
     * Destroys the spot and drops the stored context.
     */
    override fun onInvalidate() {
        interstitial?.destroy()
        interstitial = null
        context = null
    }

}
