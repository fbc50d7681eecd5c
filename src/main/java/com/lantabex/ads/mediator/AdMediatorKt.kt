@file:JvmName("AdMediatorKt")

package com.lantabex.ads.mediator

import com.lantabex.ads.AdType
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Observable

/**
 * Null when no AdMediator plugin is registered, and also when more than one is.
 */
val PluginsRegistry.adMediator: AdMediator?
    get() = plugins().filterIsInstance<AdMediator>().singleOrNull()

@Throws(AdMediatorUnavailableError::class)
fun PluginsRegistry.requireAdMediator(): AdMediator =
    try {
        // single() throws for none or several, and both cases become AdMediatorUnavailableError
        // with the original cause.
        plugins().filterIsInstance<AdMediator>().single()
    } catch (t: Throwable) {
        throw AdMediatorUnavailableError("AdMediator is not available", t)
    }

/**
 * Returns an observable of the ad view responses to [request].
 * Only view ad types and native ads may be requested this way.
 */
fun AdMediator.requestAdView(request: TmgAdRequest): Observable<TmgAdViewResponse> {
    // Other ad types fail through the returned observable rather than throwing at call time.
    return when {
        request.adType.isViewType || request.adType == AdType.Native ->
            requestAd(request)
                .map { it as TmgAdViewResponse }

        else -> Observable.error(IllegalArgumentException("Calling requestAdView with adType ${request.adType} is not permitted."))
    }
}
