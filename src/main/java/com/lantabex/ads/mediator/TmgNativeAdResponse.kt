package com.lantabex.ads.mediator

import com.lantabex.ads.mediator.native_.TmgNativeAdBuilder

import io.reactivex.u_2

/**
 * Represents an ad ready to be assigned to a view.
 */
data class TmgNativeAdResponse internal constructor(
		val builder: TmgNativeAdBuilder,
		val events: u_2<AdEvent>,
		override val request: TmgAdRequest,
		override val extraData: Map<String, Any> = emptyMap()) : TmgAdResponse()
