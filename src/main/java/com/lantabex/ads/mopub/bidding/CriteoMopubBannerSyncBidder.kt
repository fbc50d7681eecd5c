/*
 * Requests Criteo bids for a fixed 320x50 banner slot by delegating both cancellation and bid
 * requests to a private CriteoMopubCommonSyncBidder instance. The waterfall request id, extras and
 * listener are passed through unchanged.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

internal class CriteoMopubBannerSyncBidder(
    config: MopubBiddingConfig.Sync.Criteo
) : MopubSyncBidder {

    private val commonBidder = CriteoMopubCommonSyncBidder(config, 320, 50, AdType.Banner)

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
