package com.lantabex.ads.caching.mediator

import androidx.annotation.VisibleForTesting
import com.lantabex.ads.AdType
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.addExtras
import com.lantabex.ads.mediator.traits.getCacheExpiry
import com.lantabex.ads.utils.plusAssign
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * A wrapper that pre-caches the output of the wrapped mediator.
 * Subscribing to the returned Observable from [nextAd] will cause the pipeline to be unwound to the wrapped
 * mediator's request flow, and the output stored in a local cache within this wrapper.
 * Every time that an Observable is taken from the cache in [nextAd], another object will be added into the cache
 * using the request, so that under the default configurations this cache will always remain full.
 */
internal class TmgTypedAdCache(
        /**
         * The mediator that ad requests are forwarded to.
         */
        private val delegate: AdMediator,
        private val adType: AdType,
        /**
         * The configuration settings applied to this cache.
         */
        internal val config: CacheConfig,
        /**
         * The request object used to fill the cache when it is primed.
         */
        private val initialRequest: TmgAdRequest = TmgAdRequest(adType, mutableMapOf(
                EXTRA_PRECACHE_SIZE to config.size,
                EXTRA_PRECACHE_FOR_MULTIPLE_AD_UNIT_IDS to config.adUnitIds)),
        private val scheduler: Scheduler = Schedulers.computation()) : Disposable {

    /**
     * A queue of the observables for this cache.
     * The adUnitId is used for locating the cache entry.
     */
    private val cache = ConcurrentLinkedQueue<CacheEntry>()
    private val disposables = CompositeDisposable()

    @VisibleForTesting
    internal fun getCache() = cache

    private fun removeFromCache(ad: Observable<out TmgAdResponse>) {
        cache.iterator().apply {
            while (hasNext()) {
                if (next().ad == ad) {
                    remove()
                    break
                }
            }
        }
    }

    /**
     * Merging with never() keeps the stream open, so replay(1) holds the last response for later
     * subscribers. The request starts at once.
     */
    private fun cacheFromDelegate(request: TmgAdRequest): Observable<out TmgAdResponse> {
        // This will become the observable we return and cache for later.
        val u = delegate
                .requestAd(request)
                .mergeWith(Observable.never())
                .replay(1)
                .refCount()

        // This holds the disposable that will allow us to unsubscribe
        // and free up the expiring ad from the network subscription
        // once the cached observable is subscribed to.
        val reference = AtomicReference<Disposable?>()

        // The first consumer subscription drops the warm-up subscription; getAndSet makes this
        // happen once.
        val offered = u.doOnSubscribe {
            reference.getAndSet(null)?.dispose()
        }

        // Register
        cache.offer(CacheEntry(request.adUnitId, offered))

        // Warm up the response.
        // Drop the entry from the cache if the request fails.
        var thisDisposable: Disposable? = null
        thisDisposable = u
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { err: Throwable ->
                    TmgAds.remoteLogger.logException(err)
                    // Removes the queued wrapper, the instance compared in removeFromCache; the
                    // warm-up then ends quietly.
                    removeFromCache(offered)
                    Observable.empty()
                }.subscribe()
        reference.set(thisDisposable)
        disposables += thisDisposable

        return u
    }

    /**
     * Runs only when subscribed. Each listed id is topped up to config.size, e.g. ids [a, b], size
     * 3, one cached for a: adds 2 for a, 3 for b.
     */
    private fun fillCache(initialRequest: TmgAdRequest, manualPriming: Boolean = false): Completable = Completable.fromCallable {

        var initialRequest = initialRequest

        val requestedAdUnitIds = initialRequest.getTmgPrecacheMultipleAdUnitIds()
        val requestedCacheSize = when {
            requestedAdUnitIds.size > 0 -> requestedAdUnitIds.size
            else -> config.size
        }

        // the number of cached entries by adUnitId
        val adIdsByCount = cache
                .groupBy { it.adUnitId }
                .mapValues { it.value.size }

        // Set before the loop so every request built below carries the flag.
        if (manualPriming) {
            initialRequest = initialRequest.addExtras(EXTRA_MANUAL_PRIMING to true)
        }

        requestedAdUnitIds.forEach { adUnitId ->
            initialRequest.adUnitId = adUnitId
            val request = initialRequest.reuse()
            // Counts were taken before this loop started adding entries.
            val cachedAdsCount = adIdsByCount[adUnitId] ?: 0
            val diff = config.size - cachedAdsCount

            // limit to the size of the cache
            repeat(diff) {
                cacheFromDelegate(request)
            }
        }

        // Adds one entry for a configured id that had nothing cached when counts were taken.
        if (config.waitUntilFirstRequestToFill
                && (config.adUnitIds.contains(initialRequest.adUnitId) && !adIdsByCount.containsKey(initialRequest.adUnitId))) {
            cacheFromDelegate(initialRequest.reuse())
        }

        // fill in the remaining requests, if any
        val diff = requestedCacheSize - cache.size
        // A zero or negative difference adds nothing, e.g. when the per-id loop already passed the
        // target.
        repeat(diff) {
            cacheFromDelegate(initialRequest.reuse())
        }
    }

    /**
     * Removes and returns the first entry for this id; a null id matches only null-id entries;
     * null when none match.
     */
    private fun pollCacheForAdUnitId(adUnitId: String?): Observable<out TmgAdResponse>? {
        cache.iterator().apply {
            while (hasNext()) {
                val next = next()
                if (next.adUnitId == adUnitId) {
                    remove()
                    return next.ad
                }
            }
        }
        return null
    }

    internal fun cacheIsEmpty(): Boolean = (cache.size == 0)

    internal fun clear() {
        cache.clear()
        disposables.clear()
    }

    override fun dispose() = disposables.dispose()
    override fun isDisposed(): Boolean = disposables.isDisposed

    /**
     * The fallback is deferred, but taking a cached entry and queuing its replacement happen
     * immediately.
     */
    internal fun nextAd(request: TmgAdRequest, adUnitId: String?): Observable<out TmgAdResponse> {

        val cacheRequest = request.addExtras(EXTRA_PRECACHE_SIZE to config.size)

        var u: Observable<out TmgAdResponse> = Observable.defer {
            delegate
                    .requestAd(cacheRequest)
                    .mergeWith(fillCache(cacheRequest))
        }

        pollCacheForAdUnitId(adUnitId)?.let { cachedAd ->
            cacheFromDelegate(cacheRequest) // This is for the request we consumed from the cache
            // Responses without expiry never expire. Cached streams never complete, so the
            // fallback only follows once an expired response stops takeWhile.
            u = cachedAd
                    .cast(TmgAdResponse::class.java)
                    .takeWhile {
                        (it.getCacheExpiry() ?: Long.MAX_VALUE) >= scheduler.now(TimeUnit.MILLISECONDS)
                    }
                    .concatWith(u)
        }

        return u
    }

    internal fun primeCache(forced: Boolean = false): Completable {
        // Skipped until the first request when so configured, unless forced; forced priming also
        // tags requests as manual.
        return if (!config.waitUntilFirstRequestToFill || forced) {
            fillCache(initialRequest, forced)
        } else {
            Completable.complete()
        }
    }

    override fun toString(): String = "TmgTypedAdCache(adType=$adType, cache=${cache.size} of ${config.size})"

    internal data class CacheEntry(
            val adUnitId: String?,
            val ad: Observable<out TmgAdResponse>)

}
