/*
 * Gathers the live settings behind one interface: most feature areas come back as their own config
 * objects, such as ForYouConfig or BingoConfig, while single switches, counts and links are flat
 * getters, grouped by comment into feed, broadcast, chat, streamer bonus and profile sections.
 * Only getPageNumConfig has a body, a fixed page size of 5 unless an implementation overrides it.
 * Getters marked @Nullable, mostly tab titles and links, may return null, and callers need to
 * handle that.
 */
package io.wondrous.sns.data.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import io.wondrous.sns.configurations.FavoritesTooltipConfig;
import io.wondrous.sns.data.model.discover.DiscoverCardType;
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork;
import sns.live.subs.data.StreamerSubscriptionConfig;
import sns.live.subs.data.SubscribeButtonAnimationConfig;
import sns.live.subs.data.SubscriberBadgeUrl;

/**
 * Config values read by the live features: feed, stream, chat, mini profile and streamer
 * profile. Each getter answers from the config the implementation was built with.
 */
public interface LiveConfig {

    // feed

    List<LiveFeedTab> getFeedTabOrder();

    VideoFeedConfig getVideoFeedConfig();

    /**
     * Returns the same type as getFiltersConfig; nothing here ties the two to the same values, so
     * a caller reading both may see different filters.
     */
    LiveFiltersConfig getLiveFiltersConfig();

    LiveFiltersConfig getFiltersConfig();

    ForYouConfig getForYouConfig();

    TopStreamerConfig getTopStreamerConfig();

    /**
     * Same type as getTopStreamerConfig but a separate getter, so badging can carry its own
     * values.
     */
    TopStreamerConfig getTopStreamerBadgingConfig();

    TopGifterConfig getTopGifterConfig();

    FavoritesManagementConfig getFavoritesManagementConfig();

    FavoritesTooltipConfig getFavoritesTooltipConfig();

    ChatListMarqueeConfig getChatListMarqueeConfig();

    NearbyMarqueeConfig getNearbyMarqueeConfig();

    TrendingSpotlightMarqueeConfig getTrendingSpotlightMarqueeConfig();

    SpotlightConfig getSpotlightConfig();

    ScheduledShowsConfig getScheduledShowsConfig();

    /** How many items go in one paged request (store SKUs in one product-details query, ...). */
    default PageNumConfig getPageNumConfig() {
        // A default body, the only one here: 5 items per request unless an implementation
        // overrides it, so 12 items paged by it take requests of 5, 5 and 2.
        return new PageNumConfig(5);
    }

    String getDefaultScheduledShowType();

    /**
     * Tab titles may be null, unlike getNoDiamondsInStreamUrl, which is declared non-null.
     */
    @Nullable
    String getDiscoverTabTitle();

    @Nullable
    String getBattlesTabTitle();

    @Nullable
    String getSpotlightTabTitle();

    boolean getLiveFeedRefreshEnabled();

    boolean getTabbedRechargeMenuScreenEnabled();

    @NonNull
    String getNoDiamondsInStreamUrl();

    LivePreviewConfig getLivePreviewConfig();

    /**
     * The only nullable section object in the feed group, so callers need to check it before
     * reading its flag.
     */
    @Nullable
    FeedPreviewFeatures getFeedPreviewFeatures();

    boolean isHideLastNameIfNotEnoughDataEnabled();

    /**
     * The refresh period in milliseconds; getLiveFeedRefreshEnabled is the separate switch.
     */
    long getLiveFeedTimerRefreshMillis();

    boolean getHasStreamDescription();

    boolean isHasAges();

    boolean isOffscreenPrefetch();

    boolean isEnableFollowingTab();

    boolean isUserWarningEnabled();

    boolean isShowSpotlightSubscription();

    boolean isSuggestedUsersEnabled();

    boolean isRecommendedIndicatorEnabled();

    boolean isTopGifterFeedCardBadgeEnabled();

    boolean isDiscoverTopSpotDecorationEnabled();

    boolean isFavoriteSuggestionsEnabled();

    boolean isFeaturedDecorationEnabled();

    FeedCardDecorationStyle getFeedCardDecorationStyle();

    boolean showIndicateFeaturedStreamers();

    List<DiscoverCardType> discoverUserVideoCardsConfig();

    /**
     * Both return lists of DiscoverCardType, naming the card types each setting covers.
     */
    List<DiscoverCardType> getDiscoverFollowingBadgeEnabledByCardType();

    boolean isStreamerDescriptionSearchEnabled();

    // broadcast

    BroadcastEndConfig getBroadcastEndConfig();

    SuggestionsConfig getSuggestionsConfig();

    LiveConfigFlags getFlags();

    LiveOnboardingConfig getLiveOnboardingConfig();

    StreamDescriptionConfig getStreamDescriptionConfig();

    GuestStreamingConfig getGuestStreamingConfig();

    MuteButtonConfig getMuteButtonConfig();

    ChallengesConfig getChallengesConfig();

    BingoConfig getBingoConfig();

    ClaimCodeConfig getClaimCodeConfig();

    BouncersConfig getBouncersConfig();

    ToolsMenuConfig getToolsMenuConfig();

    JoinNotificationsConfig getJoinNotificationsConfig();

    /**
     * Subscription settings use the live subs module's own types.
     */
    StreamerSubscriptionConfig getStreamerSubscriptionConfig();

