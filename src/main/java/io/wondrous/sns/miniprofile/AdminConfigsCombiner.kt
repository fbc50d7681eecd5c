/*
 * Joins the current admin config with a config-and-bouncer pair, unpacking the pair so
 * CombinedAdminConfigs receives the current config, the other config and the bouncer flag in that
 * order.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs

internal object AdminConfigsCombiner : Function2<SnsLiveAdminConfigs, Pair<SnsLiveAdminConfigs, Boolean>, CombinedAdminConfigs> {
    override fun invoke(currentAdminConfig: SnsLiveAdminConfigs, configsWithBouncer: Pair<SnsLiveAdminConfigs, Boolean>): CombinedAdminConfigs {
        val (adminConfig, isBouncer) = configsWithBouncer
        return CombinedAdminConfigs(
            currentAdminConfig,
            adminConfig,
            isBouncer
        )
    }
}
