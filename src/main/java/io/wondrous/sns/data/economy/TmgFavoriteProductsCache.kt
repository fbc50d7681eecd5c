/*
 * Caches a list of favorite product SKUs fetched by getApi and pushes edits back through
 * updateApi. Reads go through RxSimpleCacheObservable, which wraps a BehaviorSubject. update
 * writes the new list into that subject at once and also queues it on a one-second debounced
 * stream that calls the API, so several quick edits send only the last list.
 */
package io.wondrous.sns.data.economy

import com.meetme.utils.rxjava.now

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.common.RxSimpleCacheObservable

import java.util.concurrent.TimeUnit

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TmgFavoriteProductsCache(
    getApi: Single<List<String>>,
    private val updateApi: (List<String>) -> Completable
) {
    /**
     * Holds the latest list with its timestamp and starts as a CachedItem wrapping null.
     */
    private val sourceOfTruth = BehaviorSubject.createDefault(RxSimpleCacheObservable.CachedItem<List<String>>(null))

    private val updateSubject = PublishSubject.create<List<String>>()

    // Debounced updates pushed to the API, shared and kept subscribed
    private val updateObservable: Observable<Unit> = updateSubject
        .debounce(1, TimeUnit.SECONDS)
        .switchMap { updateApi(it) }
        .share()
        .also(Observable<Unit>::subscribe)

    /**
     * Fetches on the io scheduler and stores the result in sourceOfTruth, then drops the value.
     */
    private val refresh = getApi
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .doOnSuccess(this::updateCache).ignoreElement()

    private val cacheObservable = RxSimpleCacheObservable(
        sourceOfTruth,
        refresh,
        TimeUnit.MINUTES.toMillis(10),
        TimeUnit.MINUTES.toMillis(30)
    )

    /**
     * Runs the call on the io scheduler and turns a failure into completion, so one failed call
     * does not end the shared stream.
     */
    private fun updateApi(productSkus: List<String>): Observable<Unit> = updateApi.invoke(productSkus)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .onErrorComplete()
        .toObservable<Unit>()
        .map { }

    /**
     * Stamps the list with the current time in milliseconds before publishing it.
     */
    private fun updateCache(productSkus: List<String>) = sourceOfTruth.onNext(
        RxSimpleCacheObservable.CachedItem(
            io.reactivex.schedulers.Timed(productSkus, now(), TimeUnit.MILLISECONDS)
        )
    )

    /**
     * Deferred, so nothing happens until subscribed. Each subscription queues the list for the
     * API, updates the local cache right away and then waits on the shared update stream.
     */
    fun update(productSkus: List<String>): Completable = Completable.defer {
        updateSubject.onNext(productSkus)
        updateCache(productSkus)
        updateObservable
            .take(1)
            .ignoreElements()
    }

    fun values(): Observable<List<String>> = cacheObservable.values()
}
