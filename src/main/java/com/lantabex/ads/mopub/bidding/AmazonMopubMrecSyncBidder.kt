/*
 * Requests Amazon bids for a fixed 300x250 MREC slot. Both cancellation and bid requests go
 * straight to a shared common bidder. The localExtras parameter is not passed on.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

internal class AmazonMopubMrecSyncBidder(
    val config: MopubBiddingConfig.Sync.Amazon
) : MopubSyncBidder {

    val commonBidder = AmazonMopubCommonSyncBidder(config, 300, 250, AdType.Mrec)

    override fun cancelBidRequest(waterfallRequestId: Int) {
        commonBidder.cancelBidRequest(waterfallRequestId)
    }

    override fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        commonBidder.requestBid(waterfallRequestId, localExtras, listener)
    }
}
