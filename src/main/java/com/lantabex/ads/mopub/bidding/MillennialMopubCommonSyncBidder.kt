/*
 * Requests one Millennial inline-ad bid at a time and reports it to a MopubSyncBidder.Listener as
 * a MopubKeyword plus a local-extras pair. requestBid creates a RequestCallback and stores it as
 * the latest one. It then initializes the SDK and sends the bid request with metadata that carries
 * the configured ad size. Each callback's active flag lets it notify its listener at most once,
 * and blocks new requests while it stays active. cancelBidRequest clears that flag only when the
 * waterfall id matches the latest request.
 */
package com.lantabex.ads.mopub.bidding

import com.millennialmedia.BidRequestErrorStatus
import com.millennialmedia.BidRequestListener
import com.millennialmedia.InlineAd
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.MillennialUtils
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.MillennialInitializer
import com.lantabex.ads.mopub.MopubKeyword

internal class MillennialMopubCommonSyncBidder(
    val config: MopubBiddingConfig.Sync.Millennial,
    val adSize: InlineAd.AdSize,
    val adType: AdType
) {
    /**
     * Built once and reused for every bid request, so the ad size set in init stays fixed for the
     * bidder's lifetime.
     */
    val inlineAdMetadata = InlineAd.InlineAdMetadata()
    /**
     * Only the most recent callback is kept: it blocks new requests while active and is the only
     * one cancellation can reach.
     */
    private var lastBidRequestCallback: RequestCallback? = null

    init {
        inlineAdMetadata.setAdSize(adSize)
    }

    /**
     * Cancelling only clears the callback's active flag, so an SDK request already sent still
     * completes but its result is dropped. Example: if the latest id is 7, cancelBidRequest(5)
     * does nothing and cancelBidRequest(7) invalidates it.
     */
    internal fun cancelBidRequest(waterfallRequestId: Int) {
        AdsLogging.logd("cancelling millennial bid request for waterfall request $waterfallRequestId.")
        if (waterfallRequestId == lastBidRequestCallback?.waterfallRequestId) {
            lastBidRequestCallback?.invalidate()
        }
    }

    internal fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        // A previous callback with no result and no cancel yet makes this call return early, and
        // the new listener is never called.
        lastBidRequestCallback?.takeIf { it.active }?.let {
            AdsLogging.logd(
                    "not requesting millennial ${adType.name} bid for waterfall request $waterfallRequestId " +
                            "because a bid request is already active for waterfall request ${lastBidRequestCallback!!.waterfallRequestId}.",
                    "com.lantabex.ads.mopub.millennial"
                )
            return
        }

        // The callback is created before init starts, so a cancel that arrives during init
        // invalidates it.
        val callback = RequestCallback(
            millennialAdUnitId = config.adUnitId,
            waterfallRequestId = waterfallRequestId,
            adType = adType,
            listener = listener
        )
        lastBidRequestCallback = callback
        MillennialInitializer.initializeSdk(
            config.appKey,
            object : MillennialInitializer.Listener {
                override fun onInitializationComplete(success: Boolean) {
                    // A failed init invalidates the callback, so it stops blocking later
                    // requestBid calls.
                    if (!success) {
                        AdsLogging.logd(
                            "not requesting millennial ${adType.name} bid for waterfall request $waterfallRequestId " +
                                    "because the sdk failed to initialize.",
                            "com.lantabex.ads.mopub.millennial"
                        )
                        callback.invalidate()
                        return
                    }
                    // A cancel that arrived during init has already cleared active, so no bid is
                    // requested.
                    if (!callback.active) {
                        return
                    }

                    // Targeting from localExtras is applied only when user data may be shared.
                    if (AdsPrivacyManager.canShareUserData()) {
                        MillennialUtils.setTargeting(localExtras)
                    }

                    InlineAd.requestBid(
                        config.adUnitId,
                        inlineAdMetadata,
                        callback
                    )
                }
            }
        )
    }

    /**
     * Receives the SDK result for one waterfall request; active is cleared before the listener
     * call, so repeated or late results are logged but not forwarded.
     */
    class RequestCallback(
        val millennialAdUnitId: String,
        val waterfallRequestId: Int,
        val adType: AdType,
        val listener: MopubSyncBidder.Listener
    ) : BidRequestListener {

        var active = true

        fun invalidate() {
            active = false
        }

        override fun onRequestFailed(bidRequestErrorStatus: BidRequestErrorStatus?) {
            AdsLogging.logd(
                "millennial ${adType.name} bid request failed for waterfall request $waterfallRequestId: " +
                        "invalidated=${!active}, ${bidRequestErrorStatus?.errorCode}, ${bidRequestErrorStatus?.description}.",
                "com.lantabex.ads.mopub.millennial"
            )

            if (active) {
                active = false
                // An empty keyword list with null extras signals that no bid is available.
                listener.onBidReceived(emptyList(), null)
            }
        }

        override fun onRequestSucceeded(bid: String?) {
            // Null or empty bids go through onRequestFailed with code 401, so they get the same
            // active check and empty result.
            if (bid.isNullOrEmpty()) {
                onRequestFailed(BidRequestErrorStatus(401, "bid received was empty."))
                return
            }

            // The bid must be a numeric price to be usable as a keyword.
            try {
                // The parsed value is discarded, and the keyword keeps the original string; "1.25"
                // passes as-is, while "abc" is reported as failed.
                bid.toFloat()
            } catch (e: NumberFormatException) {
                onRequestFailed(
                    BidRequestErrorStatus(
                        401,
                        "bid received was invalid: $bid"
                    )
                )
                return
            }

            AdsLogging.logd(
                "millennial ${adType.name} bid request received for waterfall request $waterfallRequestId: " +
                        "invalidated=${!active}, $bid.",
                "com.lantabex.ads.mopub.millennial"
            )

            if (active) {
                active = false

                // The keyword pairs the ad unit id with the raw bid string.
                val mopubKeyword = MopubKeyword(millennialAdUnitId, bid)
                // The extras pair is keyed "millennialBid" and holds the keyword together with the
                // waterfall id.
                val localExtras = "millennialBid" to MillennialBid(
                    keyword = mopubKeyword,
                    waterfallRequestId = waterfallRequestId
                )

                listener.onBidReceived(listOf(mopubKeyword), localExtras)
            }
        }
    }
}
