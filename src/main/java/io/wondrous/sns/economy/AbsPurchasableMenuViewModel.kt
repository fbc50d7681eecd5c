package io.wondrous.sns.economy

import androidx.lifecycle.ViewModel
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel
import sns.economy.usecase.GetBalanceInfoUseCase

/**
 * Shared base for purchasable menus: tabs with their categories, the balance shown in the menu and
 * the saved scroll position of each tab.
 */
abstract class AbsPurchasableMenuViewModel<T : Product>(
    protected val economyManager: EconomyManager,
    protected val economy: SnsEconomy,
    protected val configRepository: ConfigRepository,
    protected val snsFeatures: SnsFeatures
) : ViewModel() {

    /** The categories shown in one tab. */
    data class TabCategories(val tab: PurchasableMenuTab, val categories: List<String>)

    /** Set by the view model factory after construction. */
    @JvmField
    var roadblockViewModel: ProfileRoadblockTriggerViewModel? = null

    /**
     * The rewards view model (io.wondrous.sns.rewards.RewardsViewModel), set by the view model
     * factory after construction; typed by its base class while that class waits in the big loop.
     */
    @JvmField
    var rewardsViewModel: ViewModel? = null

    private val tabsAdapterCreatedSubject = PublishSubject.create<Unit>()
    private val currencyClickSubject = PublishSubject.create<Unit>()
    private val savedInnerIndexes = mutableMapOf<PurchasableMenuTab, Int>()

    protected val tabsAdapterCreated: Observable<Unit> = tabsAdapterCreatedSubject

    /** Clicks on the balance shown in the menu. */
    val currencyClicks: Observable<Unit> = currencyClickSubject

    /**
     * The tabs in config order, each with its categories. Deferred, so the subclass streams are
     * read only once subscribed.
     */
    protected val tabCategories: Observable<List<TabCategories>> = Observable.defer { getTabsOrder() }
        .switchMap { ids ->
            val tabs = ids.map { PurchasableMenuTab.fromId(it) }
            if (tabs.isEmpty()) {
                Observable.just(emptyList())
            } else {
                Observable.combineLatest(tabs.map { tab -> getCategoriesForTabs(tab).map { TabCategories(tab, it) } }) { array ->
                    array.map { it as TabCategories }
                }
            }
        }

    private val economyConfig = configRepository.economyConfig
        .replay(1)
        .refCount()

    val isRechargeMenuCustomizationEnabled: Observable<Boolean> = economyConfig.map { it.isEnabled }

    /** The balance of the wallet in the config's default currency. */
    internal val balanceInfo: Observable<BalanceInfo> = GetBalanceInfoUseCase(economy, economyManager, configRepository).getBalanceInfo()

    abstract fun isLoading(): Observable<Boolean>

    abstract fun isInMaintenance(): Observable<Boolean>

    abstract fun isNoConnection(): Observable<Boolean>

    abstract fun isCycledScrollEnabled(): Observable<Boolean>

    abstract fun getTabsOrder(): Observable<List<String>>

    abstract fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>>

    abstract fun getPurchasableMenuData(): Observable<List<PurchasableMenuData<T>>>

    fun onTabsAdapterCreated() {
        tabsAdapterCreatedSubject.onNext(Unit)
    }

    fun saveInnerIndexForTab(tab: PurchasableMenuTab, index: Int) {
        savedInnerIndexes[tab] = index
    }

    /** The scroll position saved for [tab], 0 when none was saved. */
    fun getSavedInnerIndexForTab(tab: PurchasableMenuTab): Int = savedInnerIndexes[tab] ?: 0

    fun handleCurrencyClick() {
        currencyClickSubject.onNext(Unit)
    }
}
