/*
 * Wraps one asynchronously resolved mediator as a stream of one-item lists.
 */
package com.lantabex.ads.mediator

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class SingleMediatorSource(mediator: Single<AdMediator>) : MediatorSource {
    /**
     * Appending a never-completing Completable keeps the stream open after its single list, so
     * subscribers never see completion.
     */
    override val mediator: Observable<List<AdMediator>> = mediator.map { listOf(it) }.toObservable().concatWith(Completable.never())
}
