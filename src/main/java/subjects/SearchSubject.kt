package subjects

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * The latest search input (query or mode), replayed to each new subscriber.
 */
class SearchSubject<T : Any> private constructor(subject: Subject<T>) : StateSubject<T>(subject) {

    constructor() : this(BehaviorSubject.create())

    companion object {
        @JvmStatic
        fun <T : Any> createDefault(value: T): SearchSubject<T> = SearchSubject(BehaviorSubject.createDefault(value))
    }
}
