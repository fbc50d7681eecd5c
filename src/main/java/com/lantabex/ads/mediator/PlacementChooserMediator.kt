/*
 * Routes ad requests between a main and a special mediator according to per-ad-type
 * special-placement and compare-prices flags from the ads config. When both flags apply and the
 * placement has no legacy UI, it either races the two mediators and keeps whichever answers first,
 * or waits for both and serves the higher revenue; each response's callback then learns whether it
 * was served. The top-level helpers build the chooser, one of them from plain placement lists
 * turned into a JSON config. Describe, initialize and destroy reach only the main mediator, not
 * the special one.
 */
package com.lantabex.ads.mediator

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.lantabex.ads.config.ConfigUtils
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.config.internal.LegacyJsonConfigRepository
import com.lantabex.ads.mediator.config.AdPlacementsConfig
import com.lantabex.ads.mediator.config.setCallbacks
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

/**
 * Proxy call to the PlacementChooserMediator
 */
fun withSpecialPlacements(
    mediator: AdMediator,
    specialMediator: AdMediator,
    specialBannerPlacements: List<String>,
    specialMrecPlacements: List<String>,
    bannerComparePrices: Boolean? = null,
    mrecComparePrices: Boolean? = null
): AdMediator {
    // Builds a JSON tree with banner and mrec sections, each holding its specialPlacements list
    // and, only when the flag is non-null, a comparePrices value; a null flag merges an empty
    // JsonObject instead.
    val gson = Gson()

    val bannerPlacements = gson.toJsonTree(specialBannerPlacements)
    val mrecPlacements = gson.toJsonTree(specialMrecPlacements)
    val bannerConfig = ConfigUtils.mergeJsonElements(
        ConfigUtils.nestedAs(bannerPlacements, "specialPlacements"),
        bannerComparePrices?.let {
            ConfigUtils.nestedAs(JsonPrimitive(it), "comparePrices")
        } ?: JsonObject()
    )
    val mrecConfig = ConfigUtils.mergeJsonElements(
        ConfigUtils.nestedAs(mrecPlacements, "specialPlacements"),
        mrecComparePrices?.let {
            ConfigUtils.nestedAs(JsonPrimitive(it), "comparePrices")
        } ?: JsonObject()
    )

    val config = ConfigUtils.mergeJsonElements(
        ConfigUtils.nestedAs(bannerConfig, "banner"),
        ConfigUtils.nestedAs(mrecConfig, "mrec")
    )
    // Wrapping the JSON in a LegacyJsonConfigRepository makes the chooser take its legacy
    // migration path, since that class name is neither empty nor NewTmgAdsConfigRepository.
    val repository = LegacyJsonConfigRepository(config)
    return withSpecialPlacements(mediator, specialMediator, repository)
}

fun withSpecialPlacements(
    mediator: AdMediator,
    specialMediator: AdMediator,
    tmgAdsConfigRepository: TmgAdsConfigRepository
): AdMediator {
    return PlacementChooserMediator(mediator, specialMediator, tmgAdsConfigRepository)
}

