package io.wondrous.sns.data.rx

import io.reactivex.Observable

/**
 * An Error rethrows its exception inside map, so the stream ends with onError and no later
 * Resource is delivered.
 */
fun <T> Observable<Resource<T>>.deResource(): Observable<T> = map {
    when (it) {
        is Resource.Error -> throw it.exception
        is Resource.Value -> it.value
    }
}

fun <T> Observable<Resource<T>>.filterError(): Observable<Resource.Error<T>> = filter { it is Resource.Error<T> }
    .map { it as Resource.Error<T> }

/**
 * Filters and unpacks a [Resource.Value] using [Observable.distinctUntilChanged].
 * This allows chaining multiple [Resource] values without saving state to avoid emitting duplicates.
 * If this is not the desired behavior, use [filter] and [map] instead
 */
fun <T> Observable<Resource<T>>.filterValue(): Observable<T> = filter { it is Resource.Value<T> }
    .map { (it as Resource.Value<T>).value }
    .distinctUntilChanged()

fun <T> Observable<T>.toLocalResource(): Observable<Resource<T>> = toResource(Resource.Type.Local)

fun <T> Observable<T>.toRemoteResource(): Observable<Resource<T>> = toResource(Resource.Type.Remote)

/**
 * onErrorReturn turns an upstream error into a single final Resource.Error tagged with the same
 * type, and the stream then completes.
 */
fun <T> Observable<T>.toResource(type: Resource.Type): Observable<Resource<T>> = map<Resource<T>> { Resource.Value(it, type) }
        .onErrorReturn { Resource.Error(it, type) }
