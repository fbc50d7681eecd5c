/*
 * Adapts InmobiMopubCommonSyncBidder, fixed at 300x250 and AdType.Mrec, to the MopubSyncBidder
 * interface, passing cancel and bid requests through unchanged.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

internal class InmobiMopubMrecSyncBidder(config: MopubBiddingConfig.Sync.Inmobi) : MopubSyncBidder {
    val commonBidder = InmobiMopubCommonSyncBidder(config, 300, 250, AdType.Mrec)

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
