package io.wondrous.sns.data.economy.purchases

import io.wondrous.sns.data.model.PurchaseInfo

/**
 * Where the user's latest purchase on this device is kept.
 */
interface TmgLocalPurchaseInfoPersistenceLayer {

    /** The latest purchase kept, null when none is. */
    fun latestPurchase(): PurchaseInfo?
}
