/*
 * Adapts the shared Smaato sync bidder to MopubSyncBidder for 300x250 medium rectangle ads,
 * passing each bid request and cancellation through unchanged with the same waterfall request id.
 */
package com.lantabex.ads.mopub.bidding

import com.smaato.sdk.ub.UBBannerSize
import com.lantabex.ads.AdType

internal class SmaatoMopubMrecSyncBidder(config: MopubBiddingConfig.Sync.Smaato) : MopubSyncBidder {

    val bidder = SmaatoMopubCommonSyncBidder(
        config,
        UBBannerSize.MEDIUM_RECTANGLE_300x250,
        AdType.Mrec
    )

    override fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        bidder.requestBid(waterfallRequestId, localExtras, listener)
    }

    override fun cancelBidRequest(waterfallRequestId: Int) {
        bidder.cancelBidRequest(waterfallRequestId)
    }
}
