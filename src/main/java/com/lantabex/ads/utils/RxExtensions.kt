package com.lantabex.ads.utils

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Single

/**
 * One upstream subscription for all subscribers; its result is kept and handed to later ones.
 */
fun <T> Single<T>.share(): Single<T> = cache()

/**
 * Runs [action] when this completes without a value; values and errors pass unchanged.
 */
fun <T> Maybe<T>.doOnEmpty(action: () -> Unit): Maybe<T> =
    switchIfEmpty(Maybe.fromAction<T> { action() })

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
