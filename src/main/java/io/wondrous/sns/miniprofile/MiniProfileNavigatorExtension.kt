package io.wondrous.sns.miniprofile

import sns.live.navigator.SnsMiniProfileNavigator
import sns.live.navigator.SnsMiniProfileNavigatorExtension

/**
 * Offers the live library's mini profile navigator to the plugin registry.
 */
class MiniProfileNavigatorExtension(
    private val navigator: SnsMiniProfileNavigator
) : SnsMiniProfileNavigatorExtension() {

    override fun navigator(): SnsMiniProfileNavigator = navigator
}
