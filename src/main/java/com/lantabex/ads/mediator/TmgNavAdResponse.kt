/*
 * Sealed base for responses that are opened through a navigator and emit reward events.
 */
package com.lantabex.ads.mediator

import com.lantabex.ads.mediator.reward.RewardEvent

import io.reactivex.Observable

sealed class TmgNavAdResponse : TmgAdResponse() {
    abstract val nav: TmgAdResponseNavigator
    abstract val events: Observable<RewardEvent>
}
