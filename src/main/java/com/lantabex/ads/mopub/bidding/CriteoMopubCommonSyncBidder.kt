/*
 * Fetches a Criteo bid for a fixed-size slot in a MoPub waterfall and turns it into two MoPub
 * keywords. requestBid returns early while the previous callback is still active. Otherwise it
 * initializes the Criteo SDK, passes MoPub's consent status, attaches a new RequestCallback to the
 * shared CriteoMap, and hands that map to Criteo to fill. CriteoMap's put override collects price
 * and url, then calls onBidUpdated. The callback reports to the listener at most once.
 * cancelBidRequest invalidates the callback only when the waterfall id matches, and later results
 * are then only logged.
 */
package com.lantabex.ads.mopub.bidding

import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import com.mopub.common.MoPub
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.CriteoInitializer
import com.lantabex.ads.mopub.MopubKeyword
import java.text.NumberFormat
import java.util.Locale

internal class CriteoMopubCommonSyncBidder(
    val config: MopubBiddingConfig.Sync.Criteo,
    private val width: Int,
    private val height: Int,
    val adType: AdType
) {
    companion object {
        /**
         * Keyword keys sent to MoPub; CriteoMap.put matches the same strings as literals, so both
         * places must change together.
         */
        const val ADS_MOPUB_CRITEO_CPM = "crt_cpm"
        const val ADS_MOPUB_CRITEO_URL = "crt_displayUrl"
    }

    /**
     * An empty string means the value has not arrived yet; both onBidUpdated and CriteoMap test
     * for it.
     */
    class CriteoBid(var price: String = "", var url: String = "")

    /**
     * One instance is created per started request; active is what keeps a second result or a
     * cancelled request from reaching the listener.
     */
    class RequestCallback(
        val waterfallRequestId: Int,
        val adType: AdType,
        val listener: MopubSyncBidder.Listener
    ) {
        var active: Boolean = true

        fun invalidate() {
            active = false
        }

        /**
         * A failure is reported as an empty keyword list, and only if nothing was reported or
         * invalidated before.
         */
        fun onBidFailed(error: Error?) {
            AdsLogging.logd(
                "criteo ${adType.name} bid request failed for waterfall request $waterfallRequestId: invalidated=${!active}, ${error}..",
                "com.lantabex.ads.mopub.criteo"
            )
            if (active) {
                active = false
                listener.onBidReceived(listOf(), null)
            }
        }

        fun onBidUpdated(criteoBid: CriteoBid) {
            // Either field still empty, or a price that does not parse, such as "abc", is routed
            // to onBidFailed instead.
            if (criteoBid.price == "" || criteoBid.url == "") {
                onBidFailed(Error("bid received was empty."))
                return
            }
            try {
                // Parsed only to validate; the value is parsed again below for formatting.
                criteoBid.price.toFloat()
            } catch (e: NumberFormatException) {
                onBidFailed(Error("bid received was invalid: ${criteoBid.price}"))
                return
            }
            AdsLogging.logd(
                "criteo ${adType.name} bid request received for waterfall request $waterfallRequestId: " +
                        "invalidated=${!active}, ${criteoBid.price}.",
                "com.lantabex.ads.mopub.criteo"
            )
            if (active) {
                active = false
                // Locale.ROOT fixes '.' as the decimal separator, and two fraction digits give 1.5
                // -> "1.50" and 0.123 -> "0.12"; number instances also group thousands, so 1234.5
                // -> "1,234.50".
                val cpmKeywordFormatter = NumberFormat.getNumberInstance(Locale.ROOT)
                cpmKeywordFormatter.minimumFractionDigits = 2
                cpmKeywordFormatter.maximumFractionDigits = 2
                val cpmValue =
                    cpmKeywordFormatter.format(criteoBid.price.toFloat())
                val cpm = MopubKeyword(ADS_MOPUB_CRITEO_CPM, cpmValue)
                val bidUrl = MopubKeyword(ADS_MOPUB_CRITEO_URL, criteoBid.url)
                listener.onBidReceived(listOf(cpm, bidUrl), null)
            }
        }
    }

    /**
     * Criteo receives this map as the bid target and writes keywords into it through put.
     */
    class CriteoMap : HashMap<String, String>() {
        var listener: RequestCallback? = null
        var bid = CriteoBid()

        // Collects the Criteo keywords and reports a bid once both price and url are present
        override fun put(key: String, value: String): String? {
            if (key == "crt_cpm") {
                bid.price = value
            } else if (key == "crt_displayUrl") {
                bid.url = value
            }
            // A copy is sent so that resetting bid does not change what the callback holds. The
            // reset makes the next price/url pair start from empty. super.put still stores the
            // entry in the map.
            if (bid.price.isNotEmpty() && bid.url.isNotEmpty()) {
                listener?.onBidUpdated(CriteoBid(bid.price, bid.url))
                bid = CriteoBid()
            }
            return super.put(key, value)
        }
    }

    /**
     * Both fields are reused across requests; requestBid replaces their contents on each
     * successful start.
     */
    private var criteoMap = CriteoMap()
    private var lastBidRequestCallback: RequestCallback? = null

    internal fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd(
            "cancelling criteo bid request for waterfall request $waterfallRequestId."
        )
        // Only the latest callback is tracked, so an id from an older request is ignored.
        if (lastBidRequestCallback != null && waterfallRequestId == lastBidRequestCallback!!.waterfallRequestId) {
            lastBidRequestCallback?.invalidate()
        }
    }

    internal fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        // Only one request can be in flight. Until its callback reports or is invalidated, new
        // requests are dropped without notifying their listener.
        if (lastBidRequestCallback != null && lastBidRequestCallback!!.active) {
            AdsLogging.logd(
                "not requesting criteo ${adType.name} bid for waterfall request $waterfallRequestId" +
                        " because a bid request is already active for waterfall request ${lastBidRequestCallback!!.waterfallRequestId}.",
                "com.lantabex.ads.mopub.criteo"
            )
            return
        }
        // Without an app context nothing is requested and the listener is not called.
        val context = MopubBiddingManager.appContext ?: return
        val adUnit = BannerAdUnit(config.adUnitId, AdSize(width, height))
        // if not initialized the CriteoInitializer will initialize it and then check the
        // consent is set correctly
        CriteoInitializer.initializeSdk(context, config, object : CriteoInitializer.Listener {
            override fun onInitializationComplete(success: Boolean) {
                if (!success) {
                    AdsLogging.logd(
                        "not requesting criteo ${adType.name} bid for waterfall request $waterfallRequestId " +
                                "because the sdk failed to initialize.",
                        "com.lantabex.ads.mopub.criteo"
                    )
                    return
                }
                val personalInfoManager = MoPub.getPersonalInformationManager()
                // Passes the consent enum's name, or null when MoPub has no personal information
                // manager.
                CriteoInitializer.criteo?.setMopubConsent(personalInfoManager?.personalInfoConsentStatus?.name)
                val callback = RequestCallback(
                    waterfallRequestId = waterfallRequestId,
                    adType = adType,
                    listener = listener
                )
                // The callback is attached and the map cleared before Criteo is asked, so keywords
                // written during setBidsForAdUnit reach this request's callback.
                lastBidRequestCallback = callback
                criteoMap.listener = callback
                criteoMap.clear()
                Criteo.getInstance().setBidsForAdUnit(criteoMap, adUnit)
            }
        })
    }

}
