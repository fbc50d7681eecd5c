/*
 * Medium-rectangle sync bidder that passes both calls unchanged to one common Millennial bidder
 * fixed to MEDIUM_RECTANGLE and AdType.Mrec, so request blocking and cancellation come from it.
 */
package com.lantabex.ads.mopub.bidding

import com.millennialmedia.InlineAd
import com.lantabex.ads.AdType

internal class MillennialMopubMrecSyncBidder(config: MopubBiddingConfig.Sync.Millennial) :
    MopubSyncBidder {

    val commonBidder =
        MillennialMopubCommonSyncBidder(config, InlineAd.AdSize.MEDIUM_RECTANGLE, AdType.Mrec)

    override fun cancelBidRequest(waterfallRequestId: Int) =
        commonBidder.cancelBidRequest(waterfallRequestId)

    override fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        commonBidder.requestBid(waterfallRequestId, localExtras, listener)
    }
}
