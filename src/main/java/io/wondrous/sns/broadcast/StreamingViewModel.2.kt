package io.wondrous.sns.broadcast

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action

/**
 * Merges this Single with an empty Maybe that runs the action when it completes, then takes the first result or
 * error of the merged stream.
 */
internal fun <T> Single<T>.mergeWithActionFirst(action: (() -> Unit)?): Single<T> {
    val rxAction = action?.let { Action { it() } }
    // The empty Maybe never emits an item, so the first result is always this Single's value or
    // error.
    return this.toMaybe()
        .mergeWith(Maybe.empty<T>().doOnComplete(rxAction))
        .firstOrError() // propagate any errors to the observer
}
