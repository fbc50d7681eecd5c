package com.lantabex.ads.mediator

import com.lantabex.ads.AdType
import com.lantabex.ads.mediator.native_.TmgNativeAdParams
import io.reactivex.Observable

/**
 * One request for an ad, handed down the mediator chain. Each change makes a copy.
 */
data class TmgAdRequest(
    val adType: AdType,
    val extras: Map<String, Any> = emptyMap(),
    val placementName: String? = null,
    val adUnitId: String? = null,
    val keywords: Map<String, String> = emptyMap(),
    val waterfallRequestId: Int = 0,
    val nativeAdParams: TmgNativeAdParams? = null,
    val placementNameObservable: Observable<String>? = null,
    val isCacheEmpty: Boolean? = null
)
