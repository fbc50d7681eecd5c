package sns.vip.progress

import javax.inject.Provider
import sns.vip.data.VipViewType

/**
 * The settings the VIP progress panel's view model factory is built with.
 */
class ProgressPanelConfig : Provider<VipViewType> {
    override fun get(): VipViewType = VipViewType.PROGRESS_PANEL
}
