/*
 * Attaches Millennial medium-rectangle bids to a MoPubView just before its ad request, through a
 * bid provider built once from the app context, app key and ad unit ids.
 */
package com.lantabex.ads.mopub.bidding

import com.meetme.mopub.prebid.MillennialBidProvider
import com.millennialmedia.InlineAd
import com.mopub.mobileads.MoPubView

internal class MillennialMopubMrecAsyncBidder(
    val config: MopubBiddingConfig.Async.Millennial
) : MopubAsyncBidder {

    val bidProvider: MillennialBidProvider =
        MillennialBidProvider(
            MopubBiddingManager.appContext,
            config.appKey,
            config.adUnitIds,
            InlineAd.AdSize.MEDIUM_RECTANGLE
        )

    override fun attachBids(view: MoPubView) {
        bidProvider.onBeforeAdRequest(view.context, view)
    }
}
