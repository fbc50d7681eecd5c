/*
 * Builds the banner stream for one request: it turns the Nimbus callbacks from
 * BannerListenerOnSubscribe into an Observable and stamps each emitted response with a cache
 * expiry time.
 */
package com.lantabex.ads.mediator.nimbus.internal

import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.nimbus.config.NimbusMediatorConfig
import com.lantabex.ads.mediator.traits.withCacheExpiry
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal object BannerListenerObservable {
  fun create(
    request: TmgAdRequest,
    view: NimbusAdView,
    config: NimbusMediatorConfig
  ): Observable<TmgAdViewResponse> {
    // Each emitted response expires CACHE_EXPIRATION_MINUTES after the moment it was emitted.
    return Observable.create<TmgAdViewResponse>(
      BannerListenerOnSubscribe(request, view, config)
    ).timestamp().map {
      // The timestamp is converted to milliseconds whatever unit the scheduler reports, so the
      // expiry math stays in one unit; for example, a response emitted at 1,000,000 ms gets an
      // expiry of 1,000,000 + 900,000 = 1,900,000 ms.
      val posted = TimeUnit.MILLISECONDS.convert(it.time(), it.unit())
      val expiry = posted + TimeUnit.MILLISECONDS.convert(CACHE_EXPIRATION_MINUTES, TimeUnit.MINUTES)
      it.value().withCacheExpiry(expiry)
    }
  }
}
