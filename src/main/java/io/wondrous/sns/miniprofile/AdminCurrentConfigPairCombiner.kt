/*
 * Pairs a user id with the LiveConfig so both travel as one value into
 * AdminCurrentConfigResultMapper.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

internal object AdminCurrentConfigPairCombiner : Function2<String, LiveConfig, Pair<String, LiveConfig>> {
    override fun invoke(id: String, config: LiveConfig): Pair<String, LiveConfig> {
        return id to config
    }
}
