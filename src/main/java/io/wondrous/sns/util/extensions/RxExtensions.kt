/*
 * RxJava 2 helpers that run a callback right after subscription or act only on the first emitted
 * item, plus placeholder sources that fail with NotImplementedError.
 */
package io.wondrous.sns.util.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

fun <T> Flowable<T>.doAfterSubscribe(
    afterSubscribe: () -> Unit
): Flowable<T> {
    return this.mergeWith(Flowable.empty<T>().doOnComplete(afterSubscribe))
}

fun <T> Single<T>.doAfterSubscribe(
    afterSubscribe: () -> Unit
): Single<T> {
    // Converting to Maybe lets an empty source that completes at once be merged in. The merged
    // Flowable carries only the upstream value, which singleOrError turns back into a Single.
    return toMaybe()
        .mergeWith(Maybe.empty<T>().doOnComplete(afterSubscribe))
        .singleOrError()
}

// The merged empty source completes as soon as it is subscribed, so the callback runs right after subscription.
fun <T> Observable<T>.doAfterSubscribe(
    afterSubscribe: () -> Unit
): Observable<T> {
    return this.mergeWith(
        Observable.empty<T>()
            .doOnComplete(afterSubscribe)
    )
}

fun <T> Observable<T>.doOnFirst(
    consumer: (T) -> Unit
): Observable<T> {
    // The flag is made once per call, not per subscriber, so a second subscription never reaches
    // the consumer. compareAndSet limits the consumer to a single call across threads.
    val once = AtomicBoolean(false)
    return doAfterNext {
        if (once.compareAndSet(false, true)) {
            consumer(it)
        }
    }
}

/**
 * These placeholders fail each subscriber with NotImplementedError rather than throwing when
 * called.
 */
fun todoCompletable(): Completable =
    Completable.error(NotImplementedError("Not implemented"))

fun <T> todoSingle(): Single<T> =
    Single.error(NotImplementedError("Not implemented"))

fun <T> todoFlowable(): Flowable<T> =
    Flowable.error(NotImplementedError("Not implemented"))

fun <T> todoObservable(): Observable<T> =
    Observable.error<T>(NotImplementedError("Not implemented"))

/**
 * Completable.complete finishes as soon as it is subscribed, so the callback runs right after
 * subscription.
 */
fun Completable.doAfterSubscribe(afterSubscribe: () -> Unit): Completable =
    this.mergeWith(Completable.complete().doOnComplete(afterSubscribe))
