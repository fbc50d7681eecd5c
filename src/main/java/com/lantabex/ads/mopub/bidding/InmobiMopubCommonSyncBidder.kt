/*
 * Requests an InMobi audience bid for one MoPub waterfall request and reports the result to a
 * sync-bidder listener as MoPub keywords. requestBid creates a RequestCallback and stores it as
 * the latest one. It then initializes the InMobi SDK. After a successful init it sets targeting,
 * if user data may be shared, and creates a bid token that reports to that callback. The
 * callback's active flag is the shared state: cancelBidRequest, a failed init and the first bid
 * result each clear it. A new request is refused while the latest callback is still active.
 */
package com.lantabex.ads.mopub.bidding

import com.inmobi.plugin.mopub.IMAudienceBidder
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.InMobiHelper
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.InmobiInitializer
import com.lantabex.ads.mopub.MopubKeyword
import java.text.NumberFormat
import java.util.Locale

private const val INMOBI_DEBUG_TAG = "com.lantabex.ads.mopub.inmobi"

internal class InmobiMopubCommonSyncBidder(
    val config: MopubBiddingConfig.Sync.Inmobi,
    val width: Int,
    val height: Int,
    val adType: AdType
) {
    /**
     * Used with a safe call below, so a null instance means no bid token is created for the
     * request.
     */
    private val inmobiAudienceBidder = IMAudienceBidder.getInstance()

    /**
     * Replaced after each successful init, so it holds the token of the most recent request.
     */
    private var bidToken: IMAudienceBidder.BidToken? = null
    /**
     * Read by requestBid to refuse overlapping requests, and by cancelBidRequest to match a
     * waterfall id.
     */
    private var lastBidRequestCallback : RequestCallback? = null

    internal fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd("cancelling inmobi bid request for waterfall request $waterfallRequestId.")
        // Only the latest callback can be cancelled, and only when its waterfall id matches; a
        // cancel for any other id does nothing.
        if (waterfallRequestId == lastBidRequestCallback?.waterfallRequestId) {
            lastBidRequestCallback?.invalidate()
        }
    }

    internal fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        // only one bid request may be in flight at a time
        val activeCallback = lastBidRequestCallback?.takeIf { it.active }
        if (activeCallback != null) {
            AdsLogging.logd(
                "not requesting inmobi ${adType.name} bid for waterfall request $waterfallRequestId " +
                        "because a bid request is already active for waterfall request ${activeCallback.waterfallRequestId}.",
                INMOBI_DEBUG_TAG
            )
            return
        }

        // Without an app context this returns before a callback is stored, so the listener is
        // never called and no earlier callback is replaced.
        val appContext = MopubBiddingManager.appContext ?: return
        // The callback is created before init starts, so a cancel that arrives during init
        // invalidates it.
        val callback = RequestCallback(
            config.adUnitId, waterfallRequestId,
            adType, config.appKey, listener
        ).also {
            lastBidRequestCallback = it
        }
        InmobiInitializer.initializeSdk(
            appContext,
            config.appKey,
            config.adUnitId,
            object : InmobiInitializer.Listener {
                override fun onInitializationComplete(success: Boolean) {
                    if (!success) {
                        AdsLogging.logd(
                            "not requesting inmobi ${adType.name} bid for waterfall request $waterfallRequestId " +
                                    "because the sdk failed to initialize.",
                            INMOBI_DEBUG_TAG
                        )
                        // Clearing active lets the next requestBid proceed; the listener gets no
                        // call for a failed init.
                        callback.invalidate()
                        return
                    }
                    // A cancel that arrived during init has cleared active, so no targeting is set
                    // and no bid token is created.
                    if (!callback.active) {
                        return
                    }
                    if (AdsPrivacyManager.canShareUserData()) {
                        InMobiHelper.setupTargeting(localExtras)
                    }
                    bidToken = inmobiAudienceBidder?.createBidToken(
                        appContext,
                        config.adUnitId, width, height, callback
                    )
                    bidToken?.updateBid()
                }
            }
        )
    }

    internal class RequestCallback(
        val inmobiAdUnitId: String,
        val waterfallRequestId: Int,
        val adType: AdType,
        val appKey: String,
        val listener: MopubSyncBidder.Listener
    ) : IMAudienceBidder.IMAudienceBidderBannerKeywordListener {
        /**
         * True until invalidate runs or the first bid result is handled; it gates listener calls
         * and overlapping requests.
         */
        var active : Boolean = true

        override fun onBidReceived(bid: IMAudienceBidder.IMABBidResponse?) {
            // A null bid or price goes down the failure path, so the listener gets an empty
            // keyword list if the callback is still active.
            if (bid == null || bid.price == null) {
                onBidFailed(Error("bid received was empty."))
                return
            }
            try {
                // The price is parsed here only to check it; a non-numeric price is reported as a
                // failure.
                bid.price.toDouble()
            } catch (ex: NumberFormatException) {
                onBidFailed(Error("bid received was invalid: $bid"))
                return
            }
            AdsLogging.logd(
                "inmobi ${adType.name} bid request received for waterfall " +
                        "request $waterfallRequestId: invalidated=${!active}, $bid.",
                INMOBI_DEBUG_TAG
            )
            if (!active) {
                return
            }
            // Cleared before the listener is notified, so any later result for this callback is
            // ignored.
            active = false
            // Locale.ROOT keeps a dot as the decimal separator on every device, and two fraction
            // digits are forced, so "1.5" becomes "1.50" and "1234.5" becomes "1,234.50" because
            // grouping is on.
            val formatter = NumberFormat.getNumberInstance(Locale.ROOT)
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2
            val keyword = MopubKeyword(inmobiAdUnitId, formatter.format(bid.price.toDouble()))
            listener.onBidReceived(listOf(keyword), Pair("inmobiBid", InmobiBid(keyword, waterfallRequestId, appKey, inmobiAdUnitId)))
        }

        override fun onBidFailed(error: Error?) {
            AdsLogging.logd(
                "inmobi ${adType.name} bid request failed for waterfall request " +
                        "$waterfallRequestId: invalidated=${!active}, $error..",
                INMOBI_DEBUG_TAG
            )
            if (!active) {
                return
            }
            active = false
            // A failure still notifies the listener, with an empty keyword list and no extra pair.
            listener.onBidReceived(emptyList(), null)
        }

        fun invalidate() {
            active = false
        }
    }
}
