/*
 * Serves live bonus promotion data by combining the live config, the promotion and onboarding
 * APIs, and a realtime stream. Promotion info with details comes from a shared cache while that
 * cache is valid; otherwise it is fetched when the live config has the bonus enabled. Joining a
 * promotion pushes its result into a subject, and every open promotion-info stream also emits it.
 * Realtime events on the promotions topic are parsed from JSON, and only live bonus messages are
 * passed on.
 */
package io.wondrous.sns.data

import cache.LiveBonusCache
import cache.LiveBonusCacheFactory
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgPromotionRepository @Inject constructor(
    internal val tmgConverter: TmgConverter,
    internal val promotionApi: TmgPromotionApi,
    private val onboardingApi: TmgOnboardingApi,
    private val realtimeApi: TmgRealtimeApi,
    private val configRepository: ConfigRepository,
    private val gson: Gson,
    cacheFactory: LiveBonusCacheFactory
) : PromotionRepository {

    /**
     * Only detailed fetches in getPromotionInfo fill this cache, and clearLiveBonusCache empties
     * it.
     */
    internal val liveBonusCache = LiveBonusCache<Promotion>(0)
    /**
     * This subject has no replay, so a subscriber receives only joins made after it subscribed. It
     * also keeps each merged promotion-info stream open.
     */
    internal val joinPromotionUpdate = PublishSubject.create<Promotion>()

    override fun clearLiveBonusCache() {
        liveBonusCache.clear()
    }

    override fun getPrivatePromotionEvents(): Flowable<RealtimeMessage> {
        return realtimeApi.authenticatedEvents("/promotions")
            .flatMapPromotionsRealtime()
    }

    /**
     * Each event is parsed once, and messages without a type are dropped before grouping. share()
     * lets several subscribers use one upstream subscription.
     */
    private fun Flowable<TopicEvent>.flatMapPromotionsRealtime(): Flowable<RealtimeMessage> {
        return this
            .map { event -> gson.fromJson(event.message, TmgRealtimeMessage::class.java) }
            .filter { it.type != null }
            .groupBy { it.type }
            .flatMap<RealtimeMessage> { byType ->
                when (byType.key) {
                    // Live bonus messages are converted here, and every other type goes to
                    // nothing (their group is drained).
                    MessageType.PROMOTIONS_LIVE_BONUS -> byType.map<RealtimeMessage> {
                        tmgConverter.convertPromotionsRealtimeMessage(it)
                    }
                    else -> byType.ignoreElements().toFlowable()
                }
            }
            .share()
    }

    override fun getPromotionInfo(includeDetails: Boolean): Observable<Promotion> {
        // One request is made per live config emission that has the bonus enabled; disabled
        // configs emit nothing. The call throws if the config name is null.
        val api = configRepository.liveConfig
            .map { it.liveBonus }
            .filter { it.enabled == true }
            .flatMapSingle<Promotion> { config ->
                promotionApi.getPromotionInfo(config.name!!, includeDetails)
                    .map { tmgConverter.convertPromotion(it) }
                    .flatMap { promotion -> Single.just(promotion) }
                    .doOnSuccess { if (includeDetails) liveBonusCache.put(it) }
            }

        // The filter runs at subscription, and concat subscribes to the API only when this emits
        // nothing. With includeDetails false, the cache is never read or written.
        val cache = Observable.just(liveBonusCache)
            .filter { includeDetails && it.isCacheValid }
            .map { it.get()!! }

        // A valid cached promotion is used before the API; join results are emitted on top
        return Observable.merge(
            Observable.concat(cache, api).take(1),
            joinPromotionUpdate
        )
            .replay(1)
            .autoConnect()
    }

    override fun onOnboardingShown(type: OnboardingType): Completable {
        val api = when (type) {
            OnboardingType.NUE_LIVE_TAB -> "live_tab"
            OnboardingType.VIEWER_INTERSTITIAL -> "gifting_interstitial"
            OnboardingType.VIEWER_FIRST_GIFT -> "free_gift"
            else -> null
        }

        // Types with no mapping complete without a network call.
        return api?.let(onboardingApi::onboardingShown) ?: Completable.complete()
    }

    override fun processPromotion(): Single<Promotion> {
        // The join uses the first enabled config, and its result reaches open getPromotionInfo
        // streams before it is returned. If the config stream completes without an enabled bonus,
        // firstOrError fails.
        return configRepository.liveConfig
            .map { it.liveBonus }
            .filter { it.enabled == true }
            .flatMapSingle {
                promotionApi.joinPromotion(it.name!!)
                    .map { response -> tmgConverter.convertPromotion(response) }
                    .doOnSuccess { promotion -> joinPromotionUpdate.onNext(promotion) }
            }
            .firstOrError()
    }

}
