package com.lantabex.ads.bidding

import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.plugin.AdPlugin
import io.reactivex.Single

/**
 * A bidder mounted as a plugin; its bid goes with the ad request as keywords and extras.
 */
interface TmgAdBidder : AdPlugin {

    /** This bidder's bid for [request]; [Bid.NONE] when it has none. */
    fun bid(request: TmgAdRequest): Single<Bid>

    data class Bid(
        val keywords: Map<String, String>,
        val extras: Map<String, Any>
    ) {
        companion object {
            @JvmField
            val NONE = Bid(emptyMap(), emptyMap())
        }
    }
}
