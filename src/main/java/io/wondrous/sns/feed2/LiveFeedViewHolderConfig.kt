/*
 * Holds the switches the feed's view holders read while binding a card, all as settable
 * properties. Most are Boolean on/off flags. The rest carry the card decoration style, a list of
 * discover card types and the live preview settings.
 */
package io.wondrous.sns.feed2

import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle

/**
 * The feature switches the feed's view holders bind their cards with.
 */
interface LiveFeedViewHolderConfig {
    var isStreamDescriptionsEnabled: Boolean
    var isStreamerAgeEnabled: Boolean

    var isTopStreamerEnabled: Boolean
    var isTopGifterEnabled: Boolean

    var isVsIconEnabled: Boolean
    var isBattleTagEnabled: Boolean

    var isNextDateDecorationEnabled: Boolean
    var isBlindDateDecorationEnabled: Boolean
    var isPollsIconEnabled: Boolean

    var isFeaturedDecorationEnabled: Boolean
    var isRecommendedIndicatorEnabled: Boolean

    var isDistanceDisplayEnabled: Boolean
    var isFavoritesManagementEnabled: Boolean

    var isNextGuestDecorationEnabled: Boolean
    var feedCardDecorationStyle: FeedCardDecorationStyle
    var discoverFollowingBadgeEnabledByCardType: List<DiscoverCardType>

    var isSpotlightEnabled: Boolean
    var isTopSpotDecoratorEnabled: Boolean
    var isTrendingTabTopSpotDecorator: Boolean

    /**
     * Groups the preview settings in one LivePreviewHolderConfig: whether preview is on, at which
     * positions, and its longest time in ms.
     */
    var livePreviewConfig: LivePreviewHolderConfig
}
