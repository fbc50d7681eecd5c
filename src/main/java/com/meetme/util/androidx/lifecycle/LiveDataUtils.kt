/*
 * Bridges Android LiveData and RxJava 2 streams in both directions, and adds helpers that observe
 * LiveData once, only for non-null values, or from another thread. Rx sources mostly become
 * LiveData through Flowable.toLiveDataStream, a LiveData that subscribes when it gains active
 * observers, cancels when it loses them, and sets values on the main thread. The observe and
 * observeOnce extensions on Rx types wrap that LiveData and register through observeFromMain or
 * observeOnceFromMain. The deprecated toLiveData variants use the publisher conversion from the
 * lifecycle library instead. LiveData becomes an Observable either through a lifecycle-bound
 * publisher or through an observeForever observer.
 */
@file:JvmName("LiveDataUtils")

package com.meetme.util.androidx.lifecycle

import androidx.annotation.MainThread
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData as publisherToLiveData
import androidx.lifecycle.toPublisher

import com.meetme.util.android.ThreadUtils
import com.meetme.util.androidx.lifecycle.op.CombineLatestLiveData
import com.meetme.utils.rxjava.toResult

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.wondrous.sns.data.rx.Result

import java.util.concurrent.atomic.AtomicReference

import kotlin.ReplaceWith

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

import io.reactivex.android.schedulers.AndroidSchedulers

import sns.option.Option

const val MAIN_THREAD = "android:main-thread"

/**
 * Convert a [LiveData] to an [Observable] of current state [Option].
 */
fun <T> LiveData<T>.asObservable(
    lifecycleOwner: LifecycleOwner
): Observable<Option<T>> {
    // Each value, including null, is first wrapped in an Option by mapToOption, so a null LiveData
    // value reaches the Observable as an item rather than as a bare null, which RxJava 2 rejects;
    // the publisher follows lifecycleOwner's lifecycle.
    return Observable.fromPublisher(mapToOption().toPublisher(lifecycleOwner))
}

/**
 * Passes a value that a [LiveData] observer receives on to the [Observable] it emits to.
 */
fun <T : Any> emitNext(emitter: ObservableEmitter<T>, value: T) {
    emitter.onNext(value)
}

/**
 * Create a [LiveData] which will combine two [LiveData] given a function that transform
 * T1 and T2 to R.
 */
fun <T1 : Any, T2 : Any, R> combineLatest(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    combineFunction: (T1, T2) -> R
): LiveData<R> {
    return CombineLatestLiveData<T1, T2, R>(source1, source2, combineFunction)
}

/**
 * Create a [LiveData] which will combine two [LiveData] given a function that transform
 * T1 and T2 to R for the latest values of both source livedata.
 */
fun <T1 : Any, T2 : Any, R> LiveData<T1>.combineWith(
    other: LiveData<T2>,
    combineFunction: (T1, T2) -> R
): LiveData<R> {
    return combineLatest(source1 = this, source2 = other, combineFunction = combineFunction)
}

/**
 * Observe a [LiveData] which will remove the subscription after the first non-null value is
 * emitted.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            // Reads the LiveData's current value rather than t. A null value leaves this wrapper
            // registered, so it waits for the next non-null value.
            val value = this@observeOnce.value
            if (value != null) {
                // Removing the wrapper before calling the observer means a value the observer sets
                // synchronously is not delivered to this wrapper again.
                removeObserver(this)
                observer.onChanged(value)
            }
        }
    })
}

/**
 * Observe a [LiveData] which will remove the subscription after the first non-null value is
 * emitted.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    // An anonymous object is used instead of a lambda so that removeObserver(this) can refer to
    // the wrapper itself.
    val wrapped = object : Observer<T> {
        override fun onChanged(t: T) {
            val value = this@observeOnce.value
            if (value != null) {
                removeObserver(this)
                observer(value)
            }
        }
    }
    observe(lifecycleOwner, wrapped)
}

/**
 * Observe LiveData only when it has a non-null value.
 */
fun <T> LiveData<T>.observeSafe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    // Null values are skipped, but unlike observeOnce the observer stays registered for every
    // later non-null value.
    observe(lifecycleOwner, Observer {
        if (it != null) {
            observer(it)
        }
    })
}

// -------------------------------------
// SOURCES
// -------------------------------------

