package sns.vip.upsell

import javax.inject.Provider
import sns.vip.data.VipViewType

/**
 * The settings the VIP upsell's view model factory is built with.
 */
class UpsellConfig : Provider<VipViewType> {
    override fun get(): VipViewType = VipViewType.UPSELL
}
