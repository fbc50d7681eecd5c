package io.wondrous.sns.feed2

import io.wondrous.sns.SnsAppSpecifics
import sns.live.navigator.SnsLiveFeedNavigator

/**
 * The live library's live feed navigator, over the host app's specifics.
 */
class LiveFeedNavigator(
    val appSpecifics: SnsAppSpecifics
) : SnsLiveFeedNavigator
