/*
 * Reads the suggestionsEnabled flag from the live config's broadcast end section, unchanged.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.config.LiveConfig

internal object SuggestionsEnabledConfig : (LiveConfig) -> Boolean {
    override fun invoke(it: LiveConfig): Boolean {
        return it.broadcastEndConfig.suggestionsEnabled
    }
}
