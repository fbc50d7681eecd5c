/*
 * Reads the top fans section flag for the streamer profile from live config.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.config.LiveConfig

internal object TopFansEnabledMapper : (LiveConfig) -> Boolean {
    override fun invoke(it: LiveConfig) = it.topFansConfig.isTopFanSectionInStreamerProfileEnabled
}
