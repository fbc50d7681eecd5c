/*
 * Builds the tools menu for the current user and passes item clicks on as navigation events,
 * tracking them unless suppressed. Config, VIP, challenge, subscription, social, wallet and
 * streamer-profile streams are each turned into an optional item or a Result. One nine-way
 * combineLatest joins them, so the first list appears only after every source has emitted once.
 * Each configured menu type is then mapped to an item or dropped. Most sources subscribe on the IO
 * scheduler, and several replay their last value so that repeated subscriptions reuse it instead
 * of fetching again.
 */
package io.wondrous.sns.toolsmenu

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.combineWith
import com.meetme.utils.rxjava.mapIfDefinedOrElseEmptyOption
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.switchIfDefinedOrElseEmptyOption
import com.meetme.utils.rxjava.switchIfTrue
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function9
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.challenges.usecase.ChallengesGetUseCase
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.economy.SnsEconomy
import io.wondrous.sns.economy.SnsWallet
import io.wondrous.sns.inventory.UserVipTierUseCase
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.DateUtils
import javax.inject.Inject
import javax.inject.Named
import io.wondrous.sns.tracker.SnsTracker
import sns.live.subs.data.SubscriptionEligibility
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import sns.option.toOption
import com.meetme.util.time.SnsClock

/**
 * menuItems sets both which entries can appear and their order; menuTitle and suppressTracking
 * only feed getTitle and trackInteraction.
 */