@Deprecated(
    "This implementation uses LiveDataReactiveStreams, which does not guarantee that all " +
        "emitted events will be received",
    ReplaceWith("toLiveDataStream()")
)
fun <T> Single<T>.toLiveData(): LiveData<T> {
    return this.toFlowable().toLiveData()
}

fun <T> Single<T>.toLiveDataStream(): LiveData<T> {
    // The Single becomes a Flowable with at most one item, so the LiveData receives one value per
    // active subscription; an error is rethrown by toLiveDataStream's onError.
    return this.toFlowable().toLiveDataStream()
}

@Deprecated(
    "This implementation uses LiveDataReactiveStreams, which does not guarantee that all " +
        "emitted events will be received",
    ReplaceWith("toLiveDataStream()")
)
fun <T> Maybe<T>.toLiveData(): LiveData<T> {
    return this.toFlowable().toLiveData()
}

fun <T> Maybe<T>.toLiveDataStream(): LiveData<T> {
    return this.toFlowable().toLiveDataStream()
}

/**
 * Emits [Unit] once this [Completable] completes.
 */
fun Completable.toLiveDataStream(): LiveData<Unit> {
    // A Completable's Flowable emits no items, only completion or error. Concatenating Unit gives
    // observers a value exactly when it completes. An error skips the Unit and is rethrown.
    return this.toFlowable<Unit>()
        .concatWith(Flowable.just(Unit))
        .toLiveDataStream()
}

// -------------------------------------
// SOURCES/RESULTS
// -------------------------------------

fun <T> Observable<T>.toLiveResult(): LiveData<Result<T>> {
    // toResult turns the stream into Result items, which the deprecated Observable.toLiveData
    // buffers with BUFFER backpressure.
    return this.toResult().toLiveData()
}

fun <T> Observable<T>.toLiveData(onError: Consumer<Throwable>): LiveData<T> {
    // observeOn comes before doOnNext, so onError is called on the main thread. Failed Results are
    // reported there and then dropped by the filter. Only successful data reaches the LiveData,
    // through an unchecked cast to T.
    return this.toResult()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { if (!it.isSuccess) onError.accept(it.error) }
        .filter { it.isSuccess }
        .map { it.data as T }
        .toLiveData()
}

fun <T> Flowable<T>.toLiveData(onError: Consumer<Throwable>): LiveData<T> {
    return this.toResult()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { if (!it.isSuccess) onError.accept(it.error) }
        .filter { it.isSuccess }
        .map { it.data as T }
        .toLiveData()
}

fun <T> Single<T>.toLiveData(onError: Consumer<Throwable>): LiveData<T> {
    // filter turns the Single into a Maybe, so a failed Result completes without a value after
    // onError has been called.
    return this.toResult()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { if (!it.isSuccess) onError.accept(it.error) }
        .filter { it.isSuccess }
        .map { it.data as T }
        .toLiveData()
}

// -------------------------------------
// OBSERVE
// -------------------------------------

fun <T> LiveData<T>.observeFromMain(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // When the caller is on the main thread, registration happens immediately. From any other
    // thread it is posted to the main scheduler, so the observer is added later and
    // asynchronously.
    if (ThreadUtils.isMainThread()) {
        observe(lifecycleOwner, Observer(block))
    } else {
        observeFrom(AndroidSchedulers.mainThread(), lifecycleOwner, block)
    }
}

fun <T> LiveData<T>.observeOnceFromMain(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    if (ThreadUtils.isMainThread()) {
        observeOnce(lifecycleOwner, block)
    } else {
        observeOnceFrom(AndroidSchedulers.mainThread(), lifecycleOwner, block)
    }
}

fun <T> LiveData<T>.observeFrom(
    scheduler: Scheduler,
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    // scheduleDirect runs the registration once on the scheduler; the caller returns before the
    // observer is added.
    scheduler.scheduleDirect { observe(lifecycleOwner, Observer(block)) }
}

fun <T> LiveData<T>.observeOnceFrom(
    scheduler: Scheduler,
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    scheduler.scheduleDirect {
        observeOnce(lifecycleOwner, block)
    }
}

fun <T> Observable<T>.observe(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    // Rx streams carry no null items, so the !! only narrows the type. With the default LATEST
    // strategy an item can be dropped if the main thread falls behind.
    this.toLiveDataStream().observeFromMain(lifecycleOwner) { block(it!!) }
}

