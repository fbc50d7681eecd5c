package io.wondrous.sns.broadcast

import io.reactivex.Single

/**
 * Subscribes to this single first and only then runs [action], so a result that [action] brings
 * about is not missed.
 */
internal fun <T : Any> Single<T>.afterSubscribe(action: () -> Unit): Single<T> =
    Single.create { emitter ->
        emitter.setDisposable(subscribe(emitter::onSuccess, emitter::tryOnError))
        action()
    }
