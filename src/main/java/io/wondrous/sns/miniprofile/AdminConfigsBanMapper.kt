/*
 * Limits server admin configs by local LiveConfig flags: ban stays on only when both sides allow
 * it, and block-and-report always takes the LiveConfig value.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.SnsLiveAdminConfigs

internal class AdminConfigsBanMapper(private val config: LiveConfig) : Function1<SnsLiveAdminConfigs, SnsLiveAdminConfigs> {
    override fun invoke(configs: SnsLiveAdminConfigs): SnsLiveAdminConfigs {
        return configs.copy(
            canAdminBan = configs.canAdminBan && config.isMiniProfileBanEnabled,
            showBlockAndReport = config.miniProfileShowBlockAndReport
        )
    }
}
