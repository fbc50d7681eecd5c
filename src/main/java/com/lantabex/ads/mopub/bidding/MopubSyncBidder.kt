package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.mopub.MopubKeyword

/**
 * A bidder asked for its bid before a MoPub waterfall request; it answers through [Listener].
 */
interface MopubSyncBidder {

    fun requestBid(waterfallRequestId: Int, localExtras: Map<String, Any>, listener: Listener)

    /** The request's answer is no longer wanted. */
    fun cancelBidRequest(waterfallRequestId: Int)

    interface Listener {
        /**
         * The keywords to put on the ad request (empty when there is no bid), and an extra to put
         * in its local extras.
         */
        fun onBidReceived(bidKeywords: List<MopubKeyword>, localExtrasObject: Pair<String, Any>?)
    }
}
