/*
 * Wraps a rewarded-ad load in an Observable and stamps each emitted response with an absolute
 * cache-expiry time. The emission time comes from SchedulerHolder.DEFAULT in milliseconds, and the
 * configured lifetime is added to it.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.ads.MaxRewardedAd
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdRewardResponse
import com.lantabex.ads.mediator.traits.withCacheExpiry

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import scheduling.SchedulerHolder

internal object RewardListenerObservable {
    fun create(
            request: TmgAdRequest,
            rewardedAd: MaxRewardedAd,
            listeners: CompositeRewardListener,
            userIdHandler: (String?) -> Unit
    ): Observable<TmgAdRewardResponse> {
        // Cache expiry in minutes, read once when the observable is created
        val cacheExpiry: Long = request.extras["x.tmg.cache.expiry"] as? Long ?: 15
        // A missing key gives 15. An Int value also gives 15, because it fails the as? Long cast.
        return Observable.create(RewardListenerOnSubscribe(request, rewardedAd, listeners, userIdHandler))
                .timestamp(TimeUnit.MILLISECONDS, SchedulerHolder.DEFAULT)
                .map { timed ->
                    val timeUnit = TimeUnit.MILLISECONDS
                    // This holds the emission timestamp, not a duration. The conversion changes
                    // nothing, because timestamp already works in milliseconds.
                    val ttl = timeUnit.convert(timed.time(), timed.unit())
                    // For example, an emission at 1,000,000 ms with the default 15 minutes gives
                    // 1,000,000 + 900,000 = 1,900,000 ms.
                    val expiry = ttl + timeUnit.convert(cacheExpiry, TimeUnit.MINUTES)
                    timed.value().withCacheExpiry(expiry)
                }
    }

}
