package sns.vip.notification

import io.wondrous.sns.inventory.UserVipTierUseCase

/**
 * Tells of VIP tier upgrades: the tier comes from [userVipTierUseCase], and [dialogUseCase] decides
 * whether the notification dialog is shown for it.
 */
class VipUpgradeNotificationUseCase(
    private val userVipTierUseCase: UserVipTierUseCase,
    private val dialogUseCase: VipNotificationDialogUseCase
) {

    companion object {

        /**
         * Maps [value] through [function].
         */
        @JvmStatic
        fun a(value: Any?, function: Function1<Any?, Any?>): Any? = function.invoke(value)

        /**
         * Tests [value] with [function].
         */
        @JvmStatic
        fun c(value: Any?, function: Function1<Any?, Boolean>): Boolean = function.invoke(value)
    }
}
