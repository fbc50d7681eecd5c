package subjects

/**
 * A value that is always set; the latest one is replayed to each new subscriber.
 */
typealias ValueSubject<T> = StateSubject<T>
