/*
 * Reads the showFavoriteButtonInSuggestions flag from the live config's broadcast end section.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.config.LiveConfig

internal object FollowButtonEnabledConfig: (LiveConfig) -> Boolean {
    override fun invoke(it: LiveConfig): Boolean {
        return it.broadcastEndConfig.showFavoriteButtonInSuggestions
    }
}