@Suppress("LongParameterList")
class ToolsMenuViewModel @Inject constructor(
    private val metadataRepository: MetadataRepository,
    configRepository: ConfigRepository,
    private val snsFeatures: SnsFeatures,
    snsProfileRepository: SnsProfileRepository,
    inventoryRepository: InventoryRepository,
    userVipTierUseCase: UserVipTierUseCase,
    getChallengesUseCase: ChallengesGetUseCase,
    subscriptionsRepository: SubscriptionsRepository,
    appSpecifics: SnsAppSpecifics,
    snsEconomy: SnsEconomy,
    @Named("tools-menu-title") private val menuTitle: String?,
    @Named("tools-menu-suppress-tracking") private val suppressTracking: Boolean,
    private val menuItems: List<ToolsMenuItemType>,
    private val clock: SnsClock,
    private var tracker: SnsTracker
) : ViewModel() {

    /**
     * Filled only by onItemClicked, which emits after tracking.
     */
    private val itemClickedSubject = PublishSubject.create<Pair<ToolsMenuItem, NavigationRoute>>()
    /**
     * autoConnect connects on the first subscriber and replay(1) hands the latest click to any
     * later subscriber, so a view that resubscribes receives the last navigation again. Clicks
     * made before anyone subscribes are not stored.
     */
    private val navigationEvent: Observable<Pair<ToolsMenuItem, NavigationRoute>> =
        itemClickedSubject.hide().replay(1).autoConnect()
    /**
     * Read by showSubscription, vipStatusItem, streamerProfileIncludes and toolsMenuItems.
     * replay(1) lets them share one upstream subscription. toResult turns an error into a failed
     * Result, so a failure does not end the menu stream.
     */
    private val liveConfig: Observable<Result<LiveConfig>> = configRepository.liveConfig.toResult()
        .subscribeOn(Schedulers.io()).replay(1).autoConnect()
    private val userVipTier: Observable<Result<SnsBadgeTier>> = userVipTierUseCase.userVipTier.toResult()
        .subscribeOn(Schedulers.io()).replay(1).autoConnect()
    private val vipStatus: Observable<Result<VipStatus>> = inventoryRepository.vipStatus().toResult()
        .subscribeOn(Schedulers.io()).replay(1).autoConnect()
    private val levelsConfig: Observable<Result<LevelsConfig>> = configRepository.levelsConfig.toResult()
        .subscribeOn(Schedulers.io()).replay(1).autoConnect()
    /**
     * A failed socials config becomes an empty Option, which drops the social media entry. There
     * is no replay here, so each subscription fetches again.
     */
    private val socialMediaItem: Observable<Option<SocialMedia>> = configRepository.socialsConfig.toResult()
        .map { result -> result.getOrNull()?.let { SocialMedia(it) }.toOption() }
        .subscribeOn(Schedulers.io())
    private val nextDateConfig: Observable<Result<NextDateConfig>> = configRepository.nextDateConfig.toResult()
        .subscribeOn(Schedulers.io()).replay(1).autoConnect()
    /**
     * defer reads the STREAMER_SUBSCRIPTIONS flag at subscription time, not when the view model is
     * created.
     */
    private val showSubscription: Observable<Boolean> = Observable.defer {
        if (snsFeatures.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS)) {
            liveConfig
                .success()
                .map { it.subscriptionConfig.enabled }
                .switchIfTrue {
                    subscriptionsRepository.subscriptionEligibility()
                        .map { it == SubscriptionEligibility.Subscribable }
                }
                .distinctUntilChanged()
        } else {
            Observable.just(false)
        }
    }

    /**
     * switchMap drops the previous VIP combination whenever a new live config arrives. A failed
     * config or a VIP UI turned off by config yields an empty Option.
     */
    private val vipStatusItem: Observable<Option<VipInfo>> = liveConfig.switchMap {
        if (it.isSuccess && !it.data.vipConfig.uiDisabled) {
            vipStatus.combineWith(userVipTier) { status, tier ->
                if (status.isSuccess && tier.isSuccess) {
                    // A successful lookup with TIER_NONE still hides the VIP entry.
                    when (tier.data) {
                        SnsBadgeTier.TIER_NONE -> Option.empty()
                        else -> VipInfo(tier.data, status.data.expiration()).toOption()
                    }
                } else {
                    Option.empty()
                }
            }
        } else {
            Observable.just(Option.empty())
        }
    }

    /**
     * Only streamerProfile uses this; each new id starts a new profile request.
     */
    private val currentUserId: Observable<String> = snsProfileRepository.currentUserId().subscribeOn(Schedulers.io())

    /**
     * A config error is turned into false, so challenges hide themselves instead of failing the
     * combined menu.
     */
    private val isChallengesEnabled: Observable<Boolean> = configRepository.challengesConfig
        .map { it.enabled }
        .onErrorReturnItem(false)
        .subscribeOn(Schedulers.io())

    private val challengesItem: Observable<Option<Challenges>> = isChallengesEnabled.switchMap { isEnabled ->
        if (isEnabled) {
            getChallengesUseCase().map { Challenges(it).toOption() }
        } else {
            Observable.just(Option.empty())
        }
    }.subscribeOn(Schedulers.io()).replay(1).autoConnect()

    /**
     * The wallet is read when the stream is subscribed. A null wallet becomes an empty Option,
     * which ends up hiding the buy-currency entry.
     */
    private val wallet: Observable<Option<SnsWallet>> = Observable.fromCallable {
        snsEconomy.getWallet(appSpecifics.giftCurrency()).toOption()
    }

    /**
     * With a wallet present, the value follows that wallet's balance stream; with no wallet it
     * stays an empty Option.
     */
    private val currencyBalance: Observable<Option<Long>> = wallet.switchIfDefinedOrElseEmptyOption { wallet ->
        wallet.balance.map { currency ->
            currency.balance.toOption()
        }
    }

    /**
     * Formatting uses the app's economy manager, so the text shown follows that manager's currency
     * name and format.
     */
    private val buyCurrencyItem: Observable<Option<BuyCurrency>> = currencyBalance.mapIfDefinedOrElseEmptyOption { balance ->
        val economyManager = appSpecifics.economyManager
        BuyCurrency(
            economyManager.currencyName,
            economyManager.currencyDrawable,
            economyManager.formatCurrencyAmount(balance)
        ).toOption()
    }

    /**
     * Always requested. LEVEL and BROADCAST are added on top depending on config.
     */
    private val defaultStreamerProfileIncludes = listOf(
        StreamerProfileParams.TOP_FANS,
        StreamerProfileParams.BALANCE,
        StreamerProfileParams.COUNTERS)

    /**
     * Fallback used when computing the includes fails.
     */
    private val defaultStreamerProfileIncludesApiValues: List<String> = defaultStreamerProfileIncludes.map(StreamerProfileParams::value)

    /**
     * Each optional include needs its config to have loaded successfully. Example: levels enabled
     * for streamers and RSVP badge enabled gives the values of TOP_FANS, BALANCE, COUNTERS, LEVEL
     * and BROADCAST in that order; if either config failed, its include is left out.
     */
    private val streamerProfileIncludes: Observable<List<String>> = Observable.combineLatest(
        levelsConfig,
        liveConfig,
        BiFunction { l: Result<LevelsConfig>, c: Result<LiveConfig> ->
            val listOfIncludeParams = defaultStreamerProfileIncludes.toMutableList()

            if (l.isSuccess && l.data.enabledForStreamer) {
                listOfIncludeParams += StreamerProfileParams.LEVEL
            }
            if (c.isSuccess && c.data.rsvpBadgeConfig.enabled) {
                listOfIncludeParams += StreamerProfileParams.BROADCAST
            }

            listOfIncludeParams.map { it.value }
        }
    ).onErrorReturn { defaultStreamerProfileIncludesApiValues }

    /**
     * Only the first includes list is used for each user id, so later config changes do not
     * refetch the profile for the same user. The includes are sent comma-joined. toResult keeps a
     * request error from ending the menu. share() keeps one request for all current subscribers
     * but replays nothing to later ones.
     */
    private val streamerProfile: Observable<Result<StreamerProfile>> = currentUserId.switchMap { currentUserId ->
        streamerProfileIncludes.firstOrError()
            .onErrorReturn { defaultStreamerProfileIncludesApiValues }
            .flatMap { includes ->
                metadataRepository.getStreamerProfile(currentUserId, includes.joinToString(","))
            }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .toResult()
    }.share()

    /**
     * Emits once; a null injected title becomes an empty Option.
     */
    private val title: Observable<Option<String>> = Observable.just(menuTitle.toOption())

    // This checks for the data retrieved and emit at least once when these are all resolved
    private val toolsMenuItems: Observable<List<ToolsMenuItem>> = Observable.combineLatest(
        liveConfig,
        levelsConfig,
        challengesItem,
        streamerProfile,
        socialMediaItem,
        vipStatusItem,
        nextDateConfig,
        showSubscription,
        buyCurrencyItem,
        Function9 { liveConfig: Result<LiveConfig>, levelsConfig: Result<LevelsConfig>, challenges: Option<Challenges>,
                    profile: Result<StreamerProfile>, socialMediaItem: Option<SocialMedia>,
                    vipStatusItem: Option<VipInfo>, nextDateConfig: Result<NextDateConfig>,
                    showSubscription: Boolean, buyCurrency: Option<BuyCurrency> ->
            menuItems.mapNotNull {
                // The when covers every ToolsMenuItemType. Any mapper that returns null removes
                // its entry through mapNotNull, and the remaining items keep the order of
                // menuItems.
                when (it) {
                    ToolsMenuItemType.MY_DETAILS -> MyDetails
                    ToolsMenuItemType.TOP_GIFTERS -> mapTopGiftersItem(profile)
                    ToolsMenuItemType.STREAMER_RANK -> mapStreamerRankItem(profile, levelsConfig)
                    ToolsMenuItemType.STREAMER_STATS -> mapStreamerStatsItem(profile)
                    ToolsMenuItemType.SCHEDULE_SHOW -> mapScheduledShows(liveConfig)
                    ToolsMenuItemType.BLOCK_LIST -> mapBlockListItem(liveConfig)
                    ToolsMenuItemType.RSVP_BADGE -> mapRsvpBadge(liveConfig, profile)
                    ToolsMenuItemType.BOUNCERS -> Bouncers
                    ToolsMenuItemType.ITEMS -> Items
                    ToolsMenuItemType.TERMS_OF_SERVICE -> mapTermsOfServiceItem(liveConfig)
                    ToolsMenuItemType.PARTNER_POLICY -> mapPartnerPolicyItem(liveConfig)
                    ToolsMenuItemType.CHALLENGES -> challenges.orNull()
                    ToolsMenuItemType.SUBSCRIPTIONS -> mapSubscriptions(showSubscription)
                    ToolsMenuItemType.SOCIAL_MEDIA -> socialMediaItem.orNull()
                    ToolsMenuItemType.MY_SUBSCRIPTIONS -> MySubscriptions
                    ToolsMenuItemType.OVERFLOW -> mapOverflowItem(liveConfig)
                    ToolsMenuItemType.STREAMER_HISTORY -> StreamerHistory
                    ToolsMenuItemType.MY_USER_ID -> mapMyUserId(profile)
                    ToolsMenuItemType.VIEWER_LEVEL -> mapViewerLevelItem(profile, levelsConfig)
                    ToolsMenuItemType.FAVORITES -> Favorites
                    ToolsMenuItemType.SEND_FEEDBACK -> mapSendFeedbackItem(profile, liveConfig)
                    ToolsMenuItemType.MY_DATES -> mapMyDates(nextDateConfig)
                    ToolsMenuItemType.VIP_STATUS -> vipStatusItem.orNull()
                    ToolsMenuItemType.BUY_CURRENCY -> buyCurrency.orNull()
                }
            }
        }
    ).onErrorReturn { emptyList() }

    /**
     * Starts true and switches to false with the first list, including the empty list produced on
     * error. toolsMenuItems is not shared, so this subscribes to the combined chain separately;
     * the replayed sources answer it from their cache.
     */
    private val showLoading: Observable<Boolean> = toolsMenuItems.map { false }.startWith(true)

    fun getNavigationEvent(): Observable<Pair<ToolsMenuItem, NavigationRoute>> = navigationEvent

    fun getShowLoading(): Observable<Boolean> = showLoading

    fun getTitle(): Observable<Option<String>> = title

    fun getToolsMenuItems(): Observable<List<ToolsMenuItem>> = toolsMenuItems

    /**
     * Tracking runs before the click is published, so the event is recorded even if nobody is
     * subscribed to navigation yet.
     */
    fun onItemClicked(item: ToolsMenuItem, navigationRoute: NavigationRoute, viewPosition: Int) {
        trackInteraction(navigationRoute.trackingName, viewPosition)
        itemClickedSubject.onNext(item to navigationRoute)
    }

    /**
     * The tracked position is 1-based: viewPosition 0 is sent as 1.
     */
    private fun trackInteraction(trackingName: String, viewPosition: Int) {
        if (suppressTracking) return
        val bundle = bundleOf(
            "position" to viewPosition + 1,
            "item_name" to trackingName
        )
        tracker.track(
            TrackingEvent.TOOLS_MENU_ITEM_INTERACTION,
            bundle
        )
    }

    /**
     * Returns the milliseconds left, for example endDate 10,000 and current time 4,000 gives
     * 6,000. It goes negative if endDate has already passed. With no endDate it counts down to the
     * start of next month.
     */
    private fun VipStatus.expiration(): Long {
        return endDate?.let { it - clock.currentTime() } ?: vipStatusDefaultExpiration()
    }

    private fun vipStatusDefaultExpiration(): Long {
        // The clock's calendar fixes "now" for working out the start of next month.
        val calendar = clock.calendar()
        // time left until the start of next month
        val nextMonthMillis = DateUtils.getNextMonthStartInMillis(calendar)
        return nextMonthMillis - clock.currentTime()
    }

    /**
     * When the config loads, the entry is always present and carries an enabled flag; it is
     * missing only on failure.
     */
    private fun mapBlockListItem(liveConfigResult: Result<LiveConfig>): BlockList? = if (liveConfigResult.isSuccess) {
        BlockList(liveConfigResult.data.blockUsersListConfig.isEnabled)
    } else null

    private fun mapMyDates(nextDateConfigResult: Result<NextDateConfig>): MyDates? = if (nextDateConfigResult.isSuccess && nextDateConfigResult.data.enabled) MyDates else null

    private fun mapMyUserId(profile: Result<StreamerProfile>): MyUserId? = profile.getOrNull()?.let { MyUserId(it.tmgUserId) }

    /**
     * Needs a successful config and at least one overflow item; an empty list hides the entry.
     */
    private fun mapOverflowItem(liveConfigResult: Result<LiveConfig>): Overflow? = if (liveConfigResult.isSuccess) {
        val overflowItems = liveConfigResult.data.toolsMenuConfig.overflowItems
        if (overflowItems.isNotEmpty()) {
            Overflow(overflowItems)
        } else {
            null
        }
    } else {
        null
    }

    /**
     * The URL is passed on as its string form; a missing URL or a failed config hides the entry.
     */
    private fun mapPartnerPolicyItem(liveConfigResult: Result<LiveConfig>): PartnerPolicy? =
        if (liveConfigResult.isSuccess && liveConfigResult.data.partnerPolicyUrl != null) {
            PartnerPolicy(liveConfigResult.data.partnerPolicyUrl.toString())
        } else null

    /**
     * Both results must succeed. Then the config must be enabled and the profile must hold a badge
     * under the "rsvp" key.
     */
    private fun mapRsvpBadge(configResult: Result<LiveConfig>, profileResult: Result<StreamerProfile>): RsvpBadge? {
        if (configResult.isFailure || profileResult.isFailure) return null

        val rsvpConfig = configResult.data.rsvpBadgeConfig
        val rsvpBadge = profileResult.data.getBadge("rsvp")
        return if (rsvpConfig.enabled && rsvpBadge != null) {
            RsvpBadge(rsvpConfig.infoUrlOwner, rsvpConfig.imageUrl)
        } else {
            null
        }
    }

    private fun mapScheduledShows(liveConfigResult: Result<LiveConfig>): ScheduleShow? = if (liveConfigResult.isSuccess) {
        if (liveConfigResult.data.scheduledShowsConfig.enabled) {
            ScheduleShow
        } else {
            null
        }
    } else {
        null
    }

    /**
     * Built whenever both results are not failures; no enabled flag is checked.
     */
    private fun mapSendFeedbackItem(profile: Result<StreamerProfile>, liveConfigResult: Result<LiveConfig>): SendFeedback? {
        var result: SendFeedback? = null
        if (!profile.isFailure && !liveConfigResult.isFailure) {
            result = SendFeedback(profile.data.networkUserId, liveConfigResult.data.sendFeedbackDestination)
        }
        return result
    }

    /**
     * Needs both results, a streamer level on the profile, the LEVELS feature and streamer levels
     * turned on in the config.
     */
    private fun mapStreamerRankItem(profile: Result<StreamerProfile>, levelsConfig: Result<LevelsConfig>): StreamerRank? {
        var result: StreamerRank? = null
        if (!profile.isFailure && !levelsConfig.isFailure) {
            val streamerLevel = profile.data.userLevelProfile?.streamer
            if (streamerLevel != null && snsFeatures.isActive(SnsFeature.LEVELS) && levelsConfig.data.enabledForStreamer) {
                result = StreamerRank(userLevel = streamerLevel)
            }
        }
        return result
    }

    /**
     * Missing counts or balance are shown as 0 instead of hiding the entry.
     */
    private fun mapStreamerStatsItem(profile: Result<StreamerProfile>): StreamerStats? {
        return if (profile.isFailure) {
            null
        } else {
            StreamerStats(
                profile.data.counts?.totalFollowers ?: 0, profile.data.balance?.balance
                    ?: 0L
            )
        }
    }

    private fun mapSubscriptions(showSubscription: Boolean): SubscriptionsItem? = if (showSubscription) {
        SubscriptionsItem
    } else null

    private fun mapTermsOfServiceItem(liveConfigResult: Result<LiveConfig>): TermsOfService? =
        if (liveConfigResult.isSuccess && liveConfigResult.data.termsOfServiceUrl != null) {
            TermsOfService(liveConfigResult.data.termsOfServiceUrl.toString())
        } else null

    /**
     * Needs at least three leaderboard entries and uses only the first three. With two entries, or
     * a null list, the entry is hidden.
     */
    private fun mapTopGiftersItem(profile: Result<StreamerProfile>): TopGifters? {
        return if (profile.isFailure) {
            null
        } else {
            profile.data.leaderboardItems?.let {
                if (it.size >= 3) {
                    TopGifters(
                        topGifter1st = it[0],
                        topGifter2nd = it[1],
                        topGifter3rd = it[2],
                        streamerName = profile.data.firstName,
                        streamerId = profile.data.tmgUserId
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Same as the streamer rank rules, but using the viewer level and the enabledForViewer
     * setting.
     */
    private fun mapViewerLevelItem(profile: Result<StreamerProfile>, levelsConfig: Result<LevelsConfig>): ViewerLevel? {
        var result: ViewerLevel? = null
        if (!profile.isFailure && !levelsConfig.isFailure) {
            val viewerLevel = profile.data.userLevelProfile?.viewer
            if (viewerLevel != null && snsFeatures.isActive(SnsFeature.LEVELS) && levelsConfig.data.enabledForViewer) {
                result = ViewerLevel(userLevel = viewerLevel)
            }
        }
        return result
    }
}
