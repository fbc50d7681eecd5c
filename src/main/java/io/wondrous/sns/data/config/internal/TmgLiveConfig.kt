/*
 * Turns the live-streaming keys of a ConfigContainer into the value objects of the LiveConfig
 * interface. Top-level helpers convert config strings to enums and to Android gravity. The list
 * forms drop names they do not know, while the single-value forms map null or unknown names to one
 * fixed fallback. Most keys are declared in the companion object, but the top streamer keys are
 * built from a prefix on each call, and some sections are handed whole to TmgConverter,
 * TmgToolsMenuConfig or streamerProfileConfig. Several getters are built from other getters, such
 * as getFlags from the broadcast end and subscription sections, so one key can change more than
 * one result. The instance holds no state beyond its constructor dependencies, and most getters
 * build a new object on each call.
 */
package io.wondrous.sns.data.config.internal

import android.view.Gravity
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.configurations.FavoritesTooltipConfig
import io.wondrous.sns.data.config.BingoConfig
import io.wondrous.sns.data.config.FeedPreviewFeatures
import io.wondrous.sns.data.config.GenericLivePreviewConfig
import io.wondrous.sns.data.config.LivePreviewConfig
import io.wondrous.sns.data.config.BingoIconConfig
import io.wondrous.sns.data.config.BouncersConfig
import io.wondrous.sns.data.config.BroadcastEndConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ChatListMarqueeConfig
import io.wondrous.sns.data.config.ClaimCodeConfig
import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.config.DiamondMilestonesBattlesConfig
import io.wondrous.sns.data.config.DiamondMilestonesConfig
import io.wondrous.sns.data.config.ExtendedReportStreamConfig
import io.wondrous.sns.data.config.FavoritesManagementConfig
import io.wondrous.sns.data.config.ForYouConfig
import io.wondrous.sns.data.config.GuestStreamingConfig
import io.wondrous.sns.data.config.JoinNotificationsConfig
import io.wondrous.sns.data.config.BlockConfig
import io.wondrous.sns.data.config.BlockDurationsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveBonusConfig
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.config.LiveConfigFlags
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.wondrous.sns.data.config.MuteButtonConfig
import io.wondrous.sns.data.config.NearbyMarqueeConfig
import io.wondrous.sns.data.config.PublicChatConfig
import io.wondrous.sns.data.config.ReportStreamConfig
import io.wondrous.sns.data.config.ReportStreamLimitations
import io.wondrous.sns.data.config.ScheduledShowsConfig
import io.wondrous.sns.data.config.ShoutoutsConfig
import io.wondrous.sns.data.config.StreamDescriptionConfig
import io.wondrous.sns.data.config.SuggestionsConfig
import io.wondrous.sns.data.config.ToolsMenuConfig
import io.wondrous.sns.data.config.TopFansConfig
import io.wondrous.sns.data.config.TopGifterConfig
import io.wondrous.sns.data.config.TopStreamerConfig
import io.wondrous.sns.data.config.SpotlightConfig
import io.wondrous.sns.data.config.TrendingSpotlightMarqueeConfig
import io.wondrous.sns.data.config.VideoFeedConfig
import io.wondrous.sns.data.config.VideoFeedbackConfig
import io.wondrous.sns.data.config.ViewerExtendedEndScreenConfig
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.longExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork
import io.wondrous.sns.data.tmg.converter.TmgConverter
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.LottieAnimationMedia
import sns.live.subs.data.StreamerSubToolsTab
import sns.live.subs.data.StreamerSubscriptionConfig
import sns.live.subs.data.SubscribeButtonAnimationConfig
import sns.live.subs.data.SubscriberBadgeUrl
import sns.live.subs.data.SubscriberConfig

/**
 * Public, unlike the other mappers here. Names must match exactly, case included. Unknown names
 * are dropped rather than defaulted, and "circle" counts as unknown here. So ["largeSquare",
 * "circle", "mediumPortrait"] gives [LARGE_SQUARE, MEDIUM_PORTRAIT], and a list of only unknown
 * names gives an empty list.
 */
fun List<String>.mapConfigToDiscoverCardType(): List<DiscoverCardType> {
    return mapNotNull {
        when (it) {
            "largeSquare" -> DiscoverCardType.LARGE_SQUARE
            "largePortrait" -> DiscoverCardType.LARGE_PORTRAIT
            "mediumSquare" -> DiscoverCardType.MEDIUM_SQUARE
            "mediumPortrait" -> DiscoverCardType.MEDIUM_PORTRAIT
            else -> null
        }
    }
}

/**
 * Single-value counterpart of mapConfigToDiscoverCardType that also accepts "circle". Null, an
 * unknown name, or a known name in another case falls back to MEDIUM_SQUARE, so a card type is
 * returned in every case.
 */
private fun String?.toDiscoverCardType(): DiscoverCardType {
    return when (this) {
        "largeSquare" -> DiscoverCardType.LARGE_SQUARE
        "largePortrait" -> DiscoverCardType.LARGE_PORTRAIT
        "mediumSquare" -> DiscoverCardType.MEDIUM_SQUARE
        "mediumPortrait" -> DiscoverCardType.MEDIUM_PORTRAIT
        "circle" -> DiscoverCardType.CIRCLE
        else -> DiscoverCardType.MEDIUM_SQUARE
    }
}

/**
 * Only the exact lowercase strings "top" and "bottom" give a vertical gravity. Null, "Top" or
 * anything else gives Gravity.NO_GRAVITY, so callers must be ready for that value.
 */
private fun String?.toGravity(): Int {
    return when (this) {
        "top" -> Gravity.TOP
        "bottom" -> Gravity.BOTTOM
        else -> Gravity.NO_GRAVITY
    }
}

/**
 * Null or unknown names are dropped, so the result can be shorter than the input or empty.
 */
private fun List<String>.mapConfigToLiveFeedTabs(): List<LiveFeedTab> =
    mapNotNull { name -> LiveFeedTab.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }

/**
 * The live section of the remote config. Every getter looks its key up in config on each call;
 * where the host app held the value before, the host's value (legacyHostAppConfig) is the default
 * when the key is unset. URLs of badge images are made full with the gift base URL and the screen
 * density; web pages are signed through webApi.
 */
