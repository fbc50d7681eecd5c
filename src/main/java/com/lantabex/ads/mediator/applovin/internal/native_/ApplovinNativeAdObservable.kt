/*
 * Loads one native ad per subscription using Observable.using. A subscription creates a
 * MaxNativeAdLoader paired with its own CompositeNativeListener, and NativeListenerObservable
 * drives the load through them. When the stream ends or is disposed, the loader is destroyed and
 * the listener set is emptied.
 */
package com.lantabex.ads.mediator.applovin.internal.native_

import android.content.Context
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig
import io.reactivex.Observable

object ApplovinNativeAdObservable {

    fun create(
        config: ApplovinMediatorConfig,
        instance: AppLovinSdk,
        request: TmgAdRequest
    ): Observable<TmgAdResponse> {
        return Observable.using(
            {
                // The string from config.forRequest is passed as the ad unit id.
                createApplovinNativeAdLoader(
                    config.forRequest(request),
                    instance,
                    TmgAds.uiContext()
                )
            },
            { (nativeAdLoader, listeners) ->
                NativeListenerObservable.create(
                    request,
                    nativeAdLoader,
                    listeners
                ).switchMap {
                    // A response is emitted only after its events stream completes, and the events
                    // themselves are dropped. An error in events fails the result instead. A newer
                    // response cancels the wait on the previous one.
                    it.events.ignoreElements().andThen(Observable.just(it))
                }
            },
            { (nativeAdLoader, listeners) ->
                nativeAdLoader.destroy()
                // Clearing drops any listener still registered, so none outlives the destroyed
                // loader.
                listeners.clear()
            }
        )
    }

    private fun createApplovinNativeAdLoader(
        adUnitId: String,
        sdk: AppLovinSdk,
        context: Context
    ) = MaxNativeAdLoader(adUnitId, sdk, context) to CompositeNativeListener()
}
