package io.wondrous.sns.data.common

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import java.util.concurrent.TimeUnit

/**
 * Serves a stored value from its source of truth and refreshes it when it ages: a value older
 * than [softTtlMs] is passed on while [refresh] runs; a missing value, or one older than
 * [hardTtlMs], is held back until the refresh has stored a new one, which the source then emits.
 * The times of the items are in milliseconds, compared with the computation scheduler's clock.
 */
class RxSimpleCacheObservable<T : Any>(
        private val source: Observable<CachedItem<T>>,
        private val refresh: Completable,
        private val softTtlMs: Long,
        private val hardTtlMs: Long
) {

    /**
     * One reading of the source of truth: the stored value with the time it was stored, or null
     * when nothing is stored.
     */
    class CachedItem<T : Any>(val item: Timed<T>?)

    fun values(): Observable<T> = source.switchMap { cached ->
        val item = cached.item
        val age = item?.let { Schedulers.computation().now(TimeUnit.MILLISECONDS) - it.time(TimeUnit.MILLISECONDS) }
        when {
            item == null || age!! >= hardTtlMs -> refresh.toObservable<T>()
            age >= softTtlMs -> Observable.just(item.value()).mergeWith(refresh)
            else -> Observable.just(item.value())
        }
    }
}
