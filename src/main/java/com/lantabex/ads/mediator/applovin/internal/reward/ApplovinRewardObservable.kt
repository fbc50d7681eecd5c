/*
 * Builds a shared, cached stream of reward responses for one AppLovin rewarded ad unit. Each
 * connection creates a MaxRewardedAd with its own composite listener, passes both to
 * RewardListenerObservable, and clears that listener when disposed.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import android.annotation.SuppressLint
import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdRewardResponse
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.RxSchedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

internal object ApplovinRewardObservable {

    @SuppressLint("CheckResult")
    fun create(
        config: ApplovinMediatorConfig,
        instance: AppLovinSdk,
        request: TmgAdRequest
    ): Observable<TmgAdRewardResponse> {
        // Only a Long extra is used; an absent value or an Int value falls back to 15 minutes.
        val expiryMin = request.extras["x.tmg.cache.expiry"] as? Long ?: 15
        val rewardedAdSupplier = Callable {
            val activity = TmgAds.uiContext() as Activity
            createRewardedAd(config.forRequest(request), instance, activity)
        }

        val observableFactory = Function<Pair<MaxRewardedAd, CompositeRewardListener>, ObservableSource<TmgAdRewardResponse>> { (ad, listeners) ->
            RewardListenerObservable.create(request, ad, listeners) { userId: String? ->
                instance.userIdentifier = userId
            }.switchMap {
                // Each response is emitted only after its event stream completes; a newer response
                // from upstream cancels the wait on the older one.
                it.events.ignoreElements().andThen(Observable.just(it))
            }
        }

        // After the last subscriber leaves, the connection is kept for expiryMin minutes (15 by
        // default), so a resubscribe within that window reuses the same ad and cached response.
        return Observable.using(
            rewardedAdSupplier,
            observableFactory,
            Consumer<Pair<MaxRewardedAd, CompositeRewardListener>> { (_, listeners) -> listeners.clear() }
        ).replay(1).refCount(1, expiryMin, TimeUnit.MINUTES, RxSchedulers.io)
    }

    private fun createRewardedAd(
        adUnitId: String,
        instance: AppLovinSdk,
        activity: Activity
    ): Pair<MaxRewardedAd, CompositeRewardListener> =
        Pair(MaxRewardedAd.getInstance(adUnitId, instance, activity), CompositeRewardListener().withLogging())

}
