package io.wondrous.sns.data.economy

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import javax.inject.Inject

/**
 * Tells when the loaded payment catalogs are out of date: the economy config changed, or the
 * user's inventory (whose items the catalogs' offers follow) was loaded again.
 */
class TmgPaymentProductsCacheInvalidation @Inject constructor(
    private val configRepository: ConfigRepository,
    private val inventoryRepository: InventoryRepository
) {

    fun invalidations(): Observable<Unit> =
        Observable.merge(
            configRepository.economyConfig.distinctUntilChanged().skip(1),
            inventoryRepository.inventoryUpdates().skip(1)
        ).map { Unit }
}
