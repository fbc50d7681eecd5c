/*
 * Adapts MillennialMopubCommonSyncBidder, configured with InlineAd banner size and AdType.Banner,
 * to the MopubSyncBidder interface; cancelBidRequest and requestBid pass their arguments to that
 * shared instance unchanged.
 */
package com.lantabex.ads.mopub.bidding

import com.millennialmedia.InlineAd
import com.lantabex.ads.AdType

class MillennialMopubBannerSyncBidder(config: MopubBiddingConfig.Sync.Millennial) : MopubSyncBidder {
    internal val commonBidder = MillennialMopubCommonSyncBidder(
        config, InlineAd.AdSize.BANNER, AdType.Banner
    )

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
