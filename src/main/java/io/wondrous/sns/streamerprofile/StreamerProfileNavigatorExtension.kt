package io.wondrous.sns.streamerprofile

import sns.live.navigator.SnsStreamerProfileNavigator
import sns.live.navigator.SnsStreamerProfileNavigatorExtension

/**
 * Offers the live library's streamer profile navigator to the plugin registry.
 */
class StreamerProfileNavigatorExtension(
    private val navigator: SnsStreamerProfileNavigator
) : SnsStreamerProfileNavigatorExtension() {

    override fun navigator(): SnsStreamerProfileNavigator = navigator
}
