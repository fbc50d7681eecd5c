/*
 * Requests Amazon display bids for one fixed size and hands the resulting MoPub keywords to a
 * waterfall listener. The first instance registers the SDK once per process through the companion
 * flags, which every instance shares. Each bid request then re-applies the location and test-mode
 * settings, builds a DTBAdRequest with a single size and hands it to the SDK's executor. A
 * per-instance RequestCallback receives the answer, and its active flag means the listener hears
 * at most once per request, or not at all after cancelBidRequest.
 */
package com.lantabex.ads.mopub.bidding

import android.os.Handler
import android.os.HandlerThread
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DtbCommonUtils
import com.amazon.device.ads.DtbDeviceRegistration
import com.amazon.device.ads.DtbLog
import com.amazon.device.ads.DtbSharedPreferences
import com.amazon.device.ads.DtbThreadService
import com.amazon.device.ads.MRAIDPolicy
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.common.LogHelper
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.AmazonInitializationError
import com.lantabex.ads.mopub.MopubKeywordUtils
import org.json.JSONException
import org.json.JSONObject

internal class AmazonMopubCommonSyncBidder(
    val config: MopubBiddingConfig.Sync.Amazon,
    val width: Int,
    val height: Int,
    val adType: AdType
) {

    companion object {

        private const val LOG_CHANNEL_ID: String = "com.lantabex.ads.mopub.bidding.amazon"

        /**
         * Set before registration is attempted, so the one-time setup runs only for the first
         * instance, even if that setup fails.
         */
        var initialized: Boolean = false

        /**
         * Latched by a failed registration; once true, requestBid on every instance returns early
         * without calling its listener.
         */
        var initializationFailed = false

        /**
         * Null until first applied; holds the last value written to AdRegistration.e, so that
         * field is written only when the effective setting changes.
         */
        var locationEnabled: Boolean? = null

        /**
         * Null until first applied; follows the same change-only rule as locationEnabled, driven
         * by config.enableTestMode.
         */
        var testModeEnabled: Boolean? = null
    }

    init {
        if (!initialized) {
            initialized = true
            AdsLogging.logd("initializing amazon bidding sdk.", "com.lantabex.ads.mopub.bidding.amazon")
            try {
                // register the sdk once and let mopub handle mraid rendering
                val appKey = config.appKey
                val appContext = MopubBiddingManager.appContext
                if (AdRegistration.a == null) {
                    AdRegistration.a = AdRegistration(appKey, appContext)
                }
                AdRegistration.f = MRAIDPolicy.MOPUB
                DTBAdRequest.q = null
                DTBAdRequest.p = false
            } catch (ex: IllegalArgumentException) {
                initializationFailed = true
                val msg = buildString {
                    append("failed to initialize amazon bidding sdk: ")
                    append("{appKey = ").append(config.appKey).append("}, ")
                    append("{context null = ").append(MopubBiddingManager.appContext == null).append("}")
                    append(".")
                }
                AdsLogging.logd(msg, LOG_CHANNEL_ID, AmazonInitializationError("$msg - ${ex.message}", ex))
            }
            // These run even after a failed registration, so the shared location and test-mode
            // flags are seeded either way.
            checkEnablingLocation()
            checkEnablingTestMode()
            AdRegistration.a(LogHelper.isLogging())
        }
    }

    private fun checkEnablingLocation() {
        // Location needs both the config switch and user consent: config true with no consent
        // gives false.
        val enableLocation = config.enableLocation && AdsPrivacyManager.canShareUserData()
        // Compared with the shared last value, so a consent change between requests is picked up
        // on the next requestBid.
        if (locationEnabled == null || enableLocation != locationEnabled) {
            locationEnabled = enableLocation
            val msg = buildString {
                append(if (enableLocation) "enabling" else "disabling")
                append(" location for amazon bidding: ")
                append("{enabled from config = ").append(config.enableLocation).append("}, ")
                append("{consent for enabled location = ").append(AdsPrivacyManager.canShareUserData()).append("}")
            }
            AdsLogging.logd("$msg.", LOG_CHANNEL_ID)
            AdRegistration.e = enableLocation
        }
    }

    private fun checkEnablingTestMode() {
        // The value is written to AdRegistration.d and then copied into DtbLog.b.
        if (testModeEnabled == null || config.enableTestMode != testModeEnabled) {
            testModeEnabled = config.enableTestMode
            AdsLogging.logd("${if (config.enableTestMode) "enabling" else "disabling"} test mode for amazon bidding.", LOG_CHANNEL_ID)
            AdRegistration.d = config.enableTestMode
            DtbLog.b = AdRegistration.d
        }
    }

    /**
     * Per instance, so the banner and MREC bidders each track their own latest request; only this
     * request can be cancelled.
     */
    private var lastBidRequestCallback: RequestCallback? = null

    internal fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd("cancelling amazon bid request for waterfall request $waterfallRequestId.")
        // A mismatched id is a no-op. Invalidation does not stop the SDK call; it only makes the
        // callback drop the result without notifying the listener.
        if (lastBidRequestCallback != null && waterfallRequestId == lastBidRequestCallback?.waterfallRequestId) {
            lastBidRequestCallback?.invalidate()
        }
    }

    internal fun requestBid(waterfallRequestId: Int, localExtras: Map<String, Any>, listener: MopubSyncBidder.Listener) {
        if (initializationFailed) {
            AdsLogging.logd("not requesting amazon ${adType.name} bid for waterfall request $waterfallRequestId " +
                "because the sdk failed to initialize.", LOG_CHANNEL_ID)
            return
        }

        // At most one request is in flight per instance. A second call while the previous callback
        // is still active is dropped, and its listener is never called.
        lastBidRequestCallback?.let {
            if (it.active) {
                AdsLogging.logd(buildString {
                    append("not requesting amazon ").append(adType.name).append(" bid for waterfall request $waterfallRequestId")
                    append(" because a bid request is already active for waterfall request ${lastBidRequestCallback!!.waterfallRequestId}.")
                }, LOG_CHANNEL_ID)
                return
            }
        }

        // Re-evaluated on each request so that consent or config changes reach the SDK before the
        // bid is made.
        checkEnablingLocation()
        checkEnablingTestMode()

        // Stored before dispatch so cancelBidRequest can match it even if the cancel arrives
        // before any result.
        val lastBidRequestCallback = RequestCallback(waterfallRequestId, adType, listener)
        this.lastBidRequestCallback = lastBidRequestCallback

        val bidRequest = DTBAdRequest()
        val impVideoJson = JSONObject()
        try {
            // The CCPA consent string is attached to the size. A JSON failure only prints its
            // message, and the request goes ahead without it.
            impVideoJson.put("US_PRIVACY", AdsPrivacyManager.getConsentCcpa().consentString)
        } catch (e: JSONException) {
            println(e.message)
        }
        val size = DTBAdSize(width, height, com.amazon.device.ads.AdType.DISPLAY, config.adUnitId, null)
        // Either dimension equal to 9999 makes requestBid throw IllegalArgumentException to its
        // caller instead of requesting.
        if (width == 9999 || height == 9999) {
            throw IllegalArgumentException("Invalid size passed, Please use DTBInterstitialAdSize for interstitial ads.")
        }
        size.e = impVideoJson

        // set up the request with the single display size and dispatch it on the sdk's background thread
        val sizes = arrayOf<DTBAdSize?>(size)
        bidRequest.b.clear()
        DtbLog.h(bidRequest.a, "Setting 1 AdSize(s) to the ad request.")
        for (adSize in sizes) {
            if (adSize == null) {
                throw IllegalArgumentException("DTBAdSize cannot be null.")
            }
            bidRequest.b.add(adSize)
        }
        bidRequest.f = lastBidRequestCallback
        if (bidRequest.b.size <= 0) {
            throw IllegalArgumentException("Please set atleast one ad size in the request.")
        }
        if (bidRequest.i) {
            DtbLog.e(bidRequest.a,
                "This ad request object is already used for loading an ad. Please create a new instance to load the Ad.")
        } else {
            bidRequest.i = true
            if (DtbCommonUtils.e(DtbSharedPreferences.d().b())) {
                if (DtbDeviceRegistration.b == null) {
                    DtbDeviceRegistration.b = DtbDeviceRegistration()
                }
                DtbThreadService.c.a.execute { DtbDeviceRegistration.c() }
            }
            for (adSize in bidRequest.b) {
                bidRequest.e.put("${adSize.a}x${adSize.b}", adSize.d)
            }
            try {
                if (bidRequest.o == null && bidRequest.k && bidRequest.l > 0) {
                    bidRequest.o = HandlerThread("DtbHandlerThread")
                    bidRequest.o.start()
                    val looper = bidRequest.o.looper
                    bidRequest.n = Handler(looper)
                }
                DtbLog.a("Loading DTB ad.")
                // Hands bidRequest.a() to the SDK's executor; the outcome can reach the listener
                // only through RequestCallback.
                DtbThreadService.c.a.execute { bidRequest.a() }
                DtbLog.a("Dispatched the loadAd task on a background thread.")
            } catch (e: Exception) {
                DtbLog.e(bidRequest.a, "Unknown exception occured in DTB ad call.")
            }
        }
    }

    /**
     * Receives the SDK's result for one waterfall request and forwards it to the listener at most
     * once.
     */
    class RequestCallback(val waterfallRequestId: Int, val adType: AdType, val listener: MopubSyncBidder.Listener) : DTBAdCallback {

        /**
         * Cleared by the first result or by invalidate; while false, results are only logged.
         */
        var active: Boolean = true

        fun invalidate() {
            active = false
        }

        override fun onFailure(error: AdError) {
            AdsLogging.logd(buildString {
                append("amazon ").append(adType.name).append(" bid request failed for waterfall request $waterfallRequestId: ")
                append("invalidated=").append(!active).append(", ").append(error.a.name).append(".")
            }, LOG_CHANNEL_ID)
            // A failure reports an empty keyword list and a null bid pair.
            if (active) {
                active = false
                listener.onBidReceived(emptyList(), null)
            }
        }

        override fun onSuccess(response: DTBAdResponse) {
            AdsLogging.logd(buildString {
                append("amazon ").append(adType.name).append(" bid request received for waterfall request $waterfallRequestId: ")
                append("invalidated=").append(!active).append(", ").append(response.a()).append(".")
            }, LOG_CHANNEL_ID)

            if (active) {
                active = false
                DtbLog.a("API 'getMoPubKeywords' only supports banner keywords. Please refer to user guide for video keywords.")
                // build "key:value," pairs from the response's keyword map
                val moPubKeywords = StringBuilder()
                val keywordsMap = response.b()
                // Each keyword of each entry becomes one key:value pair, e.g. {k1=[a,b], k2=[c]}
                // yields "k1:a,k1:b,k2:c,". The builder stays empty when response.d is empty.
                if (response.d.size > 0) {
                    keywordsMap.entries.forEach { entry ->
                        entry.value.forEach { keyword ->
                            moPubKeywords.append(entry.key).append(":").append(keyword).append(",")
                        }
                    }
                }

                // The trailing comma is trimmed before conversion. The same list is sent directly
                // and also wrapped in an AmazonBid under the "amazonBid" key.
                val keywordsList = MopubKeywordUtils.toKeywordsList(moPubKeywords.toString().trimEnd(','))
                listener.onBidReceived(keywordsList, Pair("amazonBid", AmazonBid(keywordsList)))
            }
        }
    }
}
