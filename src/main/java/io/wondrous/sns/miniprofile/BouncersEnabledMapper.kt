/*
 * Maps a LiveConfig to its bouncers config enabled flag, which may be null.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

object BouncersEnabledMapper : Function1<LiveConfig, Boolean?> {
    override fun invoke(liveConfig: LiveConfig): Boolean? = liveConfig.bouncersConfig.enabled
}
