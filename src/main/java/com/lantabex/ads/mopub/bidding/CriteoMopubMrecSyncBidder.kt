/*
 * Provides Criteo bidding for 300×250 Mrec slots by forwarding both MopubSyncBidder calls to one
 * common bidder, so all calls on this instance share its single-request state.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

class CriteoMopubMrecSyncBidder(config: MopubBiddingConfig.Sync.Criteo) : MopubSyncBidder {
    private val commonBidder = CriteoMopubCommonSyncBidder(config, 300, 250, AdType.Mrec)

    override fun cancelBidRequest(waterfallRequestId: Int) = commonBidder.cancelBidRequest(waterfallRequestId)

    override fun requestBid(waterfallRequestId: Int, localExtras: Map<String, Any>, listener: MopubSyncBidder.Listener) =
        commonBidder.requestBid(waterfallRequestId, localExtras, listener)

}
