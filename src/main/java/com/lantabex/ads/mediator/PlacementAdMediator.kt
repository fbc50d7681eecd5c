/*
 * Gates ad requests on placement settings from the ads config stream, forwarding enabled requests
 * to a delegate mediator and emitting an error otherwise. Each config emission becomes an
 * AdPlacementsConfig, first migrated to the V2 layout when the repository is treated as legacy.
 * Initialization, describe and destroy go straight to the delegate.
 */
package com.lantabex.ads.mediator

import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.mediator.config.AdPlacementConfig
import com.lantabex.ads.mediator.config.AdPlacementsConfig
import com.lantabex.ads.mediator.config.setCallbacks
import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.data.config.ConfigContainer

/**
 * [AdMediator] implementation that checks if particular placement is enabled in the ads configuration.
 * Backed by [ConfigContainer]
 */
class PlacementAdMediator(val delegate: AdMediator, configRepository: TmgAdsConfigRepository) :
    AdMediator {

    /**
     * True for any repository class except one whose simple name is NewTmgAdsConfigRepository or
     * empty, as it is for an anonymous class.
     */
    private val isLegacyConfig =
        configRepository::class.java.simpleName != "NewTmgAdsConfigRepository"
                && configRepository::class.java.simpleName != ""

    /**
     * replay(1).refCount() shares one upstream config subscription among concurrent subscribers
     * and hands the latest config to late ones; the map after it runs per subscriber.
     */
    private val placementsConfig = configRepository
        .adsConfig
        .replay(1)
        .refCount()
        .map {
            val config = if (isLegacyConfig) {
                migratePlacementConfigToV2(it).setCallbacks(TAG)
            } else {
                it
            }
            AdPlacementsConfig(config)
        }

    override fun initialize(): Completable = delegate.initialize()

    fun getInContentPlacementConfig(placementName: String): Observable<AdPlacementConfig> {
        // The lookup is redone on every config emission, and a missing placement errors the stream
        // rather than emitting nothing.
        return placementsConfig.switchMap { placementsConfig ->
            val config = placementsConfig.getInContentPlacementConfig(placementName)
            if (config != null) Observable.just(config)
            else Observable.error(Error("Can`t find inContent config for \"$placementName\""))
        }
    }

    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> {
        // distinctUntilChanged means the delegate request restarts only when the enabled flag
        // flips, and switchMap disposes the previous request or error at that point.
        return placementsConfig
            .switchMap { config -> Observable.just(config.isPlacementEnabled(request)) }
            .distinctUntilChanged()
            .switchMap { enabled ->
                if (enabled || request.extras.containsKey("tmg.x.precache.manual_prime")) {
                    // the "manual_prime" request goes through even when the placement is disabled
                    delegate.requestAd(request)
                } else {
                    Observable.error(AdPlacementDisabledError(request.adType, request.placementName))
                }
            }
    }

    override fun describe(): String {
        return delegate.describe()
    }

    override fun destroy() {
        delegate.destroy()
    }

    companion object {
        const val TAG = "PlacementAdMediator"
    }
}
