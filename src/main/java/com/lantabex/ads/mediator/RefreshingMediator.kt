package com.lantabex.ads.mediator

import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.mediator.config.RefreshingMediatorConfig
import com.lantabex.ads.mediator.internal.RefreshStrategy
import com.lantabex.ads.utils.describeNext
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * A mediator that refreshes ads.
 *
 * Each [TmgAdRequest] is passed to the delegate [AdMediator]. Further requests are made
 * whenever the configured refresh strategy triggers.
 */
class RefreshingMediator(
    internal val delegate: AdMediator,
    configRepo: TmgAdsConfigRepository,
    internal val overrideHandler: RefreshOverrideHandler = RefreshOverrideHandler { null }
) : AdMediator {

    // Only repositories whose class simple name is not NewTmgAdsConfigRepository get the legacy
    // migration, so renaming that class changes which config schema is read.
    private val legacyBiddingConfig = configRepo::class.java.simpleName != "NewTmgAdsConfigRepository" && configRepo::class.java.simpleName != ""
    // take(1) keeps just the first config, and replay(1) lets every request reuse that one value
    // instead of reading the repository again.
    private val adsConfig = configRepo.adsConfig.map { if (legacyBiddingConfig) it.migrateToConfigV2() else it }
        .map { RefreshingMediatorConfig(it) }
        .subscribeOn(Schedulers.io())
        .take(1)
        .replay(1)
        .refCount()

    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> {
        // Each request uses one config snapshot and does not follow later config changes.
        return adsConfig.map { refreshConfigMapper(request)(it) }
            .take(1)
            .flatMap {
                val defaultIntervalStrategy = it.strategy
                val trigger = defaultIntervalStrategy.trigger
                val newRequest = request.withAssumedRefreshInterval(it.defaultInterval)
                // Create the primary requests for each refresh
                delegate.requestAd(newRequest)
                    .ofType(TmgAdResponse::class.java)
                    .concatWith(Observable.never<TmgAdResponse>())
                    .takeUntil(trigger)
                    .concatWith(trigger.startWith(Unit).switchMap { refreshAdditionalRequests(newRequest, this)(it) })
                    .map { refreshResponseMapper(this)(it) }
                    .doOnNext(refreshStrategyConsumer(defaultIntervalStrategy))
                    .map { refreshStrategyMapper(defaultIntervalStrategy)(it) }
            }
    }

    override fun initialize() = delegate.initialize()

    override fun describe() = "RefreshingMediator(dynamic config)${delegate.describeNext()}"

    // Only the delegate is released here.
    override fun destroy() {
        delegate.destroy()
    }

    companion object {
        const val TAG = "RefreshingMediator"

        /** The refresh interval (in seconds) the response asks for, if any. */
        @JvmStatic
        fun resolveRefreshCountdown(response: TmgAdResponse): Long? = response.refreshOverride
    }

    /** The refresh interval and a new strategy for one request, from its ad type's config. */
    private class RequestRefresh(val defaultInterval: Long, val strategy: RefreshStrategy)

    private fun refreshConfigMapper(request: TmgAdRequest): (RefreshingMediatorConfig) -> RequestRefresh = { config ->
        RequestRefresh(config.defaultInterval(request.adType), config.strategy(request.adType))
    }

    /** Each refresh asks the delegate again with the same request. */
    private fun refreshAdditionalRequests(request: TmgAdRequest, mediator: RefreshingMediator): (Unit) -> Observable<TmgAdResponse> = {
        mediator.delegate.requestAd(request).ofType(TmgAdResponse::class.java)
    }

    /** Applies the override handler's interval to the response. */
    private fun refreshResponseMapper(mediator: RefreshingMediator): (TmgAdResponse) -> TmgAdResponse = { response ->
        response.overrideRefreshInterval(mediator.overrideHandler.overrideRefreshInterval(response))
    }

    private fun refreshStrategyConsumer(strategy: RefreshStrategy): Consumer<TmgAdResponse> = Consumer { strategy.configure(it) }

    /** Attaches the strategy's countdown to the response. */
    private fun refreshStrategyMapper(strategy: RefreshStrategy): (TmgAdResponse) -> TmgAdResponse = { response ->
        response.withRefreshCountdown(strategy.countdown)
    }
}
