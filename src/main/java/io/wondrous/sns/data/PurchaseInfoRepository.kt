package io.wondrous.sns.data

import io.reactivex.Maybe
import io.wondrous.sns.data.model.PurchaseInfo

/**
 * The purchases the user made on this device.
 */
interface PurchaseInfoRepository {

    /**
     * The latest purchase; completes empty when there was none.
     */
    val latestPurchase: Maybe<PurchaseInfo>
}
