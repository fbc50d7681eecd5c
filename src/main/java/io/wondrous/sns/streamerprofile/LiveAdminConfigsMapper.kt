/*
 * Returns a copy of the admin configs whose block-and-report permission is replaced outright by
 * the given flag, whatever its previous value was.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs

private object LiveAdminConfigsMapper : (SnsLiveAdminConfigs, Boolean) -> SnsLiveAdminConfigs {

    override operator fun invoke(
        config: SnsLiveAdminConfigs,
        showBlockAndReport: Boolean
    ) = config.copy(
        canAdminBlockAndReport = showBlockAndReport
    )
}