class TmgLiveConfig(
    private val legacyHostAppConfig: ConfigSource,
    private val economyConfigApi: TmgEconomyConfig,
    private val webApi: TmgWebApi,
    private val config: ConfigContainer = EmptyConfigContainer(),
    private val tmgConverter: TmgConverter,
    private val dpiResolver: TmgDpiResolver
) : LiveConfig {

    // feed

    override fun getFeedTabOrder(): List<LiveFeedTab> = FEED_TAB_ORDER.getValue(config).mapConfigToLiveFeedTabs()

    /**
     * Four flags here hand isOn a lambda reading the matching host app setting; the distance flag
     * has none. The feedback destination reaches the host's email twice: once through the getValue
     * lambda, and again through the elvis if getValue still returns null. So it ends up null only
     * when the host email is null. Age tab names pass through mapConfigToLiveFeedTabs, which drops
     * unknown tab names.
     */
    override fun getVideoFeedConfig(): VideoFeedConfig = VideoFeedConfig(
        isAdvancedFiltersEnabled = ADVANCED_FILTERS_ENABLED.isOn(config) { legacyHostAppConfig.isAdvancedFiltersEnabled },
        feedbackConfig = VideoFeedbackConfig(
            isLiveFeedbackModuleEnabled = FEEDBACK_MODULE_ENABLED.isOn(config) { legacyHostAppConfig.isLiveFeedbackModuleEnabled },
            liveFeedbackModuleDestination = FEEDBACK_MODULE_DESTINATION.getValue(config) { legacyHostAppConfig.liveFeedbackModuleEmail }
                ?: legacyHostAppConfig.liveFeedbackModuleEmail,
            isLiveFeedbackModuleOnlyForEnglish = FEEDBACK_MODULE_ONLY_FOR_ENGLISH.isOn(config) {
                legacyHostAppConfig.isLiveFeedbackModuleOnlyForEnglish
            }
        ),
        isStreamerSearchEnabled = STREAMER_SEARCH_ENABLED.isOn(config) { legacyHostAppConfig.isStreamerSearchEnabled },
        streamerAgeEnabledForTabs = STREAMER_AGE_ENABLED_FOR_TABS.getValue(config).mapConfigToLiveFeedTabs(),
        isDistanceDisplayEnabled = DISTANCE_DISPLAY_ENABLED.isOn(config)
    )

    /**
     * interestInEnabled is given the negation of the host's hideInterestInAdvancedFilters, so a
     * host that hides the filter supplies false. The two default filter strings become empty when
     * getValue returns null. The available filter lists are passed on as read, with no check
     * against those defaults.
     */
    override fun getLiveFiltersConfig(): LiveFiltersConfig = LiveFiltersConfig(
        nearMyAgeEnabled = FILTERS_NEAR_MY_AGE_ENABLED.isOn(config),
        interestInEnabled = FILTERS_INTEREST_IN_ENABLED.isOn(config) { !legacyHostAppConfig.hideInterestInAdvancedFilters() },
        availableGenderFilters = FILTERS_AVAILABLE_GENDERS.getValue(config),
        defaultGenderFilter = FILTERS_DEFAULT_GENDER.getValue(config) ?: "",
        availableOrientationFilters = FILTERS_AVAILABLE_ORIENTATIONS.getValue(config),
        defaultOrientationFilter = FILTERS_DEFAULT_ORIENTATION.getValue(config) ?: "",
        isGenderPreferenceEnabled = FILTERS_GENDER_PREFERENCE_ENABLED.isOn(config)
    )

    /**
     * The same section as getLiveFiltersConfig.
     */
    override fun getFiltersConfig(): LiveFiltersConfig = getLiveFiltersConfig()

    /**
     * previewSizeMode becomes an empty string when getValue returns null. None of the values in
     * this section has a host app fallback.
     */
    override fun getForYouConfig(): ForYouConfig = ForYouConfig(
        previewEnabled = FOR_YOU_PREVIEW_ENABLED.isOn(config),
        previewEnabledForSmallScreen = FOR_YOU_PREVIEW_SMALL_SCREEN_ENABLED.isOn(config),
        previewSizeMode = FOR_YOU_PREVIEW_SIZE_MODE.getValue(config) ?: "",
        debugRecommendedPillEnabled = FOR_YOU_DEBUG_RECOMMENDED_PILL_ENABLED.isOn(config)
    )

    /**
     * Shares one builder with getTopStreamerBadgingConfig and differs only in the prefix, so this
     * section reads the keys under live.topStreamer.
     */
    override fun getTopStreamerConfig(): TopStreamerConfig = topStreamerConfig("live.topStreamer")

    /**
     * Reads the keys under live.topStreamerBadging. Both top streamer sections fall back to the
     * same host isTopStreamerEnabled and topStreamerWebPage, so they can differ only where their
     * own keys are set.
     */
    override fun getTopStreamerBadgingConfig(): TopStreamerConfig = topStreamerConfig("live.topStreamerBadging")

    /**
     * Builds four keys from the prefix on every call: prefix live.topStreamer gives
     * live.topStreamer.enabled, .badgePath, .learnMoreUrl and .detailsUrl. tmgConverter joins the
     * badge path to the economy gift base URL. The learn-more link is signed through webApi only
     * when set, otherwise it is an empty string. The details URL falls back to the host's web page
     * and then to an empty string.
     */
    private fun topStreamerConfig(prefix: String): TopStreamerConfig = TopStreamerConfig(
        isEnabled = booleanExperimentOf("$prefix.enabled").isOn(config) { legacyHostAppConfig.isTopStreamerEnabled },
        badgeUrl = tmgConverter.createFullUrl(economyConfigApi.giftBaseUrl, stringExperimentOf("$prefix.badgePath").getValue(config)),
        learnMoreUrl = stringExperimentOf("$prefix.learnMoreUrl").getValue(config)?.let { webApi.sign(it) } ?: "",
        topStreamerDetailsUrl = stringExperimentOf("$prefix.detailsUrl").getValue(config) { legacyHostAppConfig.topStreamerWebPage }
            ?: ""
    )

    override fun getTopGifterConfig(): TopGifterConfig = TopGifterConfig(
        isFeedCardBadgeEnabled = TOP_GIFTER_FEED_CARD_BADGE_ENABLED.isOn(config)
    )

    override fun getFavoritesManagementConfig(): FavoritesManagementConfig = FavoritesManagementConfig(
        managementOnFavoritesTabEnabled = FAVORITES_MANAGEMENT_ON_TAB_ENABLED.isOn(config)
    )

    /**
     * The host app holds the favorite prompt's settings.
     */
    override fun getFavoritesTooltipConfig(): FavoritesTooltipConfig = legacyHostAppConfig.favoritesTooltipConfig

    /**
     * Each field comes from its own key; only type is mapped, from null to an empty string. None
     * of the three size keys declares a default in the companion object.
     */
    override fun getChatListMarqueeConfig(): ChatListMarqueeConfig = ChatListMarqueeConfig(
        size = CHAT_LIST_MARQUEE_SIZE.getValue(config),
        minCount = CHAT_LIST_MARQUEE_MIN_COUNT.getValue(config),
        displaySize = CHAT_LIST_MARQUEE_DISPLAY_SIZE.getValue(config),
        type = CHAT_LIST_MARQUEE_TYPE.getValue(config) ?: "",
        showBattles = CHAT_LIST_MARQUEE_SHOW_BATTLES.isOn(config),
        nextDateDecorationEnabled = CHAT_LIST_MARQUEE_NEXT_DATE_DECORATION.isOn(config),
        blindDateEnabled = CHAT_LIST_MARQUEE_BLIND_DATE.isOn(config),
        dateNightEnabled = CHAT_LIST_MARQUEE_DATE_NIGHT.isOn(config),
        nextGuestEnabled = CHAT_LIST_MARQUEE_NEXT_GUEST.isOn(config),
        streamerAgeEnabled = CHAT_LIST_MARQUEE_STREAMER_AGE.isOn(config)
    )

    /**
     * Mirrors the chat list marquee section, with an added maxDistanceKm and no type field. None
     * of its keys declares a default in the companion object.
     */
    override fun getNearbyMarqueeConfig(): NearbyMarqueeConfig = NearbyMarqueeConfig(
        size = NEARBY_MARQUEE_SIZE.getValue(config),
        minCount = NEARBY_MARQUEE_MIN_COUNT.getValue(config),
        maxDistanceKm = NEARBY_MARQUEE_MAX_DISTANCE_KM.getValue(config),
        displaySize = NEARBY_MARQUEE_DISPLAY_SIZE.getValue(config),
        showBattles = NEARBY_MARQUEE_SHOW_BATTLES.isOn(config),
        nextDateDecorationEnabled = NEARBY_MARQUEE_NEXT_DATE_DECORATION.isOn(config),
        blindDateEnabled = NEARBY_MARQUEE_BLIND_DATE.isOn(config),
        dateNightEnabled = NEARBY_MARQUEE_DATE_NIGHT.isOn(config),
        nextGuestEnabled = NEARBY_MARQUEE_NEXT_GUEST.isOn(config),
        streamerAgeEnabled = NEARBY_MARQUEE_STREAMER_AGE.isOn(config)
    )

    /**
     * Both card type keys go through toDiscoverCardType, so an unset or misspelled value gives
     * MEDIUM_SQUARE instead of failing. The item counts take their declared defaults of 10 visible
     * and 4 minimum.
     */
    override fun getTrendingSpotlightMarqueeConfig(): TrendingSpotlightMarqueeConfig = TrendingSpotlightMarqueeConfig(
        enabled = TRENDING_SPOTLIGHT_ENABLED.isOn(config),
        cardType = TRENDING_SPOTLIGHT_CARD_TYPE.getValue(config).toDiscoverCardType(),
        fullscreenCardType = TRENDING_SPOTLIGHT_FULLSCREEN_CARD_TYPE.getValue(config).toDiscoverCardType(),
        showTitle = TRENDING_SPOTLIGHT_SHOW_TITLE.isOn(config),
        viewAllLastCardVisible = TRENDING_SPOTLIGHT_VIEW_ALL_LAST_CARD.isOn(config),
        viewAllHeaderVisible = TRENDING_SPOTLIGHT_VIEW_ALL_HEADER.isOn(config),
        maxVisibleItemsCount = TRENDING_SPOTLIGHT_MAX_VISIBLE_ITEMS.getValue(config),
        minItemsCountToShowMarquee = TRENDING_SPOTLIGHT_MIN_ITEMS.getValue(config)
    )

    /**
     * startButtonTimeInMinutes has a declared default of 15. showDurationInMillis is a Long key
     * whose declared default of 3_600_000 is one hour.
     */
    override fun getScheduledShowsConfig(): ScheduledShowsConfig = ScheduledShowsConfig(
        enabled = SCHEDULED_SHOWS_ENABLED.isOn(config),
        languageFilterEnabled = SCHEDULED_SHOWS_LANGUAGE_FILTER_ENABLED.isOn(config),
        startButtonTimeInMinutes = SCHEDULED_SHOWS_START_BUTTON_TIME.getValue(config),
        showDurationInMillis = SCHEDULED_SHOWS_SHOW_DURATION.getValue(config),
        calendarButtonEnabled = SCHEDULED_SHOWS_CALENDAR_BUTTON_ENABLED.isOn(config)
    )

    /**
     * The key already declares "all" as its default. The elvis repeats it so the non-null return
     * type holds even when getValue returns null.
     */
    override fun getDefaultScheduledShowType(): String = SCHEDULED_SHOWS_DEFAULT_TYPE.getValue(config) ?: "all"

    /**
     * Returned as read, so null means the key holds no title. The battles and spotlight tab title
     * getters work the same way.
     */
    override fun getDiscoverTabTitle(): String? = DISCOVER_TAB_TITLE.getValue(config)

    override fun getBattlesTabTitle(): String? = BATTLES_TAB_TITLE.getValue(config)

    override fun getSpotlightConfig(): SpotlightConfig = SpotlightConfig(isEnabled = SPOTLIGHT_ENABLED.isOn(config))

    override fun getSpotlightTabTitle(): String? = SPOTLIGHT_TAB_TITLE.getValue(config)

    override fun getLiveFeedRefreshEnabled(): Boolean = LIVE_FEED_REFRESH_ENABLED.isOn(config)

    override fun getTabbedRechargeMenuScreenEnabled(): Boolean = TABBED_RECHARGE_MENU_SCREEN_ENABLED.isOn(config)

    /**
     * The main preview's two timings are Long keys without declared defaults. The generic preview
     * has its own enabled and Wi-Fi-only keys, read separately from the main preview's.
     */
    override fun getLivePreviewConfig(): LivePreviewConfig = LivePreviewConfig(
        enabled = LIVE_PREVIEW_ENABLED.isOn(config),
        timeSinceSeenInMillis = LIVE_PREVIEW_TIME_SINCE_SEEN.getValue(config),
        isNueEnabled = LIVE_PREVIEW_NUE_ENABLED.isOn(config),
        nueIntervalInMillis = LIVE_PREVIEW_NUE_INTERVAL.getValue(config),
        onlyShowOnWifi = LIVE_PREVIEW_ONLY_ON_WIFI.isOn(config),
        genericLivePreview = GenericLivePreviewConfig(
            enabled = LIVE_PREVIEW_GENERIC_ENABLED.isOn(config),
            onlyShowOnWifi = LIVE_PREVIEW_GENERIC_ONLY_ON_WIFI.isOn(config)
        )
    )

    /**
     * The return type allows null, but this implementation always builds an object.
     */
    override fun getFeedPreviewFeatures(): FeedPreviewFeatures? =
        FeedPreviewFeatures(locationEnabled = FEED_PREVIEW_LOCATION_ENABLED.isOn(config))

    override fun isHideLastNameIfNotEnoughDataEnabled(): Boolean = HIDE_LAST_NAME_IF_NOT_ENOUGH_DATA.isOn(config)

    /**
     * orEmpty turns a null from getValue into an empty string, so callers get a String and never
     * null.
     */
    override fun getNoDiamondsInStreamUrl(): String = NO_DIAMONDS_IN_STREAM_URL.getValue(config).orEmpty()

    /**
     * A Long key with no declared default in the companion object.
     */
    override fun getLiveFeedTimerRefreshMillis(): Long = LIVE_FEED_TIMER_REFRESH_MILLIS.getValue(config)

    /**
     * Derived from getStreamDescriptionConfig, so this flag and that section read one key and
     * cannot disagree.
     */
    override fun getHasStreamDescription(): Boolean = getStreamDescriptionConfig().enabled

    /**
     * The flag getters from isHasAges to isFeaturedDecorationEnabled each read a single key with
     * no host fallback. Only FOLLOWING_TAB_ENABLED among them declares a default, which is true.
     */
    override fun isHasAges(): Boolean = HAS_AGES.isOn(config)

    override fun isOffscreenPrefetch(): Boolean = OFFSCREEN_PREFETCH.isOn(config)

    override fun isEnableFollowingTab(): Boolean = FOLLOWING_TAB_ENABLED.isOn(config)

    override fun isUserWarningEnabled(): Boolean = USER_WARNING_ENABLED.isOn(config)

    override fun isShowSpotlightSubscription(): Boolean = SPOTLIGHT_SUBSCRIPTION_ENABLED.isOn(config)

    override fun isSuggestedUsersEnabled(): Boolean = SUGGESTED_USERS_ENABLED.isOn(config)

    override fun isRecommendedIndicatorEnabled(): Boolean = RECOMMENDED_INDICATOR_ENABLED.isOn(config)

    /**
     * Goes through getTopGifterConfig, so it reads the same key as that section's feed card badge
     * flag.
     */
    override fun isTopGifterFeedCardBadgeEnabled(): Boolean = getTopGifterConfig().isFeedCardBadgeEnabled

    override fun isDiscoverTopSpotDecorationEnabled(): Boolean = DISCOVER_TOP_SPOT_DECORATION_ENABLED.isOn(config)

    override fun isFavoriteSuggestionsEnabled(): Boolean = FAVORITE_SUGGESTIONS_ENABLED.isOn(config)

    override fun isFeaturedDecorationEnabled(): Boolean = FEATURED_DECORATION_ENABLED.isOn(config)

    /**
     * FRAME is the only style there is, so it is given whatever the key holds.
     */
    override fun getFeedCardDecorationStyle(): FeedCardDecorationStyle = FeedCardDecorationStyle.FRAME

    override fun showIndicateFeaturedStreamers(): Boolean = INDICATE_FEATURED_STREAMERS.isOn(config)

    /**
     * Uses mapConfigToDiscoverCardType, which drops names it does not know without reporting them,
     * so a misspelled card type just shortens the list.
     */
    override fun discoverUserVideoCardsConfig(): List<DiscoverCardType> =
        DISCOVER_USER_VIDEO_CARDS.getValue(config).mapConfigToDiscoverCardType()

    /**
     * Uses the same mapping, so only the four names known to mapConfigToDiscoverCardType can
     * appear in the result, and "circle" never does.
     */
    override fun getDiscoverFollowingBadgeEnabledByCardType(): List<DiscoverCardType> =
        DISCOVER_FOLLOWING_BADGE_CARD_TYPES.getValue(config).mapConfigToDiscoverCardType()

    override fun isStreamerDescriptionSearchEnabled(): Boolean = STREAMER_DESCRIPTION_SEARCH_ENABLED.isOn(config)

    // broadcast

    override fun getBroadcastEndConfig(): BroadcastEndConfig = BroadcastEndConfig(
        viewerExtendedEndScreen = ViewerExtendedEndScreenConfig(
            isEnabled = VIEWER_EXTENDED_END_SCREEN_ENABLED.isOn(config),
            aboutMaxLines = VIEWER_EXTENDED_END_SCREEN_ABOUT_MAX_LINES.getValue(config)
        ),
        suggestionsEnabled = BROADCAST_END_SUGGESTIONS_ENABLED.isOn(config),
        showFavoriteButtonInSuggestions = BROADCAST_END_FAVORITE_BUTTON_ENABLED.isOn(config)
    )

    /**
     * Reads the same key as BroadcastEndConfig.suggestionsEnabled by building the whole broadcast
     * end section and keeping one field.
     */
    override fun getSuggestionsConfig(): SuggestionsConfig = SuggestionsConfig(enabled = getBroadcastEndConfig().suggestionsEnabled)

    /**
     * Combines two other sections. The follow button flag is the broadcast end favorite button
     * key, and the subscriptions flag is the subscription section's enabled key. Building the
     * subscription section also computes its badge URL and tab orders on every call.
     */
    override fun getFlags(): LiveConfigFlags = LiveConfigFlags(
        isStreamerFollowButtonEnabled = getBroadcastEndConfig().showFavoriteButtonInSuggestions,
        isLiveSubsEnabled = getStreamerSubscriptionConfig().enabled
    )

    /**
     * The legal gravity string goes through toGravity, so only the exact "top" or "bottom" give a
     * vertical gravity. The two legal URLs are passed on unsigned and may be null, unlike the
     * links that go through webApi.sign elsewhere in this class.
     */
    override fun getLiveOnboardingConfig(): LiveOnboardingConfig = LiveOnboardingConfig(
        nueDialogEnabled = LIVE_ONBOARDING_NUE_DIALOG_ENABLED.isOn(config),
        nueDialogIsDismissible = LIVE_ONBOARDING_NUE_DIALOG_DISMISSIBLE.isOn(config),
        nueDialogLegalEnabled = LIVE_ONBOARDING_NUE_DIALOG_LEGAL_ENABLED.isOn(config),
        nueDialogLegalGravity = LIVE_ONBOARDING_NUE_DIALOG_LEGAL_GRAVITY.getValue(config).toGravity(),
        nueDialogLegalPartnerPolicyUrl = LIVE_ONBOARDING_NUE_DIALOG_LEGAL_PARTNER_POLICY_URL.getValue(config),
        nueDialogLegalLiveTosUrl = LIVE_ONBOARDING_NUE_DIALOG_LEGAL_LIVE_TOS_URL.getValue(config),
        viewerGiftingEnabled = LIVE_ONBOARDING_VIEWER_GIFTING_ENABLED.isOn(config),
        viewerGiftingTriggerInterval = LIVE_ONBOARDING_VIEWER_GIFTING_TRIGGER_INTERVAL.getValue(config)
    )

    /**
     * Also backs getHasStreamDescription, so both read one key.
     */
    override fun getStreamDescriptionConfig(): StreamDescriptionConfig =
        StreamDescriptionConfig(enabled = STREAM_DESCRIPTION_ENABLED.isOn(config))

    /**
     * The enabled flag hands isOn the host's guest broadcasting setting through the lambda.
     * Display names are matched to GuestDisplay constant names ignoring case, and unmatched names
     * are dropped. The default ["small", "medium", "large"] therefore yields whichever
     * GuestDisplay values carry those names.
     */
    override fun getGuestStreamingConfig(): GuestStreamingConfig = GuestStreamingConfig(
        isEnabled = GUEST_STREAMING_ENABLED.isOn(config) { legacyHostAppConfig.isGuestBroadcastingEnabled },
        videoProfile = GUEST_STREAMING_VIDEO_PROFILE.getValue(config),
        enabledDisplays = GUEST_STREAMING_DISPLAYS.getValue(config)
            .mapNotNull { name -> GuestDisplay.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }
    )

    override fun getMuteButtonConfig(): MuteButtonConfig = MuteButtonConfig(enabled = MUTE_BUTTON_ENABLED.isOn(config))

    /**
     * The whole challenges section is delegated to tmgConverter, which gets the raw container
     * rather than values read here.
     */
    override fun getChallengesConfig(): ChallengesConfig = tmgConverter.convertChallengesConfig(config)

    /**
     * The claim code assets base URL is passed on as read and may be null. It is a different key
     * from the consumables assets base URL.
     */
    override fun getClaimCodeConfig(): ClaimCodeConfig = ClaimCodeConfig(
        assetsBaseUrl = CLAIM_CODE_ASSETS_BASE_URL.getValue(config),
        shouldOpenLive = CLAIM_CODE_SHOULD_OPEN_LIVE.isOn(config)
    )

    /**
     * The icon timings take declared defaults of 12_000, 5_000 and 20_000 ms; the card cache TTL
     * has no declared default. Both animations are built by bingoAnimation from their own path
     * keys.
     */
    override fun getBingoConfig(): BingoConfig = BingoConfig(
        enabled = BINGO_ENABLED.isOn(config),
        icon = BingoIconConfig(
            showInContestsTimeInMs = BINGO_ICON_SHOW_IN_CONTESTS_TIME.getValue(config),
            sparkleTimeInMs = BINGO_ICON_SPARKLE_TIME.getValue(config),
            persistOnGiftTimeInMs = BINGO_ICON_PERSIST_ON_GIFT_TIME.getValue(config)
        ),
        tooltip = BingoConfig.Tooltip(enabled = BINGO_TOOLTIP_ENABLED.isOn(config)),
        cardUpdate = BingoConfig.CardUpdate(
            cacheSoftTtlInMillis = BINGO_CARD_CACHE_SOFT_TTL.getValue(config),
            updateOnSendGiftEnabled = BINGO_CARD_UPDATE_ON_SEND_GIFT.isOn(config)
        ),
        bingoAchievedAnimation = bingoAnimation(BINGO_ACHIEVED_ANIMATION_PATH),
        bingoCardCompletedAnimation = bingoAnimation(BINGO_CARD_COMPLETED_ANIMATION_PATH)
    )

    /**
     * The Lottie animation at the configured path under the gift base URL; an empty URL when
     * either is unset.
     */
    private fun bingoAnimation(path: StringExperiment): AnimationMedia = LottieAnimationMedia.fromUrl(
        tmgConverter.createFullUrl(economyConfigApi.giftBaseUrl, path.getValue(config)) ?: ""
    )

    /**
     * Only the exact string "profile" opens the full profile. Null, "Profile" or any other value
     * opens the mini profile.
     */
    override fun getBouncersConfig(): BouncersConfig = BouncersConfig(
        enabled = BOUNCERS_ENABLED.isOn(config),
        clickOnUserDisplay = if (BOUNCERS_CLICK_ON_USER_DISPLAY.getValue(config) == "profile") {
            ClickOnUserDisplay.OPEN_PROFILE
        } else {
            ClickOnUserDisplay.OPEN_MINI_PROFILE
        },
        newDesign = BOUNCERS_NEW_DESIGN.isOn(config)
    )

    /**
     * A new TmgToolsMenuConfig wrapping the same container is made on every call. Its keys are
     * read there, not in this class.
     */
    override fun getToolsMenuConfig(): ToolsMenuConfig = TmgToolsMenuConfig(config)

    override fun getJoinNotificationsConfig(): JoinNotificationsConfig = JoinNotificationsConfig(
        topGifterEnabled = JOIN_NOTIFICATIONS_TOP_GIFTER_ENABLED.isOn(config),
        bouncerEnabled = JOIN_NOTIFICATIONS_BOUNCER_ENABLED.isOn(config),
        viewerEnabled = JOIN_NOTIFICATIONS_VIEWER_ENABLED.isOn(config)
    )

    /**
     * The badge path may hold {size}, which becomes the screen density.
     */
    override fun getSubscriberBadgeUrl(): SubscriberBadgeUrl? = getStreamerSubscriptionConfig().badgeUrl

    /**
     * Each duration list is parsed entry by entry with toLongOrNull, so entries that are not whole
     * numbers are dropped: ["-1", "60", "x"] gives [-1, 60]. Both keys declare ["-1"] as their
     * default, which gives [-1].
     */
    override fun getBlockConfig(): BlockConfig = BlockConfig(
        streamer = BlockDurationsConfig(BLOCK_STREAMER_DURATIONS.getValue(config).mapNotNull { it.toLongOrNull() }),
        bouncer = BlockDurationsConfig(BLOCK_BOUNCER_DURATIONS.getValue(config).mapNotNull { it.toLongOrNull() })
    )

    /**
     * The modal, screenshot and toast timings are Long seconds with declared defaults of 5, 1 and
     * 5. The battles part has its own enabled key, read separately from the section's.
     */
    override fun getDiamondMilestonesConfig(): DiamondMilestonesConfig = DiamondMilestonesConfig(
        enabled = DIAMOND_MILESTONES_ENABLED.isOn(config),
        viewerModalAutoDismissInSeconds = DIAMOND_MILESTONES_VIEWER_MODAL_DISMISS_SECONDS.getValue(config),
        screenshotDelayInSeconds = DIAMOND_MILESTONES_SCREENSHOT_DELAY_SECONDS.getValue(config),
        battles = DiamondMilestonesBattlesConfig(
            enabled = DIAMOND_MILESTONES_BATTLES_ENABLED.isOn(config),
            viewerToastAutoDismissInSeconds = DIAMOND_MILESTONES_BATTLES_TOAST_DISMISS_SECONDS.getValue(config)
        )
    )

    /**
     * The badge URL is built only when the badge path is set. {size} in the path is replaced by
     * the resolver's dpi, the result is joined to the gift base URL, and a null from createFullUrl
     * leaves badgeUrl null. If dpi gives 480, a path badge_{size}.png becomes badge_480.png before
     * joining. Three placement keys declare true as their default.
     */
    override fun getStreamerSubscriptionConfig(): StreamerSubscriptionConfig = StreamerSubscriptionConfig(
        enabled = SUBSCRIPTIONS_ENABLED.isOn(config),
        subscriberConfig = SubscriberConfig(
            joinNotificationDecorationEnabled = SUBSCRIBER_JOIN_NOTIFICATION_DECORATION.isOn(config),
            viewerProfilePlacementEnabled = SUBSCRIBER_VIEWER_PROFILE_PLACEMENT.isOn(config),
            inStreamPlacementEnabled = SUBSCRIBER_IN_STREAM_PLACEMENT.isOn(config),
            streamerProfilePlacementEnabled = SUBSCRIBER_STREAMER_PROFILE_PLACEMENT.isOn(config),
            endStreamPlacementEnabled = SUBSCRIBER_END_STREAM_PLACEMENT.isOn(config),
            badgeInStreamEnabled = SUBSCRIBER_BADGE_IN_STREAM.isOn(config),
            battlesCooldownPlacementEnabled = SUBSCRIBER_BATTLES_COOLDOWN_PLACEMENT.isOn(config)
        ),
        badgeUrl = SUBSCRIBER_BADGE_PATH.getValue(config)
            ?.let { tmgConverter.createFullUrl(economyConfigApi.giftBaseUrl, it.replace("{size}", dpiResolver.dpi.toString())) }
            ?.let { SubscriberBadgeUrl(it) },
        inStreamTabOrder = SUBSCRIPTIONS_IN_STREAM_TAB_ORDER.getValue(config).mapConfigToSubToolsTabs(),
        toolsTabOrder = SUBSCRIPTIONS_TOOLS_TAB_ORDER.getValue(config).mapConfigToSubToolsTabs()
    )

    override fun getLiveBonus(): LiveBonusConfig = LiveBonusConfig(
        enabled = LIVE_BONUS_ENABLED.isOn(config),
        name = LIVE_BONUS_NAME.getValue(config)
    )

    /**
     * The two cooldowns are Long milliseconds with no declared defaults. The in-stream and battles
     * cooldowns each have their own enabled key.
     */
    override fun getSubscribeButtonAnimationConfig(): SubscribeButtonAnimationConfig = SubscribeButtonAnimationConfig(
        inStreamEnabled = SUBSCRIBE_BUTTON_ANIMATION_IN_STREAM_ENABLED.isOn(config),
        inStreamCooldownMs = SUBSCRIBE_BUTTON_ANIMATION_IN_STREAM_COOLDOWN_MS.getValue(config),
        battlesCooldownEnabled = SUBSCRIBE_BUTTON_ANIMATION_BATTLES_COOLDOWN_ENABLED.isOn(config),
        battlesCooldownCooldownMs = SUBSCRIBE_BUTTON_ANIMATION_BATTLES_COOLDOWN_MS.getValue(config)
    )

    /**
     * Same matching as mapConfigToLiveFeedTabs but for StreamerSubToolsTab. Names are compared to
     * constant names ignoring case, and unmatched names are dropped, so an empty result is
     * possible.
     */
    private fun List<String>.mapConfigToSubToolsTabs(): List<StreamerSubToolsTab> =
        mapNotNull { name -> StreamerSubToolsTab.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }

    /**
     * The streamer and stream flags from here to isSendingFansMessageAfterBroadcastingEnabled read
     * one key each with no host fallback. isBouncerEnabled differs: it goes through
     * getBouncersConfig. getStartBroadcastButtonEnabled reads a key whose declared default is
     * true.
     */
    override fun isStreamerToolsMenuEnabled(): Boolean = STREAMER_TOOLS_MENU_ENABLED.isOn(config)

    override fun getStreamerToolsMinDiamonds(): Int = STREAMER_TOOLS_MIN_DIAMONDS.getValue(config)

    override fun getStartBroadcastButtonEnabled(): Boolean = START_BROADCAST_BUTTON_ENABLED.isOn(config)

    /**
     * Also returned by isStreamerPhotoMessagesEnabled, so both names read one key.
     */
    override fun getStreamerCanSendPhotoMessages(): Boolean = STREAMER_PHOTO_MESSAGES_ENABLED.isOn(config)

    override fun getStreamingCooldownCheckEnabled(): Boolean = STREAMING_COOLDOWN_CHECK_ENABLED.isOn(config)

    override fun isFavoriteBlastEnabled(): Boolean = FAVORITE_BLAST_ENABLED.isOn(config)

    override fun isFavoritesCountOnStreamEnabledForBroadcaster(): Boolean = FAVORITES_COUNT_FOR_BROADCASTER.isOn(config)

    override fun isFavoritesCountOnStreamEnabledForViewer(): Boolean = FAVORITES_COUNT_FOR_VIEWER.isOn(config)

    override fun isPollsEnabled(): Boolean = POLLS_ENABLED.isOn(config)

    override fun isTreasureDropEnabled(): Boolean = TREASURE_DROP_ENABLED.isOn(config)

    /**
     * Reads the bouncers key by building the whole bouncers section, which also evaluates the
     * click and new design keys on each call.
     */
    override fun isBouncerEnabled(): Boolean = getBouncersConfig().enabled

    override fun isProfileBouncerModEnabled(): Boolean = BOUNCERS_PROFILE_MOD_ENABLED.isOn(config)

    /**
     * Only reports whether block durations are on. The duration lists themselves come from
     * getBlockConfig.
     */
    override fun isBlockDurationEnabled(): Boolean = BLOCK_DURATION_ENABLED.isOn(config)

    override fun isModbotViewerEnabled(): Boolean = MODBOT_VIEWER_ENABLED.isOn(config)

    override fun isSendingFansMessageAfterBroadcastingEnabled(): Boolean = FANS_MESSAGE_AFTER_BROADCAST_ENABLED.isOn(config)

    /**
     * Signed through webApi only when the key is set; otherwise null passes through.
     * getVipInfoLink instead turns null into an empty string.
     */
    override fun getTopGifterLearnMoreUrl(): String? = TOP_GIFTER_LEARN_MORE_URL.getValue(config)?.let { webApi.sign(it) }

    // chat

    override fun getPublicChatConfig(): PublicChatConfig = PublicChatConfig(
        characterLimit = PUBLIC_CHAT_CHARACTER_LIMIT.getValue(config),
        duplicateMessageThreshold = PUBLIC_CHAT_DUPLICATE_MESSAGE_THRESHOLD.getValue(config)
    )

    override fun getStaticGiftsAllowedInChat(): Int = STATIC_GIFTS_ALLOWED_IN_CHAT.getValue(config)

    override fun getStaticGiftsInChatTimeframeInSeconds(): Int = STATIC_GIFTS_IN_CHAT_TIMEFRAME.getValue(config)

    override fun isChatNotifyNewCommentsEnabled(): Boolean = CHAT_NOTIFY_NEW_COMMENTS_ENABLED.isOn(config)

    override fun isGiftValuePillEnabled(): Boolean = GIFT_VALUE_PILL_ENABLED.isOn(config)

    /**
     * Hands isOn the host's shoutouts flag through the lambda. The shoutout length limits have no
     * host fallback.
     */
    override fun isShoutoutsEnabled(): Boolean = SHOUTOUTS_ENABLED.isOn(config) { legacyHostAppConfig.isShoutoutsEnabled }

    /**
     * A new anonymous ShoutoutsConfig is made on each call. Its two properties are read once when
     * that object is built, so an object held by a caller keeps the limits from that moment.
     */
    override fun getShoutoutsConfig(): ShoutoutsConfig = object : ShoutoutsConfig {
        // The declared defaults are 1 here and 200 for the maximum. The two keys are read
        // separately and are not compared with each other.
        override val minCharacterCount: Int = SHOUTOUTS_MIN_CHARACTER_COUNT.getValue(config)
        override val maxCharacterCount: Int = SHOUTOUTS_MAX_CHARACTER_COUNT.getValue(config)
    }

    override fun getMysteryWheelTooltipEnabled(): Boolean = MYSTERY_WHEEL_TOOLTIP_ENABLED.isOn(config)

    override fun getMysteryWheelDoNotShowEnabled(): Boolean = MYSTERY_WHEEL_DO_NOT_SHOW_ENABLED.isOn(config)

    // streamer bonus

    override fun isStreamerMonthlyBonusEnabled(): Boolean = STREAMER_MONTHLY_BONUS_ENABLED.isOn(config)

    /**
     * An Int key with no declared default, as is the days-to-check-payment key below.
     */
    override fun getStreamerMonthlyBonusMinDiamonds(): Int = STREAMER_MONTHLY_BONUS_MIN_DIAMONDS.getValue(config)

    override fun getStreamerMonthlyBonusMaxDaysToCheckPayment(): Int =
        STREAMER_MONTHLY_BONUS_MAX_DAYS_TO_CHECK_PAYMENT.getValue(config)

    override fun isStreamerMonthlyBonusHistoryEnabled(): Boolean = STREAMER_MONTHLY_BONUS_HISTORY_ENABLED.isOn(config)

    // mini profile and streamer profile

    override fun getTopFansConfig(): TopFansConfig = TopFansConfig(
        isTopFanSectionInStreamerProfileEnabled = TOP_FANS_IN_STREAMER_PROFILE_ENABLED.isOn(config) {
            legacyHostAppConfig.isTopFanSectionInStreamerProfileEnabled
        }
    )

    /**
     * The mini profile gifts flag has no host fallback, unlike isSayHiEnabled below.
     */
    override fun isGiftsEnabled(): Boolean = MINI_PROFILE_GIFTS_ENABLED.isOn(config)

    /**
     * Hands isOn the host's say-hi flag through the lambda. The new design's say-hi flag below has
     * no such fallback and reads a key of its own.
     */
    override fun isSayHiEnabled(): Boolean = SAY_HI_ENABLED.isOn(config) { legacyHostAppConfig.isSayHiEnabled }

    override fun getMiniProfileNewDesignSayHiEnabled(): Boolean = MINI_PROFILE_NEW_DESIGN_SAY_HI_ENABLED.isOn(config)

    override fun isMiniProfileNewDesignEnabled(): Boolean = MINI_PROFILE_NEW_DESIGN_ENABLED.isOn(config)

    override fun isMiniProfileChatEnabled(): Boolean = MINI_PROFILE_CHAT_ENABLED.isOn(config)

    override fun isMiniProfileChatConfirmationEnabled(): Boolean = MINI_PROFILE_CHAT_CONFIRMATION_ENABLED.isOn(config)

    override fun isSentChatConfirmationEnabled(): Boolean = MINI_PROFILE_SENT_CHAT_CONFIRMATION_ENABLED.isOn(config)

    override fun isMiniProfileBanEnabled(): Boolean = MINI_PROFILE_BAN_ENABLED.isOn(config)

    /**
     * Admin ban shares the mini profile ban key, so the two cannot differ.
     */
    override fun getEnableAdminBan(): Boolean = isMiniProfileBanEnabled()

    override fun isMiniProfileShowBlockAndReport(): Boolean = MINI_PROFILE_BLOCK_AND_REPORT_ENABLED.isOn(config)

    /**
     * Alias of isMiniProfileShowBlockAndReport; both read one key.
     */
    override fun getMiniProfileShowBlockAndReport(): Boolean = isMiniProfileShowBlockAndReport()

    /**
     * The key's declared default is 10 favorites.
     */
    override fun getMinFavoritesToShowInProfile(): Int = MINI_PROFILE_MIN_FAVORITES.getValue(config)

    override fun isMiniProfileBouncerRemoveFromStreamEnabled(): Boolean = MINI_PROFILE_BOUNCER_REMOVE_ENABLED.isOn(config)

    override fun isMiniProfileStreamerRemoveFromStreamEnabled(): Boolean = MINI_PROFILE_STREAMER_REMOVE_ENABLED.isOn(config)

    /**
     * This method and the next are aliases of the mini profile remove-from-stream methods for
     * bouncer and streamer. Each reads the same key as the method it forwards to.
     */
    override fun isRemoveUserFromStreamEnabledBouncer(): Boolean = isMiniProfileBouncerRemoveFromStreamEnabled()

    override fun isRemoveUserFromStreamEnabledStreamer(): Boolean = isMiniProfileStreamerRemoveFromStreamEnabled()

    override fun isMiniProfileVipDecorationEnabled(): Boolean = MINI_PROFILE_VIP_DECORATION_ENABLED.isOn(config)

    override fun isHostAppProfileEnabled(): Boolean = MINI_PROFILE_HOST_APP_PROFILE_ENABLED.isOn(config)

    /**
     * Alias of isHostAppProfileEnabled. The streamer profile counterpart below comes from a
     * different source, streamerProfileConfig.
     */
    override fun getHostAppProfileFromMiniProfileEnabled(): Boolean = isHostAppProfileEnabled()

    /**
     * Read from the section that config.streamerProfileConfig() builds, not from a key in the
     * companion object. The streamer profile photo gallery flag also comes from there.
     */
    override fun isHostAppProfileFromStreamerProfileEnabled(): Boolean = config.streamerProfileConfig().hostAppProfileEnabled

    /**
     * Goes through getTopFansConfig, so it inherits that section's host fallback for the top fan
     * section.
     */
    override fun isTopFansOnStreamerProfileEnabled(): Boolean = getTopFansConfig().isTopFanSectionInStreamerProfileEnabled

    /**
     * Alias of getStreamerCanSendPhotoMessages; both read one key.
     */
    override fun isStreamerPhotoMessagesEnabled(): Boolean = getStreamerCanSendPhotoMessages()

    /**
     * Reads the extended report key by building the whole report section, which also maps the
     * reason list on each call.
     */
    override fun isExtendedReportEnabled(): Boolean = getReportStreamConfig().extendedReportStream.enabled

    /**
     * Alias of isExtendedReportEnabled, so reasons and the extended report share one key.
     */
    override fun isExtendedReportReasonsEnabled(): Boolean = isExtendedReportEnabled()

    /**
     * The native cash rewards flag and URL use separate keys, so the flag can be on while the URL
     * is null.
     */
    override fun isSnsCashrewardsNativeEnabled(): Boolean = SNS_CASHREWARDS_NATIVE_ENABLED.isOn(config)

    /**
     * Signed through webApi only when the key is set; otherwise null passes through.
     */
    override fun getSnsCashrewardsNativeUrl(): String? = SNS_CASHREWARDS_NATIVE_URL.getValue(config)?.let { webApi.sign(it) }

    /**
     * Reason names are matched to ReportStreamReason constant names ignoring case, and unknown
     * names are dropped. If no name remains, because the list was empty or none matched, the list
     * becomes [OTHER], so ["bogus"] gives [OTHER]. The limits take declared defaults of 10
     * characters and 1 byte for photo and video size.
     */
    override fun getReportStreamConfig(): ReportStreamConfig = ReportStreamConfig(
        blockEnabled = REPORT_STREAM_BLOCK_ENABLED.isOn(config),
        extendedReportStream = ExtendedReportStreamConfig(
            enabled = EXTENDED_REPORT_ENABLED.isOn(config),
            contentPolicyUrl = EXTENDED_REPORT_CONTENT_POLICY_URL.getValue(config),
            reasonList = EXTENDED_REPORT_REASONS.getValue(config)
                .mapNotNull { name -> ReportStreamReason.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }
                .ifEmpty { listOf(ReportStreamReason.OTHER) },
            reportDetailsPageEnabled = EXTENDED_REPORT_DETAILS_PAGE_ENABLED.isOn(config),
            addTextEnabled = EXTENDED_REPORT_ADD_TEXT_ENABLED.isOn(config),
            uploadFileEnabled = EXTENDED_REPORT_UPLOAD_FILE_ENABLED.isOn(config),
            limitations = ReportStreamLimitations(
                descriptionMaxChars = EXTENDED_REPORT_DESCRIPTION_MAX_CHARS.getValue(config),
                photoMaxFileSizeInBytes = EXTENDED_REPORT_PHOTO_MAX_BYTES.getValue(config),
                videoMaxFileSizeInBytes = EXTENDED_REPORT_VIDEO_MAX_BYTES.getValue(config)
            ),
            sexualContentReasonNonNudeTextEnabled = EXTENDED_REPORT_NON_NUDE_TEXT_ENABLED.isOn(config)
        )
    )

    /**
     * "any" and "same" are read case-insensitively; an unset or unknown value gives NONE.
     */
    override fun getMiniProfileCustomContentEnabledByNetwork(): MiniProfileCustomContentEnabledByNetwork =
        when (MINI_PROFILE_CUSTOM_CONTENT_BY_NETWORK.getValue(config)?.lowercase()) {
            "any" -> MiniProfileCustomContentEnabledByNetwork.ANY
            "same" -> MiniProfileCustomContentEnabledByNetwork.SAME
            else -> MiniProfileCustomContentEnabledByNetwork.NONE
        }

    override fun getOpenPhotoGalleryFromStreamerProfileEnabled(): Boolean = config.streamerProfileConfig().openPhotoGalleryEnabled

    /**
     * The mini profile gallery flag has its own key, separate from the streamer profile value read
     * through streamerProfileConfig.
     */
    override fun getOpenPhotoGalleryFromMiniProfileEnabled(): Boolean = MINI_PROFILE_OPEN_PHOTO_GALLERY_ENABLED.isOn(config)

    override fun isVipBadgeEnabled(): Boolean = VIP_BADGE_ENABLED.isOn(config)

    /**
     * Signed through webApi when set; otherwise an empty string, not null.
     */
    override fun getVipInfoLink(): String = VIP_INFO_LINK.getValue(config)?.let { webApi.sign(it) } ?: ""

    override fun isTopGifterBadgeEnabled(): Boolean = TOP_GIFTER_BADGE_ENABLED.isOn(config)

    /**
     * The gender, location and age display flags, and the two not-enough-data flags after them,
     * each read their own key under live.profile.
     */
    override fun isGenderDisplayEnabled(): Boolean = GENDER_DISPLAY_ENABLED.isOn(config)

    override fun isLocationDisplayEnabled(): Boolean = LOCATION_DISPLAY_ENABLED.isOn(config)

    override fun isAgeDisplayEnabled(): Boolean = AGE_DISPLAY_ENABLED.isOn(config)

    override fun isHideIfNotEnoughDataEnabled(): Boolean = HIDE_IF_NOT_ENOUGH_DATA_ENABLED.isOn(config)

    override fun isNotEnoughDataEnabled(): Boolean = NOT_ENOUGH_DATA_ENABLED.isOn(config)

    override fun getChannelTokensEnabled(): Boolean = CHANNEL_TOKENS_ENABLED.isOn(config)

    /**
     * Each key object is shared by all instances. A default given here applies to every getter
     * that reads that key, and keys declared without one take whatever the experiment helper
     * supplies.
     */
    companion object {
        // The default tab order. getFeedTabOrder drops any name that matches no LiveFeedTab,
        // ignoring case.
        val FEED_TAB_ORDER = stringListExperimentOf("live.feed.tabOrder", listOf("trending", "nearby", "newest", "following"))
        val ADVANCED_FILTERS_ENABLED = booleanExperimentOf("live.feed.advancedFiltersEnabled")
        val FEEDBACK_MODULE_ENABLED = booleanExperimentOf("live.feed.feedbackModule.enabled")
        val FEEDBACK_MODULE_DESTINATION = stringExperimentOf("live.feed.feedbackModule.destination")
        val FEEDBACK_MODULE_ONLY_FOR_ENGLISH = booleanExperimentOf("live.feed.feedbackModule.onlyForEnglish")
        val STREAMER_SEARCH_ENABLED = booleanExperimentOf("live.feed.streamerSearchEnabled")
        val STREAMER_AGE_ENABLED_FOR_TABS = stringListExperimentOf("live.feed.streamerAgeEnabledForTabs")
        val DISTANCE_DISPLAY_ENABLED = booleanExperimentOf("live.feed.distanceDisplayEnabled")
        val FILTERS_NEAR_MY_AGE_ENABLED = booleanExperimentOf("live.filters.nearMyAgeEnabled")
        val FILTERS_INTEREST_IN_ENABLED = booleanExperimentOf("live.filters.interestInEnabled")
        val FILTERS_AVAILABLE_GENDERS = stringListExperimentOf("live.filters.availableGenderFilters")
        val FILTERS_DEFAULT_GENDER = stringExperimentOf("live.filters.defaultGenderFilter")
        val FILTERS_AVAILABLE_ORIENTATIONS = stringListExperimentOf("live.filters.availableOrientationFilters")
        val FILTERS_DEFAULT_ORIENTATION = stringExperimentOf("live.filters.defaultOrientationFilter")
        val FILTERS_GENDER_PREFERENCE_ENABLED = booleanExperimentOf("live.filters.genderPreferenceEnabled")
        val FOR_YOU_PREVIEW_ENABLED = booleanExperimentOf("live.forYou.previewEnabled")
        val FOR_YOU_PREVIEW_SMALL_SCREEN_ENABLED = booleanExperimentOf("live.forYou.previewEnabledForSmallScreen")
        val FOR_YOU_PREVIEW_SIZE_MODE = stringExperimentOf("live.forYou.previewSizeMode")
        val FOR_YOU_DEBUG_RECOMMENDED_PILL_ENABLED = booleanExperimentOf("live.forYou.debugRecommendedPillEnabled")
        val TOP_GIFTER_FEED_CARD_BADGE_ENABLED = booleanExperimentOf("live.topGifter.feedCardBadgeEnabled")
        val FAVORITES_MANAGEMENT_ON_TAB_ENABLED = booleanExperimentOf("live.favoritesManagement.onFavoritesTabEnabled")
        val CHAT_LIST_MARQUEE_SIZE = integerExperimentOf("live.chatListMarquee.size")
        val CHAT_LIST_MARQUEE_MIN_COUNT = integerExperimentOf("live.chatListMarquee.minCount")
        val CHAT_LIST_MARQUEE_DISPLAY_SIZE = integerExperimentOf("live.chatListMarquee.displaySize")
        val CHAT_LIST_MARQUEE_TYPE = stringExperimentOf("live.chatListMarquee.type")
        val CHAT_LIST_MARQUEE_SHOW_BATTLES = booleanExperimentOf("live.chatListMarquee.showBattles")
        val CHAT_LIST_MARQUEE_NEXT_DATE_DECORATION = booleanExperimentOf("live.chatListMarquee.nextDateDecorationEnabled")
        val CHAT_LIST_MARQUEE_BLIND_DATE = booleanExperimentOf("live.chatListMarquee.blindDateEnabled")
        val CHAT_LIST_MARQUEE_DATE_NIGHT = booleanExperimentOf("live.chatListMarquee.dateNightEnabled")
        val CHAT_LIST_MARQUEE_NEXT_GUEST = booleanExperimentOf("live.chatListMarquee.nextGuestEnabled")
        val CHAT_LIST_MARQUEE_STREAMER_AGE = booleanExperimentOf("live.chatListMarquee.streamerAgeEnabled")
        val TRENDING_SPOTLIGHT_ENABLED = booleanExperimentOf("live.trendingSpotlightMarquee.enabled")
        val TRENDING_SPOTLIGHT_CARD_TYPE = stringExperimentOf("live.trendingSpotlightMarquee.cardType")
        val TRENDING_SPOTLIGHT_FULLSCREEN_CARD_TYPE = stringExperimentOf("live.trendingSpotlightMarquee.fullscreenCardType")
        val TRENDING_SPOTLIGHT_SHOW_TITLE = booleanExperimentOf("live.trendingSpotlightMarquee.showTitle")
        val TRENDING_SPOTLIGHT_VIEW_ALL_LAST_CARD = booleanExperimentOf("live.trendingSpotlightMarquee.viewAllLastCardVisible")
        val TRENDING_SPOTLIGHT_VIEW_ALL_HEADER = booleanExperimentOf("live.trendingSpotlightMarquee.viewAllHeaderVisible")
        val TRENDING_SPOTLIGHT_MAX_VISIBLE_ITEMS = integerExperimentOf("live.trendingSpotlightMarquee.maxVisibleItemsCount", 10)
        val TRENDING_SPOTLIGHT_MIN_ITEMS = integerExperimentOf("live.trendingSpotlightMarquee.minItemsCountToShowMarquee", 4)
        val NEARBY_MARQUEE_SIZE = integerExperimentOf("live.nearbyMarquee.size")
        val NEARBY_MARQUEE_MIN_COUNT = integerExperimentOf("live.nearbyMarquee.minCount")
        val NEARBY_MARQUEE_MAX_DISTANCE_KM = integerExperimentOf("live.nearbyMarquee.maxDistanceKm")
        val NEARBY_MARQUEE_DISPLAY_SIZE = integerExperimentOf("live.nearbyMarquee.displaySize")
        val NEARBY_MARQUEE_SHOW_BATTLES = booleanExperimentOf("live.nearbyMarquee.showBattles")
        val NEARBY_MARQUEE_NEXT_DATE_DECORATION = booleanExperimentOf("live.nearbyMarquee.nextDateDecorationEnabled")
        val NEARBY_MARQUEE_BLIND_DATE = booleanExperimentOf("live.nearbyMarquee.blindDateEnabled")
        val NEARBY_MARQUEE_DATE_NIGHT = booleanExperimentOf("live.nearbyMarquee.dateNightEnabled")
        val NEARBY_MARQUEE_NEXT_GUEST = booleanExperimentOf("live.nearbyMarquee.nextGuestEnabled")
        val NEARBY_MARQUEE_STREAMER_AGE = booleanExperimentOf("live.nearbyMarquee.streamerAgeEnabled")
        val SCHEDULED_SHOWS_ENABLED = booleanExperimentOf("live.scheduledShows.enabled")
        val SCHEDULED_SHOWS_LANGUAGE_FILTER_ENABLED = booleanExperimentOf("live.scheduledShows.languageFilterEnabled")
        val SCHEDULED_SHOWS_DEFAULT_TYPE = stringExperimentOf("live.scheduledShows.defaultType", "all")
        val SCHEDULED_SHOWS_START_BUTTON_TIME = integerExperimentOf("live.scheduledShows.startButtonTimeInMinutes", 15)
        val SCHEDULED_SHOWS_SHOW_DURATION = longExperimentOf("live.scheduledShows.showDurationInMillis", 3_600_000L)
        val SCHEDULED_SHOWS_CALENDAR_BUTTON_ENABLED = booleanExperimentOf("live.scheduledShows.calendarButtonEnabled")
        val DISCOVER_TAB_TITLE = stringExperimentOf("live.feed.discoverTabTitle")
        val BATTLES_TAB_TITLE = stringExperimentOf("live.feed.battlesTabTitle")
        val SPOTLIGHT_TAB_TITLE = stringExperimentOf("live.feed.spotlightTabTitle")
        val LIVE_FEED_REFRESH_ENABLED = booleanExperimentOf("live.feed.refreshEnabled")
        val TABBED_RECHARGE_MENU_SCREEN_ENABLED = booleanExperimentOf("live.tabbedRechargeMenuScreenEnabled")
        val LIVE_PREVIEW_ENABLED = booleanExperimentOf("live.livePreview.enabled")
        val LIVE_PREVIEW_TIME_SINCE_SEEN = longExperimentOf("live.livePreview.timeSinceSeenInMillis")
        val LIVE_PREVIEW_NUE_ENABLED = booleanExperimentOf("live.livePreview.nueEnabled")
        val LIVE_PREVIEW_NUE_INTERVAL = longExperimentOf("live.livePreview.nueIntervalInMillis")
        val LIVE_PREVIEW_ONLY_ON_WIFI = booleanExperimentOf("live.livePreview.onlyShowOnWifi")
        val LIVE_PREVIEW_GENERIC_ENABLED = booleanExperimentOf("live.livePreview.generic.enabled")
        val LIVE_PREVIEW_GENERIC_ONLY_ON_WIFI = booleanExperimentOf("live.livePreview.generic.onlyShowOnWifi")
        val FEED_PREVIEW_LOCATION_ENABLED = booleanExperimentOf("live.feed.preview.locationEnabled")
        val HIDE_LAST_NAME_IF_NOT_ENOUGH_DATA = booleanExperimentOf("live.hideLastNameIfNotEnoughDataEnabled")
        val NO_DIAMONDS_IN_STREAM_URL = stringExperimentOf("live.noDiamondsInStreamUrl", "https://youtu.be/TsDu_b34zOI")
        val LIVE_FEED_TIMER_REFRESH_MILLIS = longExperimentOf("live.feed.timerRefreshMillis")
        val HAS_AGES = booleanExperimentOf("live.feed.hasAges")
        val OFFSCREEN_PREFETCH = booleanExperimentOf("live.feed.offscreenPrefetch")
        // One of five boolean keys in this object declared with a default of true.
        val FOLLOWING_TAB_ENABLED = booleanExperimentOf("live.feed.followingTabEnabled", true)
        val USER_WARNING_ENABLED = booleanExperimentOf("live.userWarning.enabled")
        val SPOTLIGHT_SUBSCRIPTION_ENABLED = booleanExperimentOf("live.feed.spotlightSubscriptionEnabled")
        val SPOTLIGHT_ENABLED = booleanExperimentOf("live.spotlight.enabled")
        val SUGGESTED_USERS_ENABLED = booleanExperimentOf("live.feed.suggestedUsersEnabled")
        val RECOMMENDED_INDICATOR_ENABLED = booleanExperimentOf("live.feed.recommendedIndicatorEnabled")
        val DISCOVER_TOP_SPOT_DECORATION_ENABLED = booleanExperimentOf("live.discover.topSpotDecorationEnabled")
        val FAVORITE_SUGGESTIONS_ENABLED = booleanExperimentOf("live.feed.favoriteSuggestionsEnabled")
        val FEATURED_DECORATION_ENABLED = booleanExperimentOf("live.feed.featuredDecorationEnabled")
        val INDICATE_FEATURED_STREAMERS = booleanExperimentOf("live.feed.indicateFeaturedStreamers")
        val DISCOVER_USER_VIDEO_CARDS = stringListExperimentOf("live.discover.userVideoCards")
        val DISCOVER_FOLLOWING_BADGE_CARD_TYPES = stringListExperimentOf("live.discover.followingBadgeEnabledByCardType")
        val STREAMER_DESCRIPTION_SEARCH_ENABLED = booleanExperimentOf("live.feed.streamerDescriptionSearchEnabled")
        val VIEWER_EXTENDED_END_SCREEN_ENABLED = booleanExperimentOf("live.broadcastEnd.viewerExtendedEndScreen.enabled")
        val VIEWER_EXTENDED_END_SCREEN_ABOUT_MAX_LINES = integerExperimentOf("live.broadcastEnd.viewerExtendedEndScreen.aboutMaxLines")
        val BROADCAST_END_SUGGESTIONS_ENABLED = booleanExperimentOf("live.broadcastEnd.suggestionsEnabled")
        val BROADCAST_END_FAVORITE_BUTTON_ENABLED = booleanExperimentOf("live.broadcastEnd.showFavoriteButtonInSuggestions")
        val STREAM_DESCRIPTION_ENABLED = booleanExperimentOf("live.streamDescription.enabled")
        val GUEST_STREAMING_ENABLED = booleanExperimentOf("live.guestStreaming.enabled")
        val GUEST_STREAMING_VIDEO_PROFILE = stringExperimentOf("live.guestStreaming.videoProfile")
        val GUEST_STREAMING_DISPLAYS = stringListExperimentOf("live.guestStreaming.enabledDisplays", listOf("small", "medium", "large"))
        val MUTE_BUTTON_ENABLED = booleanExperimentOf("live.muteButton.enabled")
        val CLAIM_CODE_ASSETS_BASE_URL = stringExperimentOf("live.claimCode.assetsBaseUrl")
        val CLAIM_CODE_SHOULD_OPEN_LIVE = booleanExperimentOf("live.claimCode.shouldOpenLive")
        val BINGO_ENABLED = booleanExperimentOf("live.bingo.enabled")
        val BINGO_ICON_SHOW_IN_CONTESTS_TIME = longExperimentOf("live.bingo.icon.showInContestsTimeInMs", 12_000L)
        val BINGO_ICON_SPARKLE_TIME = longExperimentOf("live.bingo.icon.sparkleTimeInMs", 5_000L)
        val BINGO_ICON_PERSIST_ON_GIFT_TIME = longExperimentOf("live.bingo.icon.persistOnGiftTimeInMs", 20_000L)
        val BINGO_TOOLTIP_ENABLED = booleanExperimentOf("live.bingo.tooltip.enabled")
        val BINGO_CARD_CACHE_SOFT_TTL = longExperimentOf("live.bingo.cardUpdate.cacheSoftTtlInMillis")
        val BINGO_CARD_UPDATE_ON_SEND_GIFT = booleanExperimentOf("live.bingo.cardUpdate.updateOnSendGiftEnabled")
        val BINGO_ACHIEVED_ANIMATION_PATH = stringExperimentOf("live.bingo.animations.bingoAchieved")
        val BINGO_CARD_COMPLETED_ANIMATION_PATH = stringExperimentOf("live.bingo.animations.cardCompleted")
        val BOUNCERS_ENABLED = booleanExperimentOf("live.bouncers.enabled")
        val BOUNCERS_CLICK_ON_USER_DISPLAY = stringExperimentOf("live.bouncers.clickOnUserDisplay")
        val BOUNCERS_NEW_DESIGN = booleanExperimentOf("live.bouncers.newDesign")
        val BOUNCERS_PROFILE_MOD_ENABLED = booleanExperimentOf("live.bouncers.profileModEnabled")
        val BLOCK_DURATION_ENABLED = booleanExperimentOf("live.block.durationEnabled")
        val JOIN_NOTIFICATIONS_TOP_GIFTER_ENABLED = booleanExperimentOf("live.joinNotifications.topGifterEnabled")
        val JOIN_NOTIFICATIONS_BOUNCER_ENABLED = booleanExperimentOf("live.joinNotifications.bouncerEnabled")
        val JOIN_NOTIFICATIONS_VIEWER_ENABLED = booleanExperimentOf("live.joinNotifications.viewerEnabled")
        val SUBSCRIPTIONS_ENABLED = booleanExperimentOf("live.subscriptions.enabled")
        val BLOCK_STREAMER_DURATIONS = stringListExperimentOf("live.block.streamer.durations", listOf("-1"))
        val BLOCK_BOUNCER_DURATIONS = stringListExperimentOf("live.block.bouncer.durations", listOf("-1"))
        val DIAMOND_MILESTONES_ENABLED = booleanExperimentOf("live.diamondMilestones.enabled")
        val DIAMOND_MILESTONES_VIEWER_MODAL_DISMISS_SECONDS = longExperimentOf("live.diamondMilestones.viewerModalAutoDismissInSeconds", 5L)
        val DIAMOND_MILESTONES_SCREENSHOT_DELAY_SECONDS = longExperimentOf("live.diamondMilestones.screenshotDelayInSeconds", 1L)
        val DIAMOND_MILESTONES_BATTLES_ENABLED = booleanExperimentOf("live.diamondMilestones.battles.enabled")
        val DIAMOND_MILESTONES_BATTLES_TOAST_DISMISS_SECONDS = longExperimentOf("live.diamondMilestones.battles.viewerToastAutoDismissInSeconds", 5L)
        val SUBSCRIBER_JOIN_NOTIFICATION_DECORATION = booleanExperimentOf("live.subscriptions.subscriber.joinNotificationDecorationEnabled")
        val SUBSCRIBER_VIEWER_PROFILE_PLACEMENT = booleanExperimentOf("live.subscriptions.subscriber.viewerProfilePlacementEnabled")
        // This key and the next two declare true as their default, unlike the other subscriber
        // placement keys.
        val SUBSCRIBER_IN_STREAM_PLACEMENT = booleanExperimentOf("live.subscriptions.subscriber.inStreamPlacementEnabled", true)
        val SUBSCRIBER_STREAMER_PROFILE_PLACEMENT = booleanExperimentOf("live.subscriptions.subscriber.streamerProfilePlacementEnabled", true)
        val SUBSCRIBER_END_STREAM_PLACEMENT = booleanExperimentOf("live.subscriptions.subscriber.endStreamPlacementEnabled", true)
        val SUBSCRIBER_BADGE_IN_STREAM = booleanExperimentOf("live.subscriptions.subscriber.badgeInStreamEnabled")
        val SUBSCRIBER_BATTLES_COOLDOWN_PLACEMENT = booleanExperimentOf("live.subscriptions.subscriber.battlesCooldownPlacementEnabled")
        val SUBSCRIBE_BUTTON_ANIMATION_IN_STREAM_ENABLED = booleanExperimentOf("live.subscriptions.subscribeButtonAnimation.inStream.enabled")
        val SUBSCRIBE_BUTTON_ANIMATION_IN_STREAM_COOLDOWN_MS = longExperimentOf("live.subscriptions.subscribeButtonAnimation.inStream.cooldownMs")
        val SUBSCRIBE_BUTTON_ANIMATION_BATTLES_COOLDOWN_ENABLED = booleanExperimentOf("live.subscriptions.subscribeButtonAnimation.battlesCooldown.enabled")
        val SUBSCRIBE_BUTTON_ANIMATION_BATTLES_COOLDOWN_MS = longExperimentOf("live.subscriptions.subscribeButtonAnimation.battlesCooldown.cooldownMs")
        val SUBSCRIBER_BADGE_PATH = stringExperimentOf("live.subscriptions.badgePath")
        val LIVE_BONUS_ENABLED = booleanExperimentOf("live.liveBonus.enabled")
        val LIVE_BONUS_NAME = stringExperimentOf("live.liveBonus.name")
        // The default order is subscribers then settings. Both tab order keys are mapped through
        // mapConfigToSubToolsTabs, which drops names it cannot match.
        val SUBSCRIPTIONS_IN_STREAM_TAB_ORDER = stringListExperimentOf("live.subscriptions.inStreamTabOrder", listOf("subscribers", "settings"))
        val SUBSCRIPTIONS_TOOLS_TAB_ORDER = stringListExperimentOf("live.subscriptions.toolsTabOrder", listOf("subscribers", "settings"))
        val STREAMER_TOOLS_MENU_ENABLED = booleanExperimentOf("live.streamerTools.enabled")
        val STREAMER_TOOLS_MIN_DIAMONDS = integerExperimentOf("live.streamerTools.minDiamonds")
        // Declared default true, so the start broadcast button getter reads true unless config
        // says otherwise.
        val START_BROADCAST_BUTTON_ENABLED = booleanExperimentOf("live.startBroadcastButtonEnabled", true)
        val STREAMER_PHOTO_MESSAGES_ENABLED = booleanExperimentOf("live.streamerPhotoMessagesEnabled")
        val STREAMING_COOLDOWN_CHECK_ENABLED = booleanExperimentOf("live.streamingCooldownCheckEnabled")
        val FAVORITE_BLAST_ENABLED = booleanExperimentOf("live.favoriteBlast.enabled")
        val FAVORITES_COUNT_FOR_BROADCASTER = booleanExperimentOf("live.favoritesCountOnStream.broadcasterEnabled")
        val FAVORITES_COUNT_FOR_VIEWER = booleanExperimentOf("live.favoritesCountOnStream.viewerEnabled")
        val POLLS_ENABLED = booleanExperimentOf("live.polls.enabled")
        val TREASURE_DROP_ENABLED = booleanExperimentOf("live.treasureDrop.enabled")
        val MODBOT_VIEWER_ENABLED = booleanExperimentOf("live.modbot.viewerEnabled")
        val FANS_MESSAGE_AFTER_BROADCAST_ENABLED = booleanExperimentOf("live.fansMessageAfterBroadcastingEnabled")
        val TOP_GIFTER_LEARN_MORE_URL = stringExperimentOf("live.topGifter.learnMoreUrl")
        // The chat character limit defaults to 200, the same value as the shoutout maximum below.
        val PUBLIC_CHAT_CHARACTER_LIMIT = integerExperimentOf("live.chat.characterLimit", 200)
        val PUBLIC_CHAT_DUPLICATE_MESSAGE_THRESHOLD = integerExperimentOf("live.chat.duplicateMessageThreshold")
        val STATIC_GIFTS_ALLOWED_IN_CHAT = integerExperimentOf("live.chat.staticGiftsAllowed")
        val STATIC_GIFTS_IN_CHAT_TIMEFRAME = integerExperimentOf("live.chat.staticGiftsTimeframeInSeconds")
        val CHAT_NOTIFY_NEW_COMMENTS_ENABLED = booleanExperimentOf("live.chat.notifyNewCommentsEnabled")
        val GIFT_VALUE_PILL_ENABLED = booleanExperimentOf("live.chat.giftValuePillEnabled")
        val SHOUTOUTS_ENABLED = booleanExperimentOf("live.shoutouts.enabled")
        val SHOUTOUTS_MIN_CHARACTER_COUNT = integerExperimentOf("live.shoutouts.minCharacterCount", 1)
        val SHOUTOUTS_MAX_CHARACTER_COUNT = integerExperimentOf("live.shoutouts.maxCharacterCount", 200)
        val MYSTERY_WHEEL_TOOLTIP_ENABLED = booleanExperimentOf("live.mysteryWheel.tooltipEnabled")
        val MYSTERY_WHEEL_DO_NOT_SHOW_ENABLED = booleanExperimentOf("live.mysteryWheel.doNotShowEnabled")
        val STREAMER_MONTHLY_BONUS_ENABLED = booleanExperimentOf("live.streamerMonthlyBonus.enabled")
        val STREAMER_MONTHLY_BONUS_MIN_DIAMONDS = integerExperimentOf("live.streamerMonthlyBonus.minDiamonds")
        val STREAMER_MONTHLY_BONUS_MAX_DAYS_TO_CHECK_PAYMENT = integerExperimentOf("live.streamerMonthlyBonus.maxDaysToCheckPayment")
        val STREAMER_MONTHLY_BONUS_HISTORY_ENABLED = booleanExperimentOf("live.streamerMonthlyBonus.historyEnabled")
        val TOP_FANS_IN_STREAMER_PROFILE_ENABLED = booleanExperimentOf("live.topFans.streamerProfileEnabled")
        val MINI_PROFILE_GIFTS_ENABLED = booleanExperimentOf("live.miniProfile.giftsEnabled")
        val SAY_HI_ENABLED = booleanExperimentOf("live.miniProfile.sayHiEnabled")
        val MINI_PROFILE_NEW_DESIGN_SAY_HI_ENABLED = booleanExperimentOf("live.miniProfile.newDesign.sayHiEnabled")
        val MINI_PROFILE_MIN_FAVORITES = integerExperimentOf("live.miniProfile.minFavoritesToShowInProfile", 10)
        val MINI_PROFILE_NEW_DESIGN_ENABLED = booleanExperimentOf("live.miniProfile.newDesign.enabled")
        val MINI_PROFILE_CHAT_ENABLED = booleanExperimentOf("live.miniProfile.chatEnabled")
        val MINI_PROFILE_CHAT_CONFIRMATION_ENABLED = booleanExperimentOf("live.miniProfile.chatConfirmationEnabled")
        val MINI_PROFILE_SENT_CHAT_CONFIRMATION_ENABLED = booleanExperimentOf("live.miniProfile.sentChatConfirmationEnabled")
        val MINI_PROFILE_BAN_ENABLED = booleanExperimentOf("live.miniProfile.banEnabled")
        val MINI_PROFILE_BLOCK_AND_REPORT_ENABLED = booleanExperimentOf("live.miniProfile.showBlockAndReport")
        val MINI_PROFILE_BOUNCER_REMOVE_ENABLED = booleanExperimentOf("live.miniProfile.bouncerRemoveFromStreamEnabled")
        val MINI_PROFILE_STREAMER_REMOVE_ENABLED = booleanExperimentOf("live.miniProfile.streamerRemoveFromStreamEnabled")
        val MINI_PROFILE_VIP_DECORATION_ENABLED = booleanExperimentOf("live.miniProfile.vipDecorationEnabled")
        val MINI_PROFILE_HOST_APP_PROFILE_ENABLED = booleanExperimentOf("live.miniProfile.hostAppProfileEnabled")
        val MINI_PROFILE_OPEN_PHOTO_GALLERY_ENABLED = booleanExperimentOf("live.miniProfile.tapPhotoToOpenGallery")
        val MINI_PROFILE_CUSTOM_CONTENT_BY_NETWORK = stringExperimentOf("live.miniProfile.customContentEnabledByNetwork")
        val REPORT_STREAM_BLOCK_ENABLED = booleanExperimentOf("live.reportStream.blockEnabled")
        val EXTENDED_REPORT_ENABLED = booleanExperimentOf("live.reportStream.extended.enabled")
        val EXTENDED_REPORT_CONTENT_POLICY_URL = stringExperimentOf("live.reportStream.extended.contentPolicyUrl")
        // No default list is declared. An empty or unmatched list becomes [OTHER] in
        // getReportStreamConfig.
        val EXTENDED_REPORT_REASONS = stringListExperimentOf("live.reportStream.extended.reasons")
        val EXTENDED_REPORT_DETAILS_PAGE_ENABLED = booleanExperimentOf("live.reportStream.extended.detailsPageEnabled")
        val EXTENDED_REPORT_ADD_TEXT_ENABLED = booleanExperimentOf("live.reportStream.extended.addTextEnabled")
        val EXTENDED_REPORT_UPLOAD_FILE_ENABLED = booleanExperimentOf("live.reportStream.extended.uploadFileEnabled")
        val EXTENDED_REPORT_DESCRIPTION_MAX_CHARS = integerExperimentOf("live.reportStream.extended.descriptionMaxChars", 10)
        val EXTENDED_REPORT_PHOTO_MAX_BYTES = longExperimentOf("live.reportStream.extended.photoMaxFileSizeInBytes", 1L)
        val EXTENDED_REPORT_VIDEO_MAX_BYTES = longExperimentOf("live.reportStream.extended.videoMaxFileSizeInBytes", 1L)
        val EXTENDED_REPORT_NON_NUDE_TEXT_ENABLED = booleanExperimentOf("live.reportStream.extended.sexualContentReasonNonNudeTextEnabled")
        val VIP_BADGE_ENABLED = booleanExperimentOf("live.profile.vipBadgeEnabled")
        val VIP_INFO_LINK = stringExperimentOf("live.vip.infoLink")
        val LIVE_ONBOARDING_NUE_DIALOG_ENABLED = booleanExperimentOf("live.onboarding.nueDialog.enabled")
        val LIVE_ONBOARDING_NUE_DIALOG_DISMISSIBLE = booleanExperimentOf("live.onboarding.nueDialog.isDismissible")
        val LIVE_ONBOARDING_NUE_DIALOG_LEGAL_ENABLED = booleanExperimentOf("live.onboarding.nueDialog.legal.enabled")
        // Read through toGravity, so only the exact strings "top" and "bottom" give a vertical
        // gravity.
        val LIVE_ONBOARDING_NUE_DIALOG_LEGAL_GRAVITY = stringExperimentOf("live.onboarding.nueDialog.legal.gravity")
        val LIVE_ONBOARDING_NUE_DIALOG_LEGAL_PARTNER_POLICY_URL = stringExperimentOf("live.onboarding.nueDialog.legal.partnerPolicyUrl")
        val LIVE_ONBOARDING_NUE_DIALOG_LEGAL_LIVE_TOS_URL = stringExperimentOf("live.onboarding.nueDialog.legal.liveTosUrl")
        val LIVE_ONBOARDING_VIEWER_GIFTING_ENABLED = booleanExperimentOf("live.onboarding.viewerGifting.enabled")
        val LIVE_ONBOARDING_VIEWER_GIFTING_TRIGGER_INTERVAL = longExperimentOf("live.onboarding.viewerGifting.triggerInterval")
        val SNS_CASHREWARDS_NATIVE_ENABLED = booleanExperimentOf("live.cashrewards.nativeEnabled")
        val SNS_CASHREWARDS_NATIVE_URL = stringExperimentOf("live.cashrewards.nativeUrl")
        val TOP_GIFTER_BADGE_ENABLED = booleanExperimentOf("live.profile.topGifterBadgeEnabled")
        val GENDER_DISPLAY_ENABLED = booleanExperimentOf("live.profile.genderDisplayEnabled")
        val LOCATION_DISPLAY_ENABLED = booleanExperimentOf("live.profile.locationDisplayEnabled")
        val AGE_DISPLAY_ENABLED = booleanExperimentOf("live.profile.ageDisplayEnabled")
        val HIDE_IF_NOT_ENOUGH_DATA_ENABLED = booleanExperimentOf("live.profile.hideIfNotEnoughData")
        val NOT_ENOUGH_DATA_ENABLED = booleanExperimentOf("live.profile.notEnoughDataEnabled")
        val CHANNEL_TOKENS_ENABLED = booleanExperimentOf("live.channelTokens.enabled")
    }
}
