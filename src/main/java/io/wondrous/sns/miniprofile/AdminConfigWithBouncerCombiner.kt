/*
 * Adapts a zip of an admin config and a block-and-report flag into a pair, carrying the bouncer
 * flag fixed at construction.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs

internal class AdminConfigWithBouncerCombiner(
    private val isBouncer: Boolean
) : Function2<SnsLiveAdminConfigs, Boolean, Pair<SnsLiveAdminConfigs, Boolean>> {
    override fun invoke(config: SnsLiveAdminConfigs, showBlockAndReport: Boolean): Pair<SnsLiveAdminConfigs, Boolean> {
        return config.copy(showBlockAndReport = showBlockAndReport) to isBouncer
    }
}
