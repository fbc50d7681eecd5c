/*
 * Emits whether user role plugins need setting up. The value is true when video ads apply to this
 * user or when the favorites nag toast is enabled. Both inputs use replay(1).refCount(), so new
 * subscribers get the latest value and the upstreams stay subscribed only while something observes
 * them.
 */
package io.wondrous.sns.broadcast

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import sns.rxjava.log.logOnNext
import javax.inject.Inject

class BroadcastUserRoleViewModel @Inject constructor(
    inventoryRepository: InventoryRepository,
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * switchMap drops any earlier inventory query when a new ads config arrives, and errors become
     * false. For example, required [a], excluded [b] and skus [a, c] give true, while skus [a, b]
     * give false.
     */
    private val isVideoAdsEnabled = configRepository.liveVideoAdsConfig
        .switchMap {
            if (it.isEnabled) {
                inventoryRepository.getUserInventory()
                    .map { inventory ->
                        inventory.skus.containsAll(it.requiredKeys) &&
                                inventory.skus.intersect(it.excludedKeys.toSet()).isEmpty()
                    }
            } else {
                Observable.just(false)
            }
        }.distinctUntilChanged()
        .onErrorReturnItem(false)
        .replay(1).refCount()

    private val isFavoritesNagToastEnabled = configRepository.pushNotificationsConfig
        .map { it.favoritesConfig.broadcastNagToastEnabled }
        .replay(1).refCount()

    /**
     * Emits only after both inputs have emitted, and then only when the OR result changes.
     */
    val needSetupUserRolePlugins: Observable<Boolean> = Observable.combineLatest(
        isVideoAdsEnabled,
        isFavoritesNagToastEnabled,
        { videoAdsEnabled: Boolean, notificationsNagToastEnabled: Boolean ->
            videoAdsEnabled || notificationsNagToastEnabled
        }
    ).distinctUntilChanged()
        .logOnNext(TAG) { "needSetupUserRolePlugins: $it" }

    companion object {
        private const val TAG = "BroadcastUserRoleViewModel"
    }
}
