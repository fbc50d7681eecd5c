package com.lantabex.ads.mediator

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A mediator source that always provides the given [AdMediator].
 */
class StaticMediatorSource(mediator: AdMediator) : MediatorSource {
    /**
     * Every subscriber receives this same list at once, and the stream never completes.
     */
    override val mediator: Observable<List<AdMediator>> = BehaviorSubject.createDefault(listOf(mediator))
}
