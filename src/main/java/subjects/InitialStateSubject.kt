package subjects

import io.reactivex.subjects.BehaviorSubject

/**
 * A state with no value yet; once set, the latest value is replayed to each new subscriber.
 */
class InitialStateSubject<T : Any> : StateSubject<T>(BehaviorSubject.create())
