package com.lantabex.ads.mediator

import io.reactivex.Observable

/**
 * The mediator lists that the given observable emits.
 */
class ObservableMediatorSource(override val mediator: Observable<List<AdMediator>>) : MediatorSource
