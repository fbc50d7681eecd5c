package com.lantabex.ads.mediator

import io.reactivex.Observable

/**
 * Supplies the mediators to request ads from; each emission is the current list.
 */
interface MediatorSource {
    val mediator: Observable<List<AdMediator>>
}
