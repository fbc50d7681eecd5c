/*
 * Provides a LiveConfig implementation in which every constructor parameter has a default, so a
 * no-argument call yields a complete configuration and named arguments replace only the settings a
 * caller names. Most feature flags default to true; on-screen messaging defaults to false and the
 * loading-screen delay to zero seconds. Because it is a data class, copy() derives variants from
 * one instance and equality compares every property, nested config objects included. Being
 * internal, it is visible only inside its own module.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChatListMarqueeConfig
import io.wondrous.sns.data.config.FavoritesMarqueeConfig
import io.wondrous.sns.data.config.JoinNotificationsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.NearbyMarqueeConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.SnsHeartIcon
import io.wondrous.sns.data.config.StreamerHistoryConfig
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.payments.PaymentType
import java.util.concurrent.TimeUnit

/**
 * Nested configs such as the favorites, nearby and chat-list marquees are built anew on each
 * construction unless passed in; for example, fetchTimeoutMs is 24 hours converted to
 * milliseconds, 24 × 3,600,000 = 86,400,000. The feedTabOrder default lists trending, nearby,
 * newest and following in that order, and paymentTypesOrder lists Google, PayPal and credit card.
 * chatListMarqueeConfig is the only parameter without override, so it is reachable through this
 * type but not through a LiveConfig reference.
 */
internal data class TestLiveConfig(
    override val isStreamDescriptionEnabled: Boolean = true,
    override val streamDescriptionMaxLength: Int = 140,
    override val isFavoritesCountOnStreamEnabledForViewer: Boolean = true,
    override val isFavoritesCountOnStreamEnabledForBroadcaster: Boolean = true,
    override val isStreamerToolsMenuEnabled: Boolean = true,
    override val streamerToolsMinDiamonds: Int = 1000,
    override val isBlockUsersListEnabled: Boolean = true,
    override val isMiniProfileNewDesignEnabled: Boolean = true,
    override val isChatNotifyNewCommentsEnabled: Boolean = true,
    override val isGuestGiftingEnabled: Boolean = true,
    override val isStreamerMonthlyBonusEnabled: Boolean = true,
    override val streamerMonthlyBonusMinDiamonds: Int = 1000,
    override val streamerMonthlyBonusMaxDaysToCheckPayment: Int = 10,
    override val isStreamerMonthlyBonusHistoryEnabled: Boolean = true,
    override val isUserWarningEnabled: Boolean = true,
    override val favoritesMarqueeConfig: FavoritesMarqueeConfig = FavoritesMarqueeConfig(
        enabled = true,
        maxFavoritesToShow = 5,
        maxHoursToBeFavorite = 3,
        gridModeEnabled = true,
        fetchTimeoutMs = TimeUnit.HOURS.toMillis(24)
    ),
    val chatListMarqueeConfig: ChatListMarqueeConfig = ChatListMarqueeConfig(
        enabled = true,
        maxUpcomingDatesToShow = 10,
        maxFavoritesDatesToShow = 5,
        feedName = "trending"
    ),
    override val joinNotificationsConfig: JoinNotificationsConfig = JoinNotificationsConfig(
        isJoinNotificationsEnabled = true,
        isOldEnterAnimDelayEnabled = true
    ),
    override val heartIcon: SnsHeartIcon = SnsHeartIcon("heartIconSender", "icon"),
    override val isOnscreenMessagingEnabled: Boolean = false,
    override val nextDateConfig: NextDateConfig = NextDateConfig(
        enabled = true,
        optionalFilter = LiveVideoButtons.NEXT_DATE_STREAMER_BUTTONS_DEFAULT_SORT,
        useDefaultEmptyRv = true
    ),
    override val nearbyMarqueeConfig: NearbyMarqueeConfig = NearbyMarqueeConfig(
        enabled = true,
        maxDatesToShow = 10,
        maxFavoritesToShow = 5,
        maxSnsVideosToShow = 8
    ),
    override val streamerHistoryConfig: StreamerHistoryConfig = StreamerHistoryConfig(
        enabled = true,
        snsLiveDetailsLink = "https://youtu.be/TsDu_b34zOI"
    ),
    override val feedTabOrder: List<LiveFeedTab> = listOf(
        LiveFeedTab.TRENDING,
        LiveFeedTab.NEARBY,
        LiveFeedTab.NEWEST,
        LiveFeedTab.FOLLOWING
    ),
    override val paymentTypesOrder: List<PaymentType> = listOf(
        PaymentType.GOOGLE,
        PaymentType.PAYPAL,
        PaymentType.CREDIT_CARD
    ),
    override val minFavoritesToShowInProfile: Int = 10,
    override val isMiniProfileChatGiftsEnabled: Boolean = true,
    override val topGifterLearnMoreUrl: String = "talent.example/what-is-vip.html",
    override val loadingScreenDelayInSeconds: Int = 0,
    override val streamingGuidelinesEnabled: Boolean = true,
) : LiveConfig
