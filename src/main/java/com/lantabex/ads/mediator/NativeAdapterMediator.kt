/*
 * Wraps another mediator and, for native requests carrying native ad params, drops native response
 * items that fail those params' validate check; every other request and every lifecycle call goes
 * straight to the delegate.
 */
package com.lantabex.ads.mediator

import com.lantabex.ads.AdType
import com.lantabex.ads.mediator.traits.nativeAdParams
import io.reactivex.Completable
import io.reactivex.Observable

class NativeAdapterMediator(private val delegate: AdMediator) : AdMediator {

    override fun initialize(): Completable = delegate.initialize()

    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> {
        return if (request.adType == AdType.Native) {
            val originNative = request.nativeAdParams
            if (originNative == null) {
                delegate.requestAd(request)
            } else {
                // Only TmgNativeAdResponse items are filtered, through withItems; any other
                // response type, such as an error response, passes through unchanged.
                delegate.requestAd(request)
                    .map { response ->
                        (response as? TmgNativeAdResponse)
                            ?.let { nativeResponse ->
                                nativeResponse.withItems { items -> items.filter { originNative.validate(it) } }
                            } ?: response
                    }
            }
        } else {
            delegate.requestAd(request)
        }
    }

    override fun describe(): String = delegate.describe()

    override fun destroy() {
        delegate.destroy()
    }
}
