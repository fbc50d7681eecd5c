package subjects

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A subject that hands everything to the Rx subject it wraps; the subclasses choose whether it
 * keeps the last value (state) or only passes values on (events).
 */
open class StateSubject<T : Any> protected constructor(private val subject: Subject<T>) : Subject<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    companion object {
        /**
         * A state that starts at value and replays the latest one to each new subscriber.
         */
        @JvmStatic
        fun <T : Any> withValue(value: T): StateSubject<T> = StateSubject(BehaviorSubject.createDefault(value))
    }
}
