/*
 * Wraps the callback-based sync bidder in a Single: each subscription sends one requestBid under
 * the request's waterfallRequestId, and the listener's answer becomes the Bid; a cancel uses that
 * same id.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType
import com.lantabex.ads.bidding.TmgAdBidder
import com.lantabex.ads.mediator.TmgAdRequest
import io.reactivex.Single

/**
 * Serves a [MopubSyncBidder] of one ad type as a [TmgAdBidder]; requests of other types get no
 * bid. Disposing before the bid arrives cancels the bidder's request.
 */
class RxMopubBidder(
    private val bidder: MopubSyncBidder,
    private val adType: AdType = AdType.Banner
) : TmgAdBidder {

    override fun bid(request: TmgAdRequest): Single<TmgAdBidder.Bid> {
        if (request.adType != adType) {
            return Single.just(TmgAdBidder.Bid.NONE)
        }
        return Single.create { emitter ->
            var answered = false
            // Single.create also runs this cancellable after onSuccess, so the answered flag keeps
            // a request that already answered from being cancelled.
            emitter.setCancellable {
                if (!answered) {
                    bidder.cancelBidRequest(request.waterfallRequestId)
                }
            }
            bidder.requestBid(
                waterfallRequestId = request.waterfallRequestId,
                localExtras = request.extras,
                listener = object : MopubSyncBidder.Listener {
                    override fun onBidReceived(bidKeywords: List<com.lantabex.ads.mopub.MopubKeyword>, localExtrasObject: Pair<String, Any>?) {
                        answered = true
                        // associate keeps the last value for a repeated key, so keywords a=1 then
                        // a=2 give {a=2}; a null extra gives an empty map.
                        emitter.onSuccess(
                            TmgAdBidder.Bid(
                                keywords = bidKeywords.associate { it.key to it.value },
                                extras = listOfNotNull(localExtrasObject).toMap()
                            )
                        )
                    }
                }
            )
        }
    }
}
