/*
 * Plugs consumable products into the shared purchasable-menu base class, and each override returns
 * a fixed stream rather than loading anything. The streams give no categories, no tab order, no
 * menu data, and false for loading, no-connection and maintenance. Only cycled scrolling depends
 * on base-class state: it waits on the inherited tabsAdapterCreated stream.
 */
package io.wondrous.sns.consumables.purchase

import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.economy.AbsPurchasableMenuViewModel
import io.wondrous.sns.economy.PurchasableMenuTab
import io.wondrous.sns.economy.SnsEconomy
import io.wondrous.sns.economy.data.PurchasableMenuData
import javax.inject.Inject

class PurchaseConsumablesViewModel @Inject constructor(
    economyManager: EconomyManager,
    economy: SnsEconomy,
    snsFeatures: SnsFeatures,
    configRepository: ConfigRepository
) : AbsPurchasableMenuViewModel<ConsumablesProduct>(
    economyManager,
    economy,
    configRepository,
    snsFeatures
) {


    override fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>> {
        return Observable.just(emptyList())
    }

    override fun getPurchasableMenuData(): Observable<List<PurchasableMenuData<ConsumablesProduct>>> {
        // Completes without emitting, unlike the other streams, which each emit one value, so a
        // subscriber waiting for a first menu list never receives one.
        return Observable.empty<List<PurchasableMenuData<ConsumablesProduct>>>()
    }

    override fun isLoading(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun isNoConnection(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun isCycledScrollEnabled(): Observable<Boolean> {
        // Emits false once for each emission of tabsAdapterCreated, so nothing arrives until the
        // base class signals that the tabs adapter exists.
        return tabsAdapterCreated.map {
            false
        }
    }

    override fun isInMaintenance(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun getTabsOrder(): Observable<List<String>> {
        return Observable.just(emptyList())
    }

}
