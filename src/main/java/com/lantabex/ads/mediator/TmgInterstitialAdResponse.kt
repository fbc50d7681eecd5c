package com.lantabex.ads.mediator

import io.reactivex.u_2

/**
 * Represents an interstitial ad ready to be navigated to.
 */
data class TmgInterstitialAdResponse internal constructor(
		val nav: TmgAdResponseNavigator,
		val events: u_2<AdEvent>,
		override val request: TmgAdRequest,
		override val extraData: Map<String, Any> = emptyMap()) : TmgAdResponse()
