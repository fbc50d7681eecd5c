package com.lantabex.ads.mopub.bidding

import com.mopub.mobileads.MoPubView

/**
 * A bidder whose bids are fetched ahead of time: right before a MoPub view's ad request it puts
 * the bids it holds on the view (as keywords).
 */
interface MopubAsyncBidder {
    fun attachBids(view: MoPubView)
}