fun Completable.observe(
    lifecycleOwner: LifecycleOwner,
    onComplete: () -> Unit = {}
) {
    // The Unit appended in Completable.toLiveDataStream makes onComplete run once, when the
    // Completable completes.
    this.toLiveDataStream().observeFromMain(lifecycleOwner) { onComplete() }
}

fun <T> Single<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeFromMain(lifecycleOwner) { block(it!!) }
}

fun <T> Flowable<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeFromMain(lifecycleOwner) { block(it!!) }
}

fun <T> Maybe<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeFromMain(lifecycleOwner) { block(it!!) }
}

fun <T> Observable<T>.observeOnce(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeOnceFromMain(lifecycleOwner) { block(it!!) }
}

fun <T> Maybe<T>.observeOnce(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeOnceFromMain(lifecycleOwner) { block(it!!) }
}

fun <T> Single<T>.observeOnce(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeOnceFromMain(lifecycleOwner) { block(it!!) }
}

fun <T> Flowable<T>.observeOnce(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    this.toLiveDataStream().observeOnceFromMain(lifecycleOwner) { block(it!!) }
}

fun Completable.observeOnce(
    lifecycleOwner: LifecycleOwner,
    onComplete: () -> Unit = {}
) {
    this.toLiveDataStream().observeOnceFromMain(lifecycleOwner) { onComplete() }
}

// -------------------------------------
// OBSERVE DISTINCT
// -------------------------------------

fun <T> Observable<T>.observeDistinct(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    // last is captured by the lambda and so is kept per call of observeDistinct. It starts as
    // null, and Rx items are never null, so the first item always passes. Comparison uses equals;
    // items A, A, B, A call block with A, B, A.
    var last: T? = null
    this.observe(lifecycleOwner) {
        if (last != it) {
            last = it
            block(it)
        }
    }
}

fun <T> Observable<T>.observeDistinct(
    lifecycleOwner: LifecycleOwner,
    consumer: Consumer<T>
) {
    // Same consecutive-duplicate filter as the lambda variant, delivering to a Consumer.
    var last: T? = null
    this.observe(lifecycleOwner) {
        if (last != it) {
            last = it
            consumer.accept(it)
        }
    }
}

// -------------------------------------
// TRANSFORM
// -------------------------------------

fun <T> LiveData<T>.mapToOption(): LiveData<Option<T>> {
    // Every value, null included, is mapped to an Option, so downstream code sees nulls as a value
    // rather than a missing one.
    return map { Option.ofNullable(it) }
}

fun <T> LiveData<T>.replay(): LiveData<T> {
    // Each source value creates a fresh MutableLiveData that already holds it; switchMap moves to
    // that new LiveData and emits its value.
    return switchMap { MutableLiveData(it) }
}

/**
 * Transform this LiveData so that only non-null values will be emitted.
 */
fun <T : Any> LiveData<T?>.toNonNull(): LiveData<T> {
    // The mediator only observes the source while it has active observers. A null value is
    // dropped, and the previous non-null value stays current.
    return MediatorLiveData<T>().apply {
        addSource(this@toNonNull) { if (it != null) value = it }
    }
}

// -------------------------------------
// CONVERT
// -------------------------------------

/**
 * Convert a [LiveData] to an [Observable] bound to the given lifecycle.
 */
fun <T> LiveData<T>.toObservable(lifecycleOwner: LifecycleOwner): Observable<T> {
    return Observable.fromPublisher(this.toPublisher(lifecycleOwner))
}

/**
 * Convert a [LiveData] to an [Observable].
 */
fun <T> LiveData<T>.toObservable(): Observable<T> {
    // Each subscription registers its own observeForever observer, and setCancellable removes it
    // when that subscriber disposes. A null LiveData value makes the !! throw inside the observer.
    return Observable.create<T> { emitter ->
        val observer = Observer<T> { emitter.onNext(it!!) }
        observeForever(observer)
        emitter.setCancellable { removeObserver(observer) }
    }
}

/**
 * Converts a [Flowable] to [LiveData] using LiveDataReactiveStreams.
 */
@Deprecated(
    "This implementation uses LiveDataReactiveStreams, which does not guarantee that all " +
        "emitted events will be received",
    ReplaceWith("toLiveDataStream()")
)
fun <T> Flowable<T>.toLiveData(): LiveData<T> {
    return this.publisherToLiveData()
}

