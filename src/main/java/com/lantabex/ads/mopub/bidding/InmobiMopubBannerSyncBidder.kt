/*
 * Provides InMobi bidding for 320×50 banners by forwarding both MopubSyncBidder calls to one
 * InmobiMopubCommonSyncBidder created with those dimensions.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

internal class InmobiMopubBannerSyncBidder(config: MopubBiddingConfig.Sync.Inmobi) : MopubSyncBidder {
    val commonBidder = InmobiMopubCommonSyncBidder(config, 320, 50, AdType.Banner)

    override fun cancelBidRequest(waterfallRequestId: Int) = commonBidder.cancelBidRequest(waterfallRequestId)

    override fun requestBid(waterfallRequestId: Int, localExtras: Map<String, Any>, listener: MopubSyncBidder.Listener) = commonBidder.requestBid(waterfallRequestId, localExtras, listener)
}
