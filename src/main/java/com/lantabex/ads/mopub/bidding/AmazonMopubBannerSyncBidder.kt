/*
 * Requests Amazon bids for a fixed 320x50 banner slot. Both cancellation and bid requests go
 * straight to a shared common bidder. The localExtras parameter is not passed on.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

internal class AmazonMopubBannerSyncBidder(
    config: MopubBiddingConfig.Sync.Amazon
) : MopubSyncBidder {

    val commonBidder = AmazonMopubCommonSyncBidder(config, 320, 50, AdType.Banner)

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
