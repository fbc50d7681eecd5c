package trigger

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * An Observable of triggers: each [onNext] reaches the observers subscribed at that time.
 */
class TriggerSubject : Observable<Unit>() {

    private val subject = PublishSubject.create<Unit>()

    fun onNext(value: Unit) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in Unit>) = subject.subscribe(observer)
}
