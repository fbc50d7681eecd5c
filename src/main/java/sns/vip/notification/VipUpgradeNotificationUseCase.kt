package sns.vip.notification

import io.reactivex.Observable
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.inventory.UserVipTierUseCase

/**
 * Tells of VIP tier upgrades: the tier comes from [userVipTierUseCase], and [dialogUseCase] decides
 * whether the notification dialog is shown for it.
 */
class VipUpgradeNotificationUseCase(
    private val userVipTierUseCase: UserVipTierUseCase,
    private val dialogUseCase: VipNotificationDialogUseCase
) {

    /**
     * Each new VIP tier of the user after the one the stream starts with.
     */
    val vipUpgrades: Observable<SnsBadgeTier>
        get() = userVipTierUseCase.userVipTier.distinctUntilChanged().skip(1)
}
