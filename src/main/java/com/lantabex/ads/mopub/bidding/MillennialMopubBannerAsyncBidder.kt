/*
 * Attaches Millennial banner bids to a MoPub view by calling MillennialBidProvider, which is built
 * once per bidder from the app context and the config's app key and ad unit ids.
 */
package com.lantabex.ads.mopub.bidding

import com.meetme.mopub.prebid.MillennialBidProvider
import com.millennialmedia.InlineAd
import com.mopub.mobileads.MoPubView

class MillennialMopubBannerAsyncBidder(val config: MopubBiddingConfig.Async.Millennial) :
    MopubAsyncBidder {
    val bidProvider = MillennialBidProvider(
        MopubBiddingManager.appContext,
        config.appKey,
        config.adUnitIds,
        InlineAd.AdSize.BANNER
    )

    override fun attachBids(view: MoPubView) {
        bidProvider.onBeforeAdRequest(view.context, view)
    }
}