class PlacementChooserMediator(
        private val delegate: AdMediator,
        private val special: AdMediator,
        configRepository: TmgAdsConfigRepository
) : AdMediator {

    companion object {
        private const val TAG = "PlacementChooser"
    }

    /**
     * Uses the same legacy detection and shared, replayed config stream as PlacementAdMediator,
     * but migrated configs get callbacks tagged with this class's TAG.
     */
    private val isLegacyConfig = configRepository.javaClass.simpleName != "NewTmgAdsConfigRepository"
            && configRepository.javaClass.simpleName != ""
    private val placementsConfig = configRepository.adsConfig
            .replay(1)
            .refCount()
            .map { config ->
                if (isLegacyConfig) {
                    AdPlacementsConfig(
                            migratePlacementConfigToV2(config).setCallbacks(TAG)
                    )
                } else {
                    AdPlacementsConfig(config)
                }
            }

    override fun describe(): String = delegate.describe()

    override fun initialize(): Completable = delegate.initialize()

    override fun destroy() = delegate.destroy()

    /**
     * Picks a route per distinct (special, comparePrices, legacyUI) triple, and switchMap cancels
     * the running request when the triple changes. Example: (true, true, false) races the two
     * mediators when the cache is reported empty and otherwise compares prices; (true, false,
     * false) goes to special; (true, true, true), or any triple with special false, goes to the
     * main mediator.
     */
    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> {
        return placementsConfig
                .switchMap { config ->
                    config.observeSpecialPlacementAndComparePricesEnabled(
                            request.adType,
                            request.placementNameObservable
                    ).map { pair ->
                        val (specialEnabled, comparePricesEnabled) = pair
                        // A null placement name is looked up as an empty string, and a missing
                        // in-content config counts as no legacy UI.
                        val legacyUIEnabled = config.getInContentPlacementConfig(
                                request.placementName.orEmpty()
                        )?.useLegacyUI ?: false
                        Triple(specialEnabled, comparePricesEnabled, legacyUIEnabled)
                    }
                }
                .distinctUntilChanged()
                .switchMap { triple ->
                    val (specialEnabled, comparePricesEnabled, isLegacyUIEnabled) = triple
                    // A null isCacheEmpty counts as false, so the price comparison is chosen.
                    val isCacheEmpty = request.isCacheEmpty == true
                    when {
                        specialEnabled && comparePricesEnabled && !isLegacyUIEnabled -> {
                            if (isCacheEmpty) {
                                returnFirstCachedAd(delegate, special, request)
                            } else {
                                comparePricesAndReturnWinner(delegate, special, request)
                            }
                        }
                        specialEnabled && !isLegacyUIEnabled -> special.requestAd(request)
                        else -> delegate.requestAd(request)
                    }
                }
    }

    private fun returnFirstCachedAd(
            delegate: AdMediator,
            special: AdMediator,
            request: TmgAdRequest
    ): Observable<out TmgAdResponse> {
        // Errors become TmgAdErrorResponse items instead of terminating the stream. An error is
        // held back while the other source may still emit, so it wins amb only when both fail,
        // or ends the stream of a source that already won.
        val racing = AtomicInteger(2)
        // Example: main fails first, the counter drops to 1 and main's stream stalls with never;
        // special then fails, the counter reaches 0 and special emits the error response, winning
        // amb.
        val toErrorResponse = { error: Throwable ->
            if (racing.decrementAndGet() > 0) Observable.never<TmgAdResponse>() else Observable.just<TmgAdResponse>(TmgAdErrorResponse(request, emptyMap(), error))
        }
        // map { it } widens each stream to TmgAdResponse so the fallback type fits. amb keeps the
        // first source to signal anything, including completion without an item, and disposes the
        // other.
        val observables = listOf(
                delegate.requestAd(request).map { it }.doAfterNext { racing.set(0) }.onErrorResumeNext(toErrorResponse),
                special.requestAd(request).map { it }.doAfterNext { racing.set(0) }.onErrorResumeNext(toErrorResponse)
        )
        // Whichever mediator emits first is used
        return Observable.amb(observables)
                .doOnNext { response -> logAdResponse(response, delegate) }
    }

    /**
     * Both mediators are requested at once, and errors become TmgAdErrorResponse items so that one
     * failure cannot end the zip. zip pairs the first item of each, so a comparison happens only
     * after both have emitted, and nothing is emitted if either completes empty.
     */
    private fun comparePricesAndReturnWinner(
            delegate: AdMediator,
            special: AdMediator,
            request: TmgAdRequest
    ): Observable<out TmgAdResponse> {
        val loggingResponseForDelegate = delegate.requestAd(request)
                .map { it as TmgAdResponse }
                .onErrorReturn { TmgAdErrorResponse(request, emptyMap(), it) }

        val loggingResponseForSpecial = special.requestAd(request)
                .map { it as TmgAdResponse }
                .onErrorReturn { TmgAdErrorResponse(request, emptyMap(), it) }

        return Observable.zip(loggingResponseForDelegate, loggingResponseForSpecial) { mainResponse, specialResponse ->
            compareAndReturnWinningResponse(delegate, special, request, mainResponse, specialResponse)
        }
    }

    /**
     * Reports the served response to its own callback with didAdWinForServing set to true, using
     * the main mediator's class as the source when the response carries none.
     */
    private fun logAdResponse(response: TmgAdResponse, delegate: AdMediator) {
        val mediatorSource = response.adResponseInfo?.sourceMediator
        val mediatorRevenue = response.adRevenue ?: 0.0
        val mediatorRevenueString = BigDecimal(mediatorRevenue).toPlainString()
        response.adResponseCallback?.callback(
            AdResponseInfo(
                sourceMediator = response.adResponseInfo?.sourceMediator ?: delegate.javaClass,
                revenue = response.adRevenue,
                responseObject = response.adResponseInfo?.responseObject,
                didAdWinForServing = true,
                winningSourceMediator = response.adResponseInfo?.winningSourceMediator
            )
        )
    }

    /**
     * Example: main revenue 0.5 against special 0.3 serves main; main 0.2 against a special error
     * with null revenue also serves main; two errors with null revenue serve special.
     */
    private fun compareAndReturnWinningResponse(
            delegate: AdMediator,
            special: AdMediator,
            request: TmgAdRequest,
            mainResponse: TmgAdResponse,
            specialResponse: TmgAdResponse
    ): TmgAdResponse {
        val mainRevenue = mainResponse.adRevenue ?: 0.0
        val specialRevenue = specialResponse.adRevenue ?: 0.0
        logComparison(mainResponse, specialResponse, mainRevenue, specialRevenue)

        // The comparison is strict, so a tie goes to the special response unless only the special
        // response is an error. A null revenue counts as 0.0, so main at 0.0 loses to special at
        // null.
        val mainWon = mainRevenue > specialRevenue ||
                (specialResponse is TmgAdErrorResponse && mainResponse !is TmgAdErrorResponse)
        // Both callbacks fire before the winner is returned, and each is told whether its own
        // response won.
        triggerCallbacks(mainResponse, specialResponse, mainWon, delegate, special)

        val winningMediator = if (mainWon) {
            mainResponse.adResponseInfo?.sourceMediator
        } else {
            specialResponse.adResponseInfo?.sourceMediator
        }
        Objects.toString(request.adType)

        return if (mainWon) mainResponse else specialResponse
    }

    private fun logComparison(
            mainResponse: TmgAdResponse,
            specialResponse: TmgAdResponse,
            mainMediatorRevenue: Double,
            specialMediatorRevenue: Double
    ) {
        val mainSource = mainResponse.adResponseInfo?.sourceMediator
        val specialSource = specialResponse.adResponseInfo?.sourceMediator
        val mainRevenueString = BigDecimal(mainMediatorRevenue).toPlainString()
        val specialRevenueString = BigDecimal(specialMediatorRevenue).toPlainString()
    }

    /**
     * Callbacks are optional per response, and a response without one is skipped.
     */
    private fun triggerCallbacks(
            mainResponse: TmgAdResponse,
            specialResponse: TmgAdResponse,
            mainMediatorBidWon: Boolean,
            delegate: AdMediator,
            special: AdMediator
    ) {
        mainResponse.adResponseCallback?.callback(createAdResponseInfo(mainResponse, delegate, mainMediatorBidWon))
        specialResponse.adResponseCallback?.callback(createAdResponseInfo(specialResponse, special, !mainMediatorBidWon))
    }

    /**
     * The source falls back to the given mediator's class when the response info or its source is
     * null; revenue is passed as it is, possibly null.
     */
    private fun createAdResponseInfo(
            response: TmgAdResponse,
            mediator: AdMediator,
            didAdWinForServing: Boolean
    ) = AdResponseInfo(
            sourceMediator = response.adResponseInfo?.sourceMediator ?: mediator.javaClass,
            responseObject = response.adResponseInfo?.responseObject,
            revenue = response.adRevenue,
            didAdWinForServing = didAdWinForServing,
            winningSourceMediator = response.adResponseInfo?.winningSourceMediator
    )
}
