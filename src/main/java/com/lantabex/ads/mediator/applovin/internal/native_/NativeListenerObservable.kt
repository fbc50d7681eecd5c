/*
 * Turns one MaxNativeAdLoader load into an Observable of TmgNativeAdResponse. On subscribe,
 * NativeListenerOnSubscribe installs the shared CompositeNativeListener on the loader, registers
 * an EmittingNativeListener in it, copies the request's extras onto the loader and starts the
 * load. The EmittingNativeListener then emits a response on success or an error on failure. Each
 * emitted response is timestamped and given a cache expiry four hours later.
 */
package com.lantabex.ads.mediator.applovin.internal.native_

import androidx.annotation.MainThread
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.AdEvent
import com.lantabex.ads.mediator.AdResponseInfo
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgNativeAdResponse
import com.lantabex.ads.mediator.applovin.ApplovinAdLoadException
import com.lantabex.ads.mediator.applovin.ApplovinMediator
import com.lantabex.ads.mediator.applovin.internal.applovinExtras
import com.lantabex.ads.mediator.applovin.internal.setCustomTargetingParameters
import com.lantabex.ads.mediator.traits.withCacheExpiry
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Predicate
import io.wondrous.sns.data.rx.RxSchedulers
import java.util.concurrent.TimeUnit

/**
 * Simple common wrapper for MaxNativeAdLoader
 */
internal object NativeListenerObservable {

    fun create(
        request: TmgAdRequest,
        loader: MaxNativeAdLoader,
        listeners: CompositeNativeListener
    ): Observable<TmgNativeAdResponse> {
        // The timestamp comes from RxSchedulers.scheduler in milliseconds, so a response
        // timestamped at 1,000 ms gets expiresAt 1,000 + 14,400,000 = 14,401,000.
        return Observable.create(NativeListenerOnSubscribe(request, loader, listeners))
            .timestamp(TimeUnit.MILLISECONDS, RxSchedulers.scheduler)
            .map {
                // Loaded ads expire four hours after they were received.
                val expiresAt = TimeUnit.MILLISECONDS.convert(it.time(), it.unit()) +
                    TimeUnit.MILLISECONDS.convert(4L, TimeUnit.HOURS)
                it.value().withCacheExpiry(expiresAt)
            }
    }

    @MainThread
    class NativeListenerOnSubscribe(
        private val request: TmgAdRequest,
        private val loader: MaxNativeAdLoader,
        private val listeners: CompositeNativeListener
    ) : ObservableOnSubscribe<TmgNativeAdResponse> {
        override fun subscribe(emitter: ObservableEmitter<TmgNativeAdResponse>) {
            // The composite is set as both the ad listener and the revenue listener before loadAd,
            // and the emitting listener added below receives this load's callbacks through it.
            loader.setNativeAdListener(listeners)
            loader.setRevenueListener(listeners)
            val emittingListener = EmittingNativeListener(request, loader, emitter, listeners)
            // Until an ad loads, disposing the subscription only unhooks the emitting listener
            // from the composite.
            emitter.setCancellable { listeners.removeListener(emittingListener) }
            listeners.addListener(emittingListener)

            // Attach Applovin-Specific extra parameters.
            for ((key, value) in request.applovinExtras) {
                loader.setLocalExtraParameter(key, value)
            }

            // Attach custom targeting parameters.
            request.setCustomTargetingParameters { key, value -> loader.setLocalExtraParameter(key, value) }

            // The load starts only after the listeners and all extra parameters are set.
            loader.loadAd()
        }
    }

    class EmittingNativeListener(
        private val request: TmgAdRequest,
        private val loader: MaxNativeAdLoader,
        private val emitter: ObservableEmitter<TmgNativeAdResponse>,
        private val listeners: CompositeNativeListener
    ) : MaxAdViewNativeCompositeListener() {

        /**
         * A failed load ends the stream with an error, and no response is emitted.
         */
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            emitter.onError(ApplovinAdLoadException("Failed loading ad for '$adUnitId': $error", error))
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
            // In RxJava, setting a new cancellable runs the previous one, so this removes the
            // emitting listener from the composite; from then on, disposal also destroys the
            // loaded ad. If the subscriber has already disposed, the new cancellable runs at once.
            emitter.setCancellable {
                loader.destroy(nativeAd)
                listeners.removeListener(this)
            }
            if (!emitter.isDisposed) {
                val response = TmgNativeAdResponse(
                    TmgApplovinNativeAdBuilder(TmgAds.uiContext(), nativeAd, loader),
                    ApplovinAdEventsObservable.create(listeners, nativeAdView, nativeAd)
                        .takeUntil(Predicate<AdEvent> { it is AdEvent.Clicked }),
                    request,
                    mapOf(
                        AdResponseInfo(
                            ApplovinMediator::class.java,
                            nativeAd.networkName,
                            nativeAd.waterfall?.latencyMillis,
                            ad = nativeAd
                        ).asPair
                    )
                )
                emitter.onNext(response)
            }
        }

        // Revenue events are not handled by this listener.
        override fun onAdRevenuePaid(nativeAd: MaxAd) {
        }
    }
}
