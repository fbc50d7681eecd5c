package com.lantabex.ads.mediator

import com.lantabex.ads.mediator.native_.TmgNativeAdBuilder

import io.reactivex.Observable

/**
 * Represents an ad ready to be assigned to a view.
 */
data class TmgNativeAdResponse internal constructor(
		val builder: TmgNativeAdBuilder,
		val events: Observable<AdEvent>,
		override val request: TmgAdRequest,
		override val extraData: Map<String, Any> = emptyMap()) : TmgAdResponse()
