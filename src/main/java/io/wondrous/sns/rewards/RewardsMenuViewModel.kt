package io.wondrous.sns.rewards

import android.app.Application
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.reactivex.Single
import com.meetme.utils.rxjava.plusAssign
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.rewards.matches
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.UnknownRewardItem
import io.wondrous.sns.util.DateUtils
import sns.rewards.RewardProvider
import com.meetme.util.time.SnsClock
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class RewardsMenuViewModel @Inject constructor(
    application: Application,
    private val rewardRepository: RewardRepository,
    private val appSpecifics: SnsAppSpecifics,
    private val factory: RewardItem.Factory,
    private val clock: SnsClock
) : RewardsViewModel(rewardRepository, appSpecifics) {

    companion object {
        val TAG = "RewardsMenuViewModel"

        /** A failed tooltip config reads as no tooltip (as tooltipData does). */
        @JvmStatic
        fun handleRewardsError(throwable: Throwable): TooltipData = TooltipData(false, 0L, 0L)

        /** A failed menu reads as no offers (as offerProviderItems does). */
        @JvmStatic
        fun handleMenuError(throwable: Throwable): List<Pair<RewardProvider, RewardItem>> = emptyList()

        /** Failed placement providers read as none (as placementProvidersByMenuOrder does). */
        @JvmStatic
        fun handleItemsError(throwable: Throwable): List<RewardProvider> = emptyList()
    }

    /**
     * Lazy, so display metrics are read only when an icon path is built.
     */
    private val deviceDpi: Int by lazy { application.resources.displayMetrics.densityDpi }

    private val livePlacementConfig: Single<RewardPlacementConfigV2> =
        config.map { it.getPlacementConfig("live") }

    // Providers, ordered according to the live placement's menuOffers config
    private val menuLiveProviders: Single<List<RewardProvider>> = livePlacementConfig
        .zipWith(availableProviders) { config, providers ->
            config.menuOffers
                .mapNotNull { compatValue -> providers.find { it.type.matches(compatValue) } }
        }
        .cache()

    /**
     * The icon needs at least one icon path and one provider, and a lone video-category provider
     * is not enough: one video provider gives false, while one video plus one other gives true.
     */
    private val showLiveRewardsIcon: Single<Boolean> = livePlacementConfig
        .zipWith(menuLiveProviders) { config, providers ->
            config.iconPaths.isNotEmpty()
                && providers.isNotEmpty()
                && (providers.size > 1
                    || providers.first().type.category != RewardType.CATEGORY_VIDEO)
        }
        .cache()

    /**
     * When the icon is hidden or config fails, this completes empty, so observers get no value.
     */
    private val iconPath: LiveData<String> = showLiveRewardsIcon
            .filter { it }
            .flatMap {
                // The filter above ensures iconPaths is non-empty, so random() cannot throw.
                // "[dpi]" becomes the device density, e.g. 480, and cache() keeps the same pick
                // for later observers.
                livePlacementConfig
                    .map { it.iconPaths.random().replace("[dpi]", deviceDpi.toString()) }
                    .toMaybe()
            }
            .onErrorComplete()
            .cache()
            .toLiveData()

    /**
     * Like iconPath, this emits nothing unless the icon is shown.
     */
    private val iconOfferAmount: LiveData<Int> = showLiveRewardsIcon
            .filter { it }
            .flatMap { livePlacementConfig.map { it.iconOfferAmount }.toMaybe() }
            .onErrorComplete()
            .cache()
            .toLiveData()

    // The tooltip is shown once the user has been registered for at least a day
    private val tooltipData: LiveData<TooltipData> = Single.fromObservable(
            appSpecifics.userRegistrationDay
                .map { regDate -> Math.abs(DateUtils.getDaysDifference(Date(clock.currentTime()), regDate)) >= 1 }
        )
            .zipWith(livePlacementConfig) { shouldShow: Boolean, placement: RewardPlacementConfigV2 ->
                TooltipData(
                    shouldShow,
                    placement.hardDismissTooltipAfterMillis,
                    placement.dismissTooltipAfterMillis
                )
            }
            .onErrorReturn { TooltipData(false, 0L, 0L) }
            .toLiveData()

    /**
     * Both provider sets are cleaned up independently, and errors are ignored so one failure does
     * not stop the other.
     */
    fun cleanupProviders() {
        disposables += menuLiveProviders
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { providers -> providers.forEach { it.cleanup() } }
            ) { }

        disposables += availableProvidersPerPlacement("")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { providers -> providers.forEach { it.cleanup() } }
            ) { }
    }

    fun getIconOfferAmount(): LiveData<Int> {
        return iconOfferAmount
    }

    fun getIconPath(): LiveData<String> {
        return iconPath
    }

    fun getTooltipData(): LiveData<TooltipData> {
        return tooltipData
    }

    fun offerProviderItems(placementName: String): LiveData<List<Pair<RewardProvider, RewardItem>>> {
        return placementProvidersByMenuOrder(placementName)
                .map<List<Pair<RewardProvider, RewardItem>>> { providers ->
                    providers.fold(ArrayList<Pair<RewardProvider, RewardItem>>()) { acc, provider ->
                        factory.create(provider).let {
                            // Providers the factory cannot map are dropped, so the list may be
                            // shorter than the provider list.
                            if (it !is UnknownRewardItem) {
                                acc.add(provider to it)
                            }
                        }
                        acc
                    }
                }
                .onErrorReturn { emptyList() }
                .toLiveDataStream()
    }

    /**
     * Several compat values can match the same provider, so distinct() keeps only its first
     * position. Any failure yields an empty list.
     */
    private fun placementProvidersByMenuOrder(placementName: String): Single<List<RewardProvider>> {
        return config
            .map { it.getPlacementConfig(placementName).menuOffers }
            .zipWith(availableProvidersPerPlacement(placementName)) { menuOffers: List<String>, providers: List<RewardProvider> ->
                menuOffers.filterByCompat()
                    .flatMap { compatValue -> providers.ofType(compatValue) }
                    .distinct()
            }
            .onErrorReturn { emptyList() }
    }

}
