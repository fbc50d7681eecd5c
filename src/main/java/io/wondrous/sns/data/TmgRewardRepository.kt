/*
 * Sends reward callbacks and status requests to the reward API and serves the rewards config from
 * a TimedCache whose lifetime is the config's own time to live. The cache starts with a zero
 * lifetime. After each successful fetch, getConfigV2 swaps in a new cache holding the config, and
 * clear() empties whichever cache is current.
 */
package io.wondrous.sns.data

import com.lantabex.ads.config.toConfigContainer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi
import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.config.internal.TmgRewardsConfigV2
import io.wondrous.sns.data.model.rewards.RewardStatus
import io.wondrous.sns.repo.TimedCache

/**
 * Rewards through the TMG reward api. The rewards config is kept for the time to live it gives.
 */
class TmgRewardRepository(
    private val api: TmgRewardApi,
    private val cacheFactory: TimedCache.Factory
) : RewardRepository {

    /**
     * Volatile so that a cache swapped in by doOnSuccess on an io thread is seen by a later
     * getConfigV2 called from another thread.
     */
    @Volatile
    private var configCache: TimedCache<RewardsConfigV2> = cacheFactory.create(0)

    override fun clear() = configCache.clear()

    override fun providerClientCallback(placement: String, offer: String, provider: String, uuid: String): Completable =
        api.providerClientCallback(placement, offer, provider, uuid)
            .subscribeOn(Schedulers.io())

    @Suppress("DEPRECATION")
    @Deprecated("This uses a legacy hack of an existing API, and should not be used for future placements.")
    override fun mopubRewardedVideoChatGiftClientCallback(rewardId: String, recipientUserId: String, giftProductId: String): Completable =
        api.mopubClientChatRewardCallbackInternal(rewardId, TmgRewardApi.ChatCallbackBodyParams(recipientUserId, giftProductId))
            .subscribeOn(Schedulers.io())

    /**
     * The cache is read when getConfigV2 is called, not on subscription. Calls that miss at the
     * same time each fetch, and the last one to succeed sets the cache.
     */
    override fun getConfigV2(): Single<RewardsConfigV2> =
        configCache.get()?.let { Single.just(it) }
            ?: api.configV2()
                .map<RewardsConfigV2> { TmgRewardsConfigV2(it.config.toConfigContainer()) }
                .doOnSuccess { config -> configCache = cacheFactory.create<RewardsConfigV2>(config.getTimeToLiveMillis()).also { it.put(config) } }
                .subscribeOn(Schedulers.io())

    /**
     * The Single is turned into an Observable that emits one status and then completes.
     */
    override fun getRewardStatus(): Observable<RewardStatus> =
        api.status()
            .map { RewardStatus(it.daysSinceRegistration, it.canWatch) }
            .subscribeOn(Schedulers.io())
            .toObservable()
}
