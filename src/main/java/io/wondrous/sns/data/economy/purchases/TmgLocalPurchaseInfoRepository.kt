package io.wondrous.sns.data.economy.purchases

import io.reactivex.Maybe
import io.wondrous.sns.data.PurchaseInfoRepository
import io.wondrous.sns.data.model.PurchaseInfo
import javax.inject.Inject

/**
 * The purchases made on this device, as [persistenceLayer] keeps them; read at each subscription.
 */
class TmgLocalPurchaseInfoRepository @Inject constructor(
    private val persistenceLayer: TmgLocalPurchaseInfoPersistenceLayer
) : PurchaseInfoRepository {

    override val latestPurchase: Maybe<PurchaseInfo>
        get() = Maybe.fromCallable { persistenceLayer.latestPurchase() }
}
