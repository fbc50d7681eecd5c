package com.lantabex.ads.mediator

import io.reactivex.Observable

/**
 * Represents an interstitial ad ready to be navigated to.
 */
data class TmgInterstitialAdResponse internal constructor(
		val nav: TmgAdResponseNavigator,
		val events: Observable<AdEvent>,
		override val request: TmgAdRequest,
		override val extraData: Map<String, Any> = emptyMap()) : TmgAdResponse()