    DiamondMilestonesConfig getDiamondMilestonesConfig();

    BlockConfig getBlockConfig();

    LiveBonusConfig getLiveBonus();

    SubscribeButtonAnimationConfig getSubscribeButtonAnimationConfig();

    @Nullable
    SubscriberBadgeUrl getSubscriberBadgeUrl();

    boolean isStreamerToolsMenuEnabled();

    int getStreamerToolsMinDiamonds();

    boolean getStartBroadcastButtonEnabled();

    boolean getStreamerCanSendPhotoMessages();

    boolean getStreamingCooldownCheckEnabled();

    boolean isFavoriteBlastEnabled();

    boolean isFavoritesCountOnStreamEnabledForBroadcaster();

    boolean isFavoritesCountOnStreamEnabledForViewer();

    boolean isPollsEnabled();

    boolean isTreasureDropEnabled();

    boolean isBouncerEnabled();

    boolean isProfileBouncerModEnabled();

    boolean isBlockDurationEnabled();

    boolean isModbotViewerEnabled();

    boolean isSendingFansMessageAfterBroadcastingEnabled();

    /**
     * Nullable, like the other optional links here.
     */
    @Nullable
    String getTopGifterLearnMoreUrl();

    // chat

    PublicChatConfig getPublicChatConfig();

    /**
     * Chat has its own static gift limits, declared apart from BattlesConfig's getters of the same
     * names: a count, read with a window in seconds.
     */
    int getStaticGiftsAllowedInChat();

    int getStaticGiftsInChatTimeframeInSeconds();

    boolean isChatNotifyNewCommentsEnabled();

    boolean isGiftValuePillEnabled();

    boolean isShoutoutsEnabled();

    /**
     * The flat switch and the section object are read separately, and nothing here keeps them
     * consistent.
     */
    ShoutoutsConfig getShoutoutsConfig();

    boolean getMysteryWheelTooltipEnabled();

    boolean getMysteryWheelDoNotShowEnabled();

    // streamer bonus

    boolean isStreamerMonthlyBonusEnabled();

    /**
     * The threshold for the monthly bonus, read next to isStreamerMonthlyBonusEnabled.
     */
    int getStreamerMonthlyBonusMinDiamonds();

    /**
     * How many days after a month's end the streamer's bonus payment is still looked for.
     */
    int getStreamerMonthlyBonusMaxDaysToCheckPayment();

    boolean isStreamerMonthlyBonusHistoryEnabled();

    // mini profile and streamer profile

    TopFansConfig getTopFansConfig();

    boolean isGiftsEnabled();

    boolean isSayHiEnabled();

    boolean getMiniProfileNewDesignSayHiEnabled();

    boolean isMiniProfileNewDesignEnabled();

    boolean isMiniProfileChatEnabled();

    boolean isMiniProfileChatConfirmationEnabled();

    boolean isSentChatConfirmationEnabled();

    boolean isMiniProfileBanEnabled();

    boolean getEnableAdminBan();

    boolean isMiniProfileShowBlockAndReport();

    /**
     * A second block-and-report getter, in get- form beside the is- form above; nothing here ties
     * their values together.
     */
    boolean getMiniProfileShowBlockAndReport();

    boolean isMiniProfileBouncerRemoveFromStreamEnabled();

    boolean isMiniProfileStreamerRemoveFromStreamEnabled();

    boolean isRemoveUserFromStreamEnabledBouncer();

    /**
     * General removal switches for bouncer and streamer, declared apart from the mini profile ones
     * above.
     */
    boolean isRemoveUserFromStreamEnabledStreamer();

    boolean isMiniProfileVipDecorationEnabled();

    /** The fewest followers a mini profile must have before it shows their count. */
    int getMinFavoritesToShowInProfile();

    boolean isHostAppProfileEnabled();

    boolean getHostAppProfileFromMiniProfileEnabled();

    boolean isHostAppProfileFromStreamerProfileEnabled();

    boolean isTopFansOnStreamerProfileEnabled();

    boolean isStreamerPhotoMessagesEnabled();

    boolean isExtendedReportEnabled();

    boolean isExtendedReportReasonsEnabled();

    boolean isSnsCashrewardsNativeEnabled();

    /**
     * Nullable link for the native cashrewards screen, next to its switch.
     */
    @Nullable
    String getSnsCashrewardsNativeUrl();

    ReportStreamConfig getReportStreamConfig();

    MiniProfileCustomContentEnabledByNetwork getMiniProfileCustomContentEnabledByNetwork();

    boolean getOpenPhotoGalleryFromStreamerProfileEnabled();

    boolean getOpenPhotoGalleryFromMiniProfileEnabled();

    boolean isVipBadgeEnabled();

    /**
     * Not annotated, unlike the nullable links; whether it can be null is left to the
     * implementation.
     */
    String getVipInfoLink();

    boolean isTopGifterBadgeEnabled();

    boolean isGenderDisplayEnabled();

    boolean isLocationDisplayEnabled();

    boolean isAgeDisplayEnabled();

    boolean isHideIfNotEnoughDataEnabled();

    /**
     * Profile data flags, declared apart from isHideLastNameIfNotEnoughDataEnabled in the feed
     * group.
     */
    boolean isNotEnoughDataEnabled();

    /**
     * Whether broadcasts are joined with channel tokens.
     */
    boolean getChannelTokensEnabled();
}
