/*
 * Exposes the app's reward providers to UI code as Rx streams and LiveData, narrowed first by the
 * server rewards config and then by placement. The config is fetched once on the io scheduler and
 * cached. availableProviders keeps only the providers that accept their config entry, and every
 * later query (video, offerwall, per placement, inline video, rewarded video) is derived from that
 * cached list, so the repository is called once per view model. The LiveData variants wrap the
 * Single or Maybe queries with toLiveDataStream.
 */
package io.wondrous.sns.rewards

import android.util.Log
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.utils.rxjava.asMaybe
import com.meetme.utils.rxjava.toResult
import io.reactivex.Maybe
import io.reactivex.Single
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.extensions.orFalse
import javax.inject.Inject
import sns.rewards.RewardProvider

open class RewardsViewModel @Inject constructor(
    rewardRepository: RewardRepository,
    appSpecifics: SnsAppSpecifics
) : RxViewModel() {

    companion object {
        private const val TAG = "RewardsViewModel"

        /**
         * Returns a provider only when the list holds exactly one entry and that entry is in the
         * video category. For example, two video providers, or one video plus one offerwall, both
         * yield null, as does a null or empty list.
         */
        @JvmStatic
        fun extractSingleVideoProvider(providers: List<Pair<RewardProvider, *>>?): RewardProvider? {
            return providers?.map { it.first }
                    ?.takeIf { list -> list.all { it.type.category == RewardType.CATEGORY_VIDEO } }
                    ?.singleOrNull()
        }
    }

    private val rewardProviders: List<RewardProvider> = appSpecifics.rewardProviders
    val config: Single<RewardsConfigV2> = rewardRepository.getConfigV2()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .cache()

    /**
     * Each provider gets the config entry found under its type's apiName, and it is dropped when
     * takeConfig returns false.
     */
    val availableProviders = config
        .map { config ->
            rewardProviders
                .filter { it.takeConfig(config.getProviderConfig(it.type.apiName)) }
        }
        .cache()

    /**
     * Emits the first video-category provider; when there is none, the Single fails with
     * NullPointerException instead of emitting null.
     */
    val videoProvider = availableProviders
        .map { it.firstOrNull {
                it.type.category == RewardType.CATEGORY_VIDEO
        }?: throw NullPointerException("no video provider available.")
    }


    /**
     * Picks the first offerwall provider whose config enables this placement. When none match, the
     * NoSuchElementException from firstOrError is passed to toResult.
     */
    private fun offerwallProvider(placementName: String): Single<Result<RewardProvider>> {
        return availableProviders
            .toObservable()
            .flatMapIterable { it }
            .filter { it.type.category == RewardType.CATEGORY_OFFERWALL
                    && isPlacementTypeAvailable(placementName, RewardType.CATEGORY_OFFERWALL, it.config)
            }
            .firstOrError()
            .doOnSuccess { Log.v(TAG, "Offerwall provider: ${it.type}") }
            .toResult()
    }


    @Deprecated("offer type should be customizable")
    fun offerwallProviderLiveData(placementName: String): LiveData<Result<RewardProvider>> {
        return offerwallProvider(placementName).toLiveDataStream()
    }

    fun providersPerPlacementLiveData(placementName: String) =
        availableProvidersPerPlacement(placementName).onErrorReturn { emptyList() }.toLiveDataStream()

    /**
     * An empty placement name short-circuits to an empty list. Otherwise a provider counts when
     * its config holds any override for this placement under its own category, whether that
     * override is enabled or not.
     */
    fun availableProvidersPerPlacement(placementName: String): Single<List<RewardProvider>> =
        (if (placementName.isEmpty()) Single.just(emptyList<RewardProvider>())
        else availableProviders.map { providers ->
            providers.filter { provider ->
                 provider.config?.getPlacementOverride(placementName, provider.type.category) != null
            }
        }).cache()


    /**
     * Returns false when config is null or has no override for this placement and offer type;
     * otherwise returns the override's isEnabled, reading null as false.
     */
    fun isPlacementTypeAvailable(
            placementName: String,
            offerType: String = RewardType.CATEGORY_OFFERWALL,
            config: RewardProviderConfig?
    ): Boolean {
        config ?: return false
        val overrideConfig = RewardProviderConfig(
                config.getPlacementOverride(placementName, offerType) ?: return false
        )

        return overrideConfig.isEnabled.orFalse()
    }

    fun providerPerInlineVideo(placementName: String) =
        findProviderFor<RewardProvider>(placementName, RewardType.CATEGORY_INLINE_VIDEO_AD)

    /**
     * Completes empty when no placement-matched provider has the category, so subscribers see no
     * value rather than an error.
     */
    private fun <T:RewardProvider> findProviderFor(placementName: String, category: String) =
        availableProvidersPerPlacement(placementName).flatMapMaybe {
            it.firstOrNull { it.type.category == category }.asMaybe()
        }


    /**
     * The providers that the reward menu of this placement offers; empty when none (or on error).
     */
    fun menuConfigLiveData(placementName: String) = providersPerPlacementLiveData(placementName)

    fun rewardedVideoConfigLiveData(placementName: String) =
            findRewardedVideoConfig(placementName).toLiveDataStream()

    private fun findRewardedVideoConfig(placementName: String): Maybe<RewardProvider> {
        return findProviderFor<RewardProvider>(placementName, RewardType.CATEGORY_VIDEO)
    }
}
