/*
 * Exposes Verizon bidding for banner ads through MopubSyncBidder by passing requests and
 * cancellations straight to a VerizonMopubCommonSyncBidder.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType
import com.verizon.ads.inlineplacement.AdSize

class VerizonMopubBannerSyncBidder(config: MopubBiddingConfig.Sync.Verizon) : MopubSyncBidder {

    /**
     * The size is built from AdType.Banner's width and height, so the size requested matches the
     * ad type reported with any bid.
     */
    private val bidder = VerizonMopubCommonSyncBidder(
        config,
        AdSize(AdType.Banner.widthDpi, AdType.Banner.heightDpi),
        AdType.Banner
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
