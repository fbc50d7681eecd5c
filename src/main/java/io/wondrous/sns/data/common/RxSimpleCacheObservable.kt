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
     * when nothing is stored; and the times (ms) at which the value stops being valid whatever its
     * age (a bingo card's end), each counted [expirationDelayMs] later.
     */
    class CachedItem<T : Any>(
            val item: Timed<T>?,
            val expirations: List<Long>? = null,
            val expirationDelayMs: Long = 0
    ) {
        fun isExpired(nowMs: Long): Boolean = expirations?.any { nowMs >= it + expirationDelayMs } == true
    }

    fun values(): Observable<T> = source.switchMap { cached ->
        val item = cached.item
        val now = Schedulers.computation().now(TimeUnit.MILLISECONDS)
        val age = item?.let { now - it.time(TimeUnit.MILLISECONDS) }
        when {
            item == null || age!! >= hardTtlMs || cached.isExpired(now) -> refresh.toObservable<T>()
            age >= softTtlMs -> Observable.just(item.value()).mergeWith(refresh)
            else -> Observable.just(item.value())
        }
    }
}
