package io.wondrous.sns.data.rx

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.util.extensions.isNetworkException

sealed class Result<out T> constructor(data: T?, exception: Throwable?) : DataOrError<T>(data, exception) {
    /** Normal working of the program. */
    data class Success<T : Any>(val value: T) : Result<T>(value, null)

    /**
     * A error occurred in the program
     */
    data class Failure<T>(val exception: Throwable) : Result<T>(null, exception) {
        /**
         * Only the type parameter changes. A Failure carries no value of T, so this same instance
         * is returned.
         */
        fun <R> reinterpret(): Result<R> = this as Result<R>
    }

    fun getOrNull() = if (this is Success) value else null
    /**
     * Rethrows the stored exception itself, unwrapped.
     */
    fun getOrThrow(): T = when (this) {
        is Failure -> throw exception
        is Success -> value
    }

    val isFailure: Boolean
        get() = this is Failure<T>

    val isSuccess: Boolean
        get() = this is Success<*>

    /** Whether this failed because the network could not be reached. */
    val isNetworkException: Boolean
        get() = this is Failure && exception.isNetworkException()

    /** Whether this failed because the service is down for maintenance. */
    val isTemporarilyUnavailableException: Boolean
        get() = this is Failure && exception is TemporarilyUnavailableException

    /**
     * The mapper runs only on Success. A Failure is rewrapped with its original exception, and an
     * exception thrown by the mapper propagates.
     */
    fun <R : Any> map(mapper: (T) -> R): Result<R> = when (this) {
        is Failure -> fail(this.exception)
        is Success -> success(mapper(value))
    }

    companion object {
        /** Recovery function that wraps an error into a failed [Result] emitted by a [Flowable]. */
        @JvmStatic
        fun <T> fail(): Function<Throwable, Flowable<Result<T>>> = Function { throwable -> Flowable.just(fail<T>(throwable)) }

        /** Recovery function that wraps an error into a failed [Result] emitted by an [Observable]. */
        @JvmStatic
        fun <T> error(): Function<Throwable, Observable<Result<T>>> = Function { throwable -> Observable.just(fail<T>(throwable)) }

        @JvmStatic
        fun <T> fail(t: Throwable): Result<T> = Failure(t)

        @JvmStatic
        fun <T> fail(msg: String): Result<T> = Failure(UnknownError(msg))

        @JvmStatic
        fun <T : Any> success(data: T): Result<T> = Success(data)
    }
}
