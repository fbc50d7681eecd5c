package com.lantabex.ads.bidding.mediator

import com.mopub.common.privacy.AdsPrivacyManager
import com.lantabex.ads.BIDDER_VENDOR_IDS
import com.lantabex.ads.bidding.TmgAdBidder
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.addExtras
import com.lantabex.ads.mediator.addKeywords
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.utils.describeNext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Asks every mounted [TmgAdBidder] for its bid and hands the request to [delegate] with the bids'
 * keywords and extras. Bidders are waited for at most the format's `sync.timeoutMillis` in the
 * ads config (`banner.sync.timeoutMillis`, ...); a bidder that fails or is late adds nothing.
 * Where user data may not go to the bidders, none is asked.
 */
class BiddingMediator(
    private val delegate: AdMediator,
    private val repo: TmgAdsConfigRepository,
    private val plugins: PluginsRegistry = PluginsRegistry.singleton
) : AdMediator {

    override fun initialize(): Completable = delegate.initialize()

    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> =
        collectBids(request).flatMapObservable { bids ->
            delegate.requestAd(
                bids.fold(request) { req, bid -> req.addKeywords(bid.keywords).addExtras(bid.extras) }
            )
        }

    private fun collectBids(request: TmgAdRequest): Single<List<TmgAdBidder.Bid>> {
        val bidders = plugins.plugins().filterIsInstance<TmgAdBidder>()
        if (bidders.isEmpty() || !AdsPrivacyManager.canShareUserData(*BIDDER_VENDOR_IDS)) {
            return Single.just(emptyList())
        }
        val format = request.adType.name.lowercase(Locale.ROOT)
        return repo.adsConfig.firstOrError()
            .map { it.getLong("$.$format.sync.timeoutMillis") }
            .flatMap { timeoutMillis ->
                Single.merge(bidders.map { bidder ->
                    bidder.bid(request)
                        .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .onErrorReturnItem(TmgAdBidder.Bid.NONE)
                }).toList()
            }
    }

    override fun describe(): String = "BiddingMediator" + delegate.describeNext()

    override fun destroy() {
        delegate.destroy()
    }
}
