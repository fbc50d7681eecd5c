/*
 * Holds a reward ad ready to navigate to, with its reward event stream, request, extra data and an
 * optional destroyer.
 */
package com.lantabex.ads.mediator

import com.lantabex.ads.mediator.reward.RewardEvent

import io.reactivex.Observable

data class TmgAdRewardResponse internal constructor(
		override val nav: TmgAdResponseNavigator,
		override val events: Observable<RewardEvent>,
		override val request: TmgAdRequest,
		override val extraData: Map<String, Any> = emptyMap(),
		val destroyer: TmgAdResponseDestroyer? = null) : TmgNavAdResponse()
