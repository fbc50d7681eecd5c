package com.meetme.utils.rxjava

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.rx.Result

@Suppress("UNCHECKED_CAST")
private fun <T> successOf(value: T): Result<T> = Result.success(value as Any) as Result<T>

/** Each item becomes a successful [Result]; an error becomes a failed one and ends the stream. */
fun <T> Observable<T>.toResult(): Observable<Result<T>> =
    map<Result<T>> { successOf(it) }.onErrorReturn { Result.fail<T>(it) }

fun <T> Flowable<T>.toResult(): Flowable<Result<T>> =
    map<Result<T>> { successOf(it) }.onErrorReturn { Result.fail<T>(it) }

fun <T> Single<T>.toResult(): Single<Result<T>> =
    map<Result<T>> { successOf(it) }.onErrorReturn { Result.fail<T>(it) }

/** The values of the successful results. */
fun <T> Observable<Result<T>>.success(): Observable<T> =
    filter { it.isSuccess }.map<T> { it.getOrThrow() }

/** The errors of the failed results. */
fun <T> Observable<Result<T>>.error(): Observable<Throwable> =
    filter { it.isFailure }.map<Throwable> { (it as Result.Failure<T>).exception }