@Deprecated(
    "This implementation uses LiveDataReactiveStreams, which does not guarantee that all " +
        "emitted events will be received",
    ReplaceWith("toLiveDataStream()")
)
fun <T> Observable<T>.toLiveData(): LiveData<T> {
    // BUFFER keeps every item queued until it is requested, so none are dropped.
    return this.toLiveData(BackpressureStrategy.BUFFER)
}

fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy): LiveData<T> {
    return this.toFlowable(strategy).toLiveData()
}

fun <T> Observable<T>.toLiveDataStream(): LiveData<T> {
    // LATEST keeps only the newest item when the downstream has not requested more, so
    // intermediate items can be dropped under load.
    return this.toLiveDataStream(BackpressureStrategy.LATEST)
}

/**
 * Converts the current [Observable] into a [LiveData] stream using the given backpressure
 * [strategy].
 */
fun <T> Observable<T>.toLiveDataStream(strategy: BackpressureStrategy): LiveData<T> {
    return this.toFlowable(strategy).toLiveDataStream()
}

/**
 * Converts a [Flowable] to [LiveData] which subscribes on the main thread while it is active
 * and cancels the subscription when it becomes inactive. Errors are rethrown.
 */
@Suppress("DEPRECATION")
fun <T> Flowable<T>.toLiveDataStream(): LiveData<T> = object :
    LiveData<T>() {
    // When set, onError uses this throwable as the reported error with t as its cause, then clears
    // it so it is attached at most once.
    var callSite: Throwable? = null
    // Built once, but subscribed anew on every activation, so a cold upstream restarts each time
    // the LiveData becomes active. observeOn lets onNext call setValue on the main thread.
    private val publisher: Publisher<T> = observeOn(AndroidSchedulers.mainThread())
    // Holds the subscriber of the current active period, which is itself an AtomicReference to its
    // upstream Subscription. It is null while inactive or after termination.
    val subscriber = AtomicReference<AtomicReference<Subscription>>()

    override fun onActive() {
        super.onActive()
        // Being both Subscriber and holder of its own Subscription lets onInactive reach the
        // Subscription through subscriber alone.
        val newSub = object : AtomicReference<Subscription>(), Subscriber<T> {
            @MainThread
            override fun onNext(t: T) {
                value = t
            }

            override fun onError(t: Throwable) {
                // Clear the active subscriber if it is still this one
                while (true) {
                    // Clears subscriber only if it still points to this one. The loop retries only
                    // when the CAS fails yet get() still returns this. If a newer subscriber
                    // replaced it after a reactivation, the loop exits and leaves that newer one
                    // in place.
                    if (!subscriber.compareAndSet(this, null)
                        && subscriber.get() === this
                    ) continue
                    break
                }

                var exception: Throwable = t
                // Attach the stored call site to the error, if any.
                callSite?.let {
                    callSite = null
                    exception = it.initCause(t) ?: t
                }
                // The error is rethrown from onError, which runs on the main thread after
                // observeOn, wrapped in a RuntimeException.
                throw RuntimeException(
                    "LiveData does not handle errors. Errors from publishers should be handled " +
                        "upstream and propagated as state",
                    exception
                )
            }

            override fun onComplete() {
                // Completion only detaches this subscriber. The LiveData keeps its last value,
                // onInactive finds nothing to cancel, and the next onActive subscribes again.
                while (true) {
                    if (!subscriber.compareAndSet(this, null)
                        && subscriber.get() === this
                    ) continue
                    break
                }
            }

            override fun onSubscribe(s: Subscription?) {
                // Only the first Subscription is kept; any later one is cancelled. Requesting
                // Long.MAX_VALUE leaves pacing to observeOn and the chosen backpressure strategy.
                if (compareAndSet(null, s)) {
                    s?.request(Long.MAX_VALUE)
                } else {
                    s?.cancel()
                }
            }
        }
        // Stored before subscribing so that the terminal callbacks can compare subscriber against
        // themselves.
        subscriber.set(newSub)
        publisher.subscribe(newSub)
    }

    override fun onInactive() {
        super.onInactive()
        // getAndSet(null) detaches atomically, so a terminal callback that arrives later fails its
        // CAS and leaves state alone. Cancelling the stored Subscription stops the upstream.
        subscriber.getAndSet(null)?.get()?.cancel()
    }
}
