/*
 * Reads the mini-profile ban flag from the live config.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.config.LiveConfig

private object IsBanEnabledMapper : (LiveConfig) -> Boolean {

    override operator fun invoke(it: LiveConfig) = it.isMiniProfileBanEnabled
}
