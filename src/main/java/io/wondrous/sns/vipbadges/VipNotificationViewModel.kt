/*
 * Publishes the VIP info link from live config. Repeated links are skipped, and the latest one is
 * replayed while anyone subscribes.
 */
package io.wondrous.sns.vipbadges

import io.reactivex.Observable
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

class VipNotificationViewModel @Inject constructor(
    val config: ConfigRepository
) : RxViewModel() {

    val whatIsVip: Observable<String> = config.liveConfig
        .map { it.vipInfoLink }
        .distinctUntilChanged()
        .replay(1)
        .refCount()
}
