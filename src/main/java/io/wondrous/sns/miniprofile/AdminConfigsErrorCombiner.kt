/*
 * Builds CombinedAdminConfigs from two Result values, using null for any part whose Result holds
 * no value.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.rx.Result

internal object AdminConfigsErrorCombiner : Function2<Result<Pair<SnsLiveAdminConfigs, Boolean>>, Result<SnsLiveAdminConfigs>, CombinedAdminConfigs> {
    override fun invoke(configWithBouncerResult: Result<Pair<SnsLiveAdminConfigs, Boolean>>, currentAdminConfigResult: Result<SnsLiveAdminConfigs>): CombinedAdminConfigs {
        return CombinedAdminConfigs(
            currentAdminConfigResult.getOrNull(),
            configWithBouncerResult.getOrNull()?.first,
            configWithBouncerResult.getOrNull()?.second == true
        )
    }
}
