/*
 * Reports asynchronously whether at least a given number of seconds have passed since the latest
 * purchase.
 */
package io.wondrous.sns.rewards

import io.reactivex.Single
import io.wondrous.sns.data.PurchaseInfoRepository
import java.util.concurrent.TimeUnit

class RewardMenuUtils {

    companion object {

        @JvmField
        val TAG = RewardMenuUtils::class.java.simpleName

        @JvmStatic
        fun hasRequiredTimeSincePurchaseElapsed(secondsAfterPurchase: Int, purchaseInfoRepository: PurchaseInfoRepository): Single<Boolean> =
                purchaseInfoRepository.latestPurchase
                    .map {
                        // The conversion truncates: a purchase 90,500 ms ago counts as 90 seconds,
                        // which is at least 60.
                        with(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - it.timestamp)) {
                            this >= secondsAfterPurchase
                        }
                    }
                    .switchIfEmpty(Single.just(true))
    }

}
