/*
 * Combines the user's VIP tier stream with the inventory's VIP status into ScreenData, which the
 * screen reads through screenData and isLoading. Clicks become analytics events and navigation
 * values in LiveData. Streams are subscribed on the io scheduler and observed on the main thread.
 * Every subscription is added to one composite, which onCleared clears.
 */
package sns.vip.upsell

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.time.SnsClock
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.inventory.UserVipTierUseCase
import io.wondrous.sns.logger.SnsLogger
import sns.vip.data.VipViewType

/**
 * The VIP upsell screen: the user's tier, the next tier and how far the user is towards it, and
 * where the buy and info buttons lead.
 */
class VipUpsellViewModel(
    private val configRepository: ConfigRepository,
    inventoryRepository: InventoryRepository,
    userVipTierUseCase: UserVipTierUseCase,
    private val clock: SnsClock,
    private val viewType: VipViewType,
    private val logger: SnsLogger
) : ViewModel() {

    /**
     * What the screen shows. [nextTier] is null when the user holds the highest tier the status
     * names; [percentComplete] runs from 0 to 100.
     */
    data class ScreenData(
        val tier: SnsBadgeTier,
        val nextTier: SnsBadgeTier?,
        val amount: Long,
        val nextThreshold: Long,
        val percentComplete: Float
    ) {
        companion object {
            @JvmStatic
            fun from(tier: SnsBadgeTier, status: VipStatus): ScreenData {
                // Upsell thresholds are used when present; otherwise the plain thresholds are
                // used.
                val thresholds = status.upsellThresholds.ifEmpty { status.thresholds }
                // The next tier is the lowest-ranked tier above the current one by tier number, or
                // null if none is higher.
                val next = thresholds.keys.filter { it.tier > tier.tier }.minByOrNull { it.tier }
                val threshold = next?.let { thresholds[it] } ?: 0L
                // For example, amount 250 with a next threshold of 1000 gives 25. With no next
                // tier the threshold is 0, so the result is 100.
                val percent = if (threshold > 0L) status.amount * 100f / threshold else 100f
                // The clamp keeps amounts past the threshold at 100: for example, 1500 of 1000
                // gives 150, which becomes 100.
                return ScreenData(tier, next, status.amount, threshold, percent.coerceIn(0f, 100f))
            }
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * Starts as true, so the progress bar shows until the first result or error arrives.
     */
    private val loading = MutableLiveData(true)
    private val data = MutableLiveData<ScreenData>()

    val screenData: LiveData<ScreenData> = data

    val navigateToBuyCurrency = MutableLiveData<RechargeMenuSource>()

    val navigateToInfo = MutableLiveData<String>()

    init {
        // combineLatest emits only after both streams have emitted once, then again whenever
        // either one changes.
        disposables.add(
            Observable.combineLatest(userVipTierUseCase.userVipTier, inventoryRepository.vipStatus(),
                BiFunction<SnsBadgeTier, VipStatus, ScreenData> { tier, status -> ScreenData.from(tier, status) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.value = false
                    data.value = it
                }, {
                    // Loading also ends on error, so the progress bar does not stay up. The screen
                    // data stays unset in that case.
                    loading.value = false
                    logger.trackException(it)
                })
        )
    }

    fun isLoading(): LiveData<Boolean> = loading

    fun onShown() = track("vip_upsell_shown")

    fun onDismiss() = track("vip_upsell_dismissed")

    fun onBuyCurrencyClicked() {
        track("vip_upsell_buy_currency_clicked")
        // The recharge source sent from this screen is UNKNOWN.
        navigateToBuyCurrency.value = RechargeMenuSource.UNKNOWN
    }

    /** Opens the VIP info link of the live config, once it is known. */
    fun onInfoUrlClicked() {
        track("vip_upsell_info_clicked")
        // Only the first config is taken, so each click gives at most one navigation. An empty
        // link emits nothing.
        disposables.add(
            configRepository.liveConfig
                .take(1)
                .map { it.vipInfoLink }
                .filter { it.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigateToInfo.value = it }, { logger.trackException(it) })
        )
    }

    /**
     * Each event carries the view type name, which tells the upsell apart from the progress panel,
     * and the clock's current time.
     */
    private fun track(event: String) {
        logger.track(event, Bundle().apply {
            putString("view_type", viewType.name)
            putLong("time", clock.currentTime())
        })
    }

    override fun onCleared() {
        // clear disposes every subscription added so far, including those made by info clicks.
        disposables.clear()
    }
}
