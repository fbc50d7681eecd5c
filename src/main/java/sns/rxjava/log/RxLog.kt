/*
 * Adds extension operators to RxJava's Observable, Flowable, Single, Maybe and Completable that
 * log through android.util.Log. Items, successes and per-event logs go out at debug level; errors
 * go out at error level with the throwable attached. Each message lambda runs only when its event
 * occurs, on the thread that emits it.
 */
package sns.rxjava.log

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

// Log the events of a stream under a tag, passing the stream through unchanged.

fun <T> Observable<T>.logOnNext(tag: String, message: (T) -> String): Observable<T> =
    doOnNext { Log.d(tag, message(it)) }

/**
 * If the message lambda throws, doOnNext ends the stream with that exception instead of passing
 * the item on.
 */
fun <T> Flowable<T>.logOnNext(tag: String, message: (T) -> String): Flowable<T> =
    doOnNext { Log.d(tag, message(it)) }

fun <T> Single<T>.logOnSuccess(tag: String, message: (T) -> String): Single<T> =
    doOnSuccess { Log.d(tag, message(it)) }

fun <T> Maybe<T>.logOnSuccess(tag: String, message: (T) -> String): Maybe<T> =
    doOnSuccess { Log.d(tag, message(it)) }

/**
 * If the message lambda throws, RxJava sends a CompositeException holding both errors downstream
 * in place of the original.
 */
fun <T> Observable<T>.logOnError(tag: String, message: (Throwable) -> String): Observable<T> =
    doOnError { Log.e(tag, message(it), it) }

fun <T> Flowable<T>.logOnError(tag: String, message: (Throwable) -> String): Flowable<T> =
    doOnError { Log.e(tag, message(it), it) }

fun <T> Single<T>.logOnError(tag: String, message: (Throwable) -> String): Single<T> =
    doOnError { Log.e(tag, message(it), it) }

fun <T> Maybe<T>.logOnError(tag: String, message: (Throwable) -> String): Maybe<T> =
    doOnError { Log.e(tag, message(it), it) }

fun Completable.logOnError(tag: String, message: (Throwable) -> String): Completable =
    doOnError { Log.e(tag, message(it), it) }

/** Logs every item, the error and the completion, each prefixed with [name]. */
fun <T> Observable<T>.logOnEach(tag: String, name: String): Observable<T> =
    doOnEach { Log.d(tag, "$name: $it", it.error) }

/**
 * The message uses the Notification's own text, such as OnNextNotification[x]. Its error is null
 * on every event but onError, so only that log carries a stack trace.
 */
fun <T> Flowable<T>.logOnEach(tag: String, name: String): Flowable<T> =
    doOnEach { Log.d(tag, "$name: $it", it.error) }

/**
 * Single has no Notification, so doOnEvent receives the value and the error separately. The error
 * is printed when it is set.
 */
fun <T> Single<T>.logOnEach(tag: String, name: String): Single<T> =
    doOnEvent { value, error -> Log.d(tag, "$name: ${error ?: value}", error) }

/**
 * When a Maybe completes empty, both arguments are null, so the log reads "name: null".
 */
fun <T> Maybe<T>.logOnEach(tag: String, name: String): Maybe<T> =
    doOnEvent { value, error -> Log.d(tag, "$name: ${error ?: value}", error) }

/**
 * On completion the error is null, so the log reads "name: complete" with no throwable.
 */
fun Completable.logOnEach(tag: String, name: String): Completable =
    doOnEvent { error -> Log.d(tag, "$name: ${error ?: "complete"}", error) }
