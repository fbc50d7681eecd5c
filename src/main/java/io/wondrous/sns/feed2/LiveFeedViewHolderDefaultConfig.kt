/*
 * Supplies a default live-feed card configuration in which every boolean feature flag starts off,
 * cards use the frame decoration style, and the live preview gets its own default config.
 */
package io.wondrous.sns.feed2

import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle

/**
 * Every property is a var, so a caller can switch a flag on an existing instance, while copy()
 * builds a changed variant and leaves the original alone. The following-badge list is rebuilt on
 * each construction by filtering DiscoverCardType.values(), so it keeps declaration order and
 * covers every card type except CIRCLE.
 */
data class LiveFeedViewHolderDefaultConfig(
        override var isStreamDescriptionsEnabled: Boolean = false,
        override var isStreamerAgeEnabled: Boolean = false,

        override var isTopStreamerEnabled: Boolean = false,
        override var isTopGifterEnabled: Boolean = false,

        override var isVsIconEnabled: Boolean = false,
        override var isBattleTagEnabled: Boolean = false,

        override var isNextDateDecorationEnabled: Boolean = false,
        override var isBlindDateDecorationEnabled: Boolean = false,
        override var isPollsIconEnabled: Boolean = false,

        override var isFeaturedDecorationEnabled: Boolean = false,
        override var isRecommendedIndicatorEnabled: Boolean = false,

        override var isDistanceDisplayEnabled: Boolean = false,
        override var isFavoritesManagementEnabled: Boolean = false,

        override var isNextGuestDecorationEnabled: Boolean = false,
        override var feedCardDecorationStyle: FeedCardDecorationStyle =FeedCardDecorationStyle.FRAME,
        override var discoverFollowingBadgeEnabledByCardType: List<DiscoverCardType> =
                DiscoverCardType.values().filter { it != DiscoverCardType.CIRCLE },

        override var isSpotlightEnabled: Boolean = false,
        override var isTopSpotDecoratorEnabled: Boolean = false,
        override var isTrendingTabTopSpotDecorator: Boolean = false,

        override var livePreviewConfig: LivePreviewHolderConfig = LivePreviewHolderConfig()
) : LiveFeedViewHolderConfig
