/*
 * Requests one Verizon inline-ad bid at a time and reports it to a MopubSyncBidder.Listener as a
 * MoPub keyword list plus a "verizonBid" auxiliary pair. requestBid records a RequestCallback in
 * lastBidRequestCallback, initializes the Verizon SDK, then passes that callback to
 * InlineAdFactory.requestBid. The callback's active flag is shared state: a result is delivered
 * only while it is set, and it is cleared before delivery. cancelBidRequest and init failure clear
 * it without notifying the listener, and a new request is refused while the tracked callback is
 * still active.
 */
package com.lantabex.ads.mopub.bidding

import android.app.Application
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mopub.MopubKeyword
import com.lantabex.ads.mopub.Verizon
import com.lantabex.ads.mopub.VerizonInitializer
import com.verizon.ads.Bid
import com.verizon.ads.BidRequestListener
import com.verizon.ads.ErrorInfo
import com.verizon.ads.inlineplacement.AdSize
import com.verizon.ads.inlineplacement.InlineAdFactory
import java.util.ArrayList

class VerizonMopubCommonSyncBidder(
    val config: MopubBiddingConfig.Sync.Verizon,
    private val adSize: AdSize,
    val adType: AdType
) {

    class RequestCallback(
        private val config: MopubBiddingConfig.Sync.Verizon,
        val waterfallRequestId: Int,
        private val adType: AdType,
        private val listener: MopubSyncBidder.Listener
    ) : BidRequestListener {

        /**
         * Set until a result is delivered or the callback is invalidated; while set, requestBid
         * refuses new requests.
         */
        var active = true

        /**
         * Only silences the callback; the listener is not told.
         */
        fun invalidate() {
            active = false
        }

        /**
         * An error or a missing bid value both end in an empty keyword list with null auxiliary;
         * only a valued bid yields a keyword.
         */
        override fun onComplete(bid: Bid?, error: ErrorInfo?) {
            if (error != null) {
                AdsLogging.logd("bid request callback completed with an error ${error.description} for adUnitId = ${config.adUnitId}", "com.lantabex.ads.mopub.verizon")
                if (active) {
                    active = false
                    listener.onBidReceived(emptyList(), null)
                }
                return
            }
            // Covers both a null bid and a bid without a value; past this check bid is non-null.
            if (bid?.value == null) {
                AdsLogging.logd("no bid received for adUnitId = ${config.adUnitId}", "com.lantabex.ads.mopub.verizon")
                if (active) {
                    active = false
                    listener.onBidReceived(emptyList(), null)
                }
                return
            }
            // A valued bid arriving after cancellation or an earlier delivery is dropped.
            if (!active) {
                return
            }
            AdsLogging.logd("bid request received for adUnitId = ${config.adUnitId}", "com.lantabex.ads.mopub.verizon")
            active = false
            // The keyword pairs the ad unit id with the bid value; VerizonBid keeps the raw Bid
            // alongside it.
            val mopubKeyword = MopubKeyword(config.adUnitId, bid.value)
            val verizonBid = VerizonBid(bid, mopubKeyword, waterfallRequestId, config.appKey, config.adUnitId, adType)
            val auxiliary = Pair("verizonBid", verizonBid)
            listener.onBidReceived(listOf(mopubKeyword), auxiliary)
        }
    }

    /**
     * Only the latest started request is tracked; each accepted requestBid replaces it.
     */
    private var lastBidRequestCallback: RequestCallback? = null

    internal fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd("cancelling verizon bid request for waterfall request $waterfallRequestId.", "com.lantabex.ads.mopub.verizon")
        // Cancels only if the id matches the tracked request: with request 5 tracked,
        // cancelBidRequest(4) does nothing.
        if (lastBidRequestCallback?.waterfallRequestId == waterfallRequestId) {
            lastBidRequestCallback?.invalidate()
        }
    }

    internal fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        // The early return leaves the listener uncalled for the refused request.
        if (lastBidRequestCallback?.active == true) {
            AdsLogging.logd("not requesting verizon ${adType.name} bid for waterfall request $waterfallRequestId " +
                "because a bid request is already active for waterfall request ${lastBidRequestCallback?.waterfallRequestId}.",
                "com.lantabex.ads.mopub.verizon"
            )
            return
        }
        // Without an app context, it returns silently, the listener is not called and the tracked
        // callback stays as it was.
        val context = MopubBiddingManager.appContext ?: return

        // The bid API takes a list of sizes; only the configured size is offered.
        val adSizeList = ArrayList<AdSize>()
        adSizeList.add(adSize)

        val app = context.applicationContext as Application
        val callback = RequestCallback(config, waterfallRequestId, adType, listener)
        // Tracked before init starts, so cancelBidRequest can reach it however soon the SDK
        // answers.
        lastBidRequestCallback = callback
        VerizonInitializer.initializeSdk(app, TmgAds.activityWrapper.get(),
            config.appKey, object : VerizonInitializer.InitStateListener {
            override fun onInitializationComplete(success: Boolean) {
                // On init failure the listener is not called and this request's callback is
                // invalidated.
                if (!success) {
                    callback.invalidate()
                    AdsLogging.logd("not requesting verizon ${adType.name} bid for waterfall request $waterfallRequestId " +
                        "because the sdk failed to initialize.",
                        "com.lantabex.ads.mopub.verizon"
                    )
                    return
                }

                // Covers a cancellation that arrived while the SDK was initializing, so no bid is
                // requested for it.
                if (!callback.active) {
                    return
                }

                InlineAdFactory.requestBid(context, config.adUnitId, adSizeList,
                    Verizon.setRequestMetadata(localExtras), callback)
            }
        })

    }
}
