package com.meetme.utils.rxjava

import com.meetme.util.android.ThreadUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.plugins.RxJavaPlugins
import sns.option.Option

/** Current time in epoch millis. */
fun now(): Long = System.currentTimeMillis()

/** A failure ends the stream as if it completed. */
fun <T> Observable<T>.onErrorComplete(): Observable<T> = onErrorResumeNext(Observable.empty())

fun <T> Observable<T>.toUnit(): Observable<Unit> = map { Unit }

fun Observer<Unit>.emit() = onNext(Unit)

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun <T : Any, U : Any, R : Any> Observable<T>.combineWith(other: Observable<U>, combiner: (T, U) -> R): Observable<R> =
    Observable.combineLatest(this, other, BiFunction { t: T, u: U -> combiner(t, u) })

fun <T> Completable.andThenJust(value: T): Single<T> = andThen(Single.just(value))

/** Empty for null, else the value. */
fun <T : Any> asMaybe(value: T?): Maybe<T> = if (value == null) Maybe.empty() else Maybe.just(value)

/** Empty for null, else the value. */
fun <T : Any> T?.toObservable(): Observable<T> = if (this == null) Observable.empty() else Observable.just(this)

/** While true, the values of [source]; false otherwise. */
fun Observable<Boolean>.switchIfTrue(source: () -> Observable<Boolean>): Observable<Boolean> =
    switchMap { if (it) source() else Observable.just(false) }

/** While true, the values of [source]; nothing otherwise. */
fun <R> Observable<Boolean>.switchIfTrueOrEmpty(source: () -> Observable<R>): Observable<R> =
    switchMap { if (it) source() else Observable.empty() }

/** While true, the values of [source]; an empty option otherwise. */
fun <R> Observable<Boolean>.switchIfTrueOrElseEmptyOption(source: () -> Observable<Option<R>>): Observable<Option<R>> =
    switchMap { if (it) source() else Observable.just(Option.empty()) }

/** While defined, the values of [source] for the value; nothing otherwise. */
fun <T, R> Observable<Option<T>>.switchIfDefinedOrElseEmpty(source: (T) -> Observable<R>): Observable<R> =
    switchMap { if (it.isDefined()) source(it.get()) else Observable.empty() }

/** While defined, the values of [source] for the value; an empty option otherwise. */
fun <T, R> Observable<Option<T>>.switchIfDefinedOrElseEmptyOption(source: (T) -> Observable<Option<R>>): Observable<Option<R>> =
    switchMap { if (it.isDefined()) source(it.get()) else Observable.just(Option.empty()) }

/** A defined value is mapped to the option [mapper] gives; an empty option stays empty. */
fun <T, R> Observable<Option<T>>.mapIfDefinedOrElseEmptyOption(mapper: (T) -> Option<R>): Observable<Option<R>> =
    map { if (it.isDefined()) mapper(it.get()) else Option.empty() }

/** Hands the value to the consumer. */
fun <T> consumeLambda(value: T, consumer: (T) -> Unit) = consumer(value)

/**
 * On the main thread, fails with an error caused by [callsite]: thrown when [emitOnError], so the
 * stream ends with it, else reported to RxJavaPlugins. Off the main thread it does nothing.
 */
internal fun checkRxMainThread(callsite: Throwable, emitOnError: Boolean) {
    if (!ThreadUtils.isMainThread()) return
    val error = IllegalStateException("Subscribed on the main thread", callsite)
    if (emitOnError) throw error
    RxJavaPlugins.onError(error)
}
