package io.wondrous.sns.feed2

import sns.live.navigator.SnsLiveFeedNavigator
import sns.live.navigator.SnsLiveFeedNavigatorExtension

/**
 * Offers the live library's live feed navigator to the plugin registry.
 */
class LiveFeedNavigatorExtension(
    private val navigator: SnsLiveFeedNavigator
) : SnsLiveFeedNavigatorExtension() {

    override fun navigator(): SnsLiveFeedNavigator = navigator
}
