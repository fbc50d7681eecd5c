/*
 * Reads the mini-profile bouncer remove-from-stream flag out of a LiveConfig.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

object BouncerRemoveFromStreamEnabledReader : Function1<LiveConfig, Boolean> {
    override fun invoke(config: LiveConfig): Boolean = config.isMiniProfileBouncerRemoveFromStreamEnabled
}
