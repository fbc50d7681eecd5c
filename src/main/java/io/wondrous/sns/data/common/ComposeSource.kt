package io.wondrous.sns.data.common

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One value made of a first [source] and the [updates] that follow it, plus the values put in by
 * [update]; [value] replays the latest to each new subscriber.
 */
class ComposeSource<T : Any>(source: Observable<T>, updates: Flowable<T>) {

    private val localUpdates = PublishSubject.create<T>()

    val value: Observable<T> = Observable.merge(source, updates.toObservable(), localUpdates)
        .replay(1)
        .autoConnect()

    fun update(newValue: T) {
        localUpdates.onNext(newValue)
    }
}
