/*
 * Sends shoutouts and loads the shoutout config through the TMG shoutout api. Each response is
 * turned into the app's model by the converter, and both calls run on the io scheduler.
 */
package io.wondrous.sns.data.economy

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi
import io.wondrous.sns.api.tmg.shoutouts.request.ShoutoutSendRequest
import io.wondrous.sns.data.ShoutoutsRepository
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.TimedCache
import java.util.concurrent.TimeUnit

/**
 * Shoutouts through the TMG shoutout api. The config is kept for [CONFIG_MAX_AGE_MILLIS]; a sent
 * shoutout is paid for, so the host economy, where given, refreshes its balance after it.
 */
class TmgShoutoutsRepository @JvmOverloads constructor(
    private val api: TmgShoutoutApi,
    private val converter: TmgConverter,
    cacheFactory: TimedCache.Factory,
    private val hostEconomy: SnsHostEconomy? = null
) : ShoutoutsRepository {

    /**
     * Holds at most one converted config. A value stored by getShoutoutConfig is served again
     * until the cache stops returning it.
     */
    private val configCache: TimedCache<ShoutoutConfig> = cacheFactory.create(CONFIG_MAX_AGE_MILLIS)

    /**
     * forceUpdate runs only after the api call and the conversion both succeed. A failed send, or
     * a null hostEconomy, leaves the balance alone.
     */
    override fun sendShoutout(message: String, broadcastId: String): Single<Shoutout> =
        api.sendShoutout(ShoutoutSendRequest(message, broadcastId))
            .map { converter.convertShoutout(it) }
            .doOnSuccess { hostEconomy?.forceUpdate() }
            .subscribeOn(Schedulers.io())

    /**
     * The cache is checked when this method is called, not when the Single is subscribed. A hit
     * returns the kept value without calling the api. On a miss, each subscription calls the api
     * and stores the converted result.
     */
    override fun getShoutoutConfig(): Single<ShoutoutConfig> =
        configCache.get()?.let { Single.just(it) }
            ?: api.getShoutoutConfig()
                .map { converter.convertShoutoutConfig(it) }
                .doOnSuccess { configCache.put(it) }
                .subscribeOn(Schedulers.io())

    companion object {
        // Ten minutes, which is 600000 milliseconds.
        private val CONFIG_MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}
