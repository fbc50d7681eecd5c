/*
 * Banner sync bidder that passes cancel and request calls unchanged to one common Smaato bidder
 * fixed to the 320x50 banner size and AdType.Banner, which supplies all request blocking and
 * cancellation.
 */
package com.lantabex.ads.mopub.bidding

import com.smaato.sdk.ub.UBBannerSize
import com.lantabex.ads.AdType

internal class SmaatoMopubBannerSyncBidder(config: MopubBiddingConfig.Sync.Smaato) :
    MopubSyncBidder {

    val bidder =
        SmaatoMopubCommonSyncBidder(config, UBBannerSize.XX_LARGE_320x50, AdType.Banner)

    override fun cancelBidRequest(waterfallRequestId: Int) =
        bidder.cancelBidRequest(waterfallRequestId)

    override fun requestBid(
        waterfallRequestId: Int,
        localExtras: Map<String, Any>,
        listener: MopubSyncBidder.Listener
    ) {
        bidder.requestBid(waterfallRequestId, localExtras, listener)
    }
}
