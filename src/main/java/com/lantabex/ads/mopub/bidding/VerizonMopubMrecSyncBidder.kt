/*
 * Exposes Verizon bidding for medium rectangle ads through MopubSyncBidder by passing requests and
 * cancellations straight to a VerizonMopubCommonSyncBidder.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType
import com.verizon.ads.inlineplacement.AdSize

class VerizonMopubMrecSyncBidder(config: MopubBiddingConfig.Sync.Verizon) : MopubSyncBidder {

    /**
     * The size is built from AdType.Mrec's width and height, so the size requested matches the ad
     * type reported with any bid.
     */
    private val bidder = VerizonMopubCommonSyncBidder(
        config,
        AdSize(AdType.Mrec.widthDpi, AdType.Mrec.heightDpi),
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
