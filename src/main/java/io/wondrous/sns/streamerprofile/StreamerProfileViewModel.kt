/*
 * Runs the streamer profile screen. This view model turns repository data, config and UI events
 * into Rx streams and LiveData that the view observes. The profile is fetched again whenever the
 * socials config emits. Follow toggles are merged into that same shared stream, so stats, names,
 * admin configs and the subscription button are rebuilt from whichever profile came last. UI
 * callbacks push into PublishSubjects, and each action stream attaches the latest profile with
 * withLatestFrom, so a tap made before the first profile arrives emits nothing. A second group of
 * LiveData fields holds results the dialog loads itself; subscriptions put in the shared
 * CompositeDisposable are disposed in onCleared.
 */
package io.wondrous.sns.streamerprofile

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.NoOpCompletableObserver
import com.meetme.utils.rxjava.combineWith
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.switchIfTrue
import com.meetme.utils.rxjava.switchIfTrueOrElseEmptyOption
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.model.Gifter
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.RxObservers
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.profile.ProfileDisplayName
import io.wondrous.sns.profile.ProfilePhotoTapDestinationHelper
import io.wondrous.sns.streamerprofile.notifications.FavoritesNotificationsIconData
import io.wondrous.sns.streamerprofile.notifications.ProfileNotificationControlSettingsData
import io.wondrous.sns.streamerprofile.notifications.ProfileNotificationsUseCase
import io.wondrous.sns.streamerprofile.stats.StreamerProfileStats
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.live.subs.data.SubscriberSettings
import sns.live.subs.data.SubscriptionsRepository
import sns.live.subs.nav.SubscriptionCancelParams
import sns.option.Option
import sns.option.toOption
import io.wondrous.sns.data.model.userids.UserIds as TmgUserIds

/**
 * The constructor gets its dependencies by injection. Photo-tap destination behaviour is delegated
 * to ProfilePhotoTapDestinationHelper.Mixin, built from the same configRepository with the
 * STREAMER profile type. args carries the shown user's network id and social network;
 * TmgUserIds.toUserId joins them for the profile fetch, the subscription check and the mini
 * profile.
 */
class StreamerProfileViewModel @Inject constructor(
    @JvmField val metadataRepository: MetadataRepository,
    @JvmField val videoRepository: VideoRepository,
    @JvmField val battlesRepository: BattlesRepository,
    @JvmField val transformer: RxTransformer,
    @JvmField val profileRepository: ProfileRepository,
    internal val configRepository: ConfigRepository,
    private val relationsRepository: RelationsRepository,
    private val levelBadgeSourceUseCase: LevelBadgeSourceUseCase,
    reportBroadcasterUseCase: ReportBroadcasterUseCase,
    internal val subscriptionsRepository: SubscriptionsRepository,
    private val features: SnsFeatures,
    internal val notificationsUseCase: ProfileNotificationsUseCase,
    private val pushSettingsUseCase: FavoritesPushRemoteSettingsUseCase,
    internal val isUserSubscribedToCurrentUserUseCase: IsUserSubscribedToCurrentUserUseCase,
    private val args: StreamerProfileArgs,
) : ViewModel(), ProfilePhotoTapDestinationHelper by ProfilePhotoTapDestinationHelper.Mixin(
    configRepository, ProfilePhotoTapDestinationHelper.ProfileType.STREAMER
) {
    /**
     * PublishSubjects are hot and replay nothing, so an event sent while its stream has no
     * subscriber is lost, and a late subscriber sees only later events.
     */
    private val socialMediaSelectedSubject = PublishSubject.create<SelectedSocialMedia>()
    private val showSocialMediaSubject = PublishSubject.create<Unit>()
    private val reportBroadcasterSubject = PublishSubject.create<ReportBroadcastData>()
    /**
     * This subject carries the same profile object that toggleFollowing has just changed in place;
     * it is merged into streamerProfile.
     */
    private val toggleFollowingSubject = PublishSubject.create<StreamerProfile>()
    private val blockDurationMenuSubject = PublishSubject.create<Unit>()
    /**
     * Option wraps the nullable block date, because RxJava 2 streams cannot carry null.
     */
    private val blockActionSubject = PublishSubject.create<Option<Date>>()
    private val subscribeSelected = PublishSubject.create<Unit>()
    private val updatePushNotificationSettingsSubject = PublishSubject.create<Boolean>()
    private val seeAllFansSubject = PublishSubject.create<Unit>()
    private val confirmBlockSubject = PublishSubject.create<Bundle>()
    private val unsubscribeSubject = PublishSubject.create<Unit>()
    private val onFollowSubject = PublishSubject.create<String>()
    private val openHostAppProfileSubject = PublishSubject.create<Unit>()
    private val kickSubject = PublishSubject.create<Unit>()
    private val reportSubject = PublishSubject.create<Unit>()
    private val attemptToViewPhotoSubject = PublishSubject.create<Unit>()

    /**
     * replay(1).refCount() shares one io-thread subscription to the config among all the streams
     * below and hands the last value to late subscribers. When the last subscriber leaves, the
     * upstream is disposed, and it is subscribed again on the next subscribe.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
        .subscribeOn(Schedulers.io()).replay(1).refCount()
    private val socialsConfig: Observable<SocialsConfig> =
        configRepository.socialsConfig.subscribeOn(Schedulers.io()).replay(1).refCount()

    /**
     * switchMapSingle fetches the profile again on each socials config emission and drops a
     * request still in flight. toResult wraps the outcome as a Result, which is split below into a
     * success stream and an error stream.
     */
    private val streamerProfileResult: Observable<Result<StreamerProfile>> = socialsConfig.switchMapSingle {
        // For example, with socials enabled the request lists six sections: TOP_FANS, COUNTERS,
        // BROADCAST, BATTLES, LEVEL and SOCIALS. With socials disabled it lists only the first
        // five.
        val include = if (it.enabled) {
            DEFAULT_INCLUDES.plus(StreamerProfileParams.SOCIALS.value)
        } else {
            DEFAULT_INCLUDES
        }
        metadataRepository.getStreamerProfile(
            TmgUserIds.toUserId(args.userNetworkId, args.socialNetwork), include
        )
            .subscribeOn(Schedulers.io())
            .toResult()
    }.replay(1).refCount()

    /**
     * Fetched profiles and follow-toggled profiles go through one stream. Because of replay(1),
     * every new subscriber starts from the latest of either kind.
     */
    private val streamerProfile: Observable<StreamerProfile> = streamerProfileResult
        .success()
        .mergeWith(toggleFollowingSubject)
        .replay(1).refCount()

    /**
     * Only the failures of the profile fetch are emitted here, as Throwables.
     */
    val streamerProfileError: Observable<Throwable> = streamerProfileResult.error()

    /**
     * Pairs the config flag with the profile's top-fans list; the view reads the Boolean to decide
     * whether to show the list.
     */
    val topFans: Observable<Pair<Boolean, List<Gifter>>> = liveConfig
        .map { config -> config.isTopFansOnStreamerProfileEnabled }
        .combineWith(streamerProfile) { enabled, profile -> enabled to profile.topFans }

    /**
     * Re-reads the battle wins on every profile emission, follow toggles included; shown only when
     * the battles config allows it and the wins pass its minimum. switchMap drops the stale query.
     */
    val battleWins: Observable<Int> = streamerProfile
        .switchMap { profile ->
            val totalBattleWins = profile.counts?.totalBattleWins ?: 0
            // All four conditions must hold, and the minimum is compared strictly. With a minimum
            // of 10, a profile with 10 wins emits nothing and one with 11 emits 11. A profile with
            // null counts counts as 0 wins and is filtered out.
            configRepository.battlesConfig
                .filter { totalBattleWins > 0 && it.battlesEnabled && it.canShowBattleWinsInStreamerProfile && totalBattleWins > it.minimumWinsStreamerProfile }
                .map { totalBattleWins }
        }

    /**
     * A value passes only while level progress is hidden and the level widget is shown. flatMap
     * asks the badge use case for each such config, and distinctUntilChanged drops repeats of the
     * same minimum.
     */
    private val minExperienceRequired: Observable<Int> = configRepository.levelsConfig
        .filter {
            !it.showLevelProgress && it.showLevelWidget
        }
        .flatMap {
            levelBadgeSourceUseCase.getMinExperienceRequiredForBadge()
        }
        .distinctUntilChanged()
        .replay(1).refCount()

    /**
     * If the viewer level id is missing at any step of the chain, nothing is emitted for that
     * profile. switchMap drops the lookup started for the previous profile.
     */
    val userViewerLevel: Observable<Level> = streamerProfile
        .switchMap { user ->
            user.userLevelProfile?.viewer?.currentLevel?.id?.let { id ->
                levelBadgeSourceUseCase.getLevelForBadge(id)
            } ?: Observable.empty()
        }

    /**
     * Shared, so the Rx stats below and the LiveData stats use one economy config subscription.
     */
    private val giftsEnabled: Observable<Boolean> = configRepository.economyConfig
        .map(EconomyConfig::isGiftsEnabled)
        .replay(1).refCount()

    /**
     * combineLatest emits nothing until both a profile and the gifts flag have arrived.
     * distinctUntilChanged relies on StreamerProfileStats equality to drop identical results.
     */
    val streamerProfileStats: Observable<StreamerProfileStats> = Observable.combineLatest(
        streamerProfile,
        giftsEnabled,
        BiFunction<StreamerProfile, Boolean, StreamerProfileStats> { profile, giftsEnabled ->
            StreamerProfileStats(profile, giftsEnabled)
        }
    )
        .distinctUntilChanged()

    /**
     * This is the config half of the host-app profile decision; shouldHostAppProfile is the
     * per-profile half.
     */
    private val hostAppProfileFromStreamerEnabled: Observable<Boolean> = liveConfig
        .map { it.isHostAppProfileFromStreamerProfileEnabled }
        .replay(1).refCount()

    /**
     * For each profile, the cross-network config is mapped through ShouldHostAppProfileCheck built
     * with that profile. onErrorReturnItem(false) turns a config failure into "no", so
     * isHostAppProfileEnabled can still emit.
     */
    private val shouldHostAppProfile: Observable<Boolean> =
        streamerProfile.switchMap { profile ->
            configRepository.crossNetworkCompatibilityConfig.map(ShouldHostAppProfileCheck(profile))
                .onErrorReturnItem(false)
        }

    /**
     * The feature is on only when both halves agree. For example, config true and check false
     * gives false, and distinctUntilChanged emits each change once.
     */
    val isHostAppProfileEnabled: Observable<Boolean> = Observable.combineLatest(
        hostAppProfileFromStreamerEnabled,
        shouldHostAppProfile,
        BiFunction<Boolean, Boolean, Boolean> { hostAppProfileFromStreamerEnabled, shouldHostAppProfile ->
            hostAppProfileFromStreamerEnabled && shouldHostAppProfile
        }
    )
        .distinctUntilChanged()

    /**
     * Only selections made while broadcasting, for socials with a web link, open directly here.
     * The explicit show event reuses the last selection and emits nothing until a
     * selection has been made.
     */
    val openSocialMedia: Observable<SocialMediaInfo> = socialMediaSelectedSubject
        .filter { it.isBroadcasting }
        .map { it.socialMedia }
        .withLatestFrom(
            socialsConfig
        ) { socialMedia, socialMediaConfig ->
            SocialMediaData(socialMedia, socialMedia.httpLinkUrl.isNullOrEmpty())
        }
        .filter { (_, canGoLive) -> !canGoLive }
        .map { (socialMedia, _) -> socialMedia }
        // Merge in explicit showSocialMediaSubject to show media
        .mergeWith(
            showSocialMediaSubject
                .withLatestFrom(socialMediaSelectedSubject) { _, socialMedia -> socialMedia.socialMedia }
        )

    /**
     * Every selection made while broadcasting triggers this, with or without a web link. A
     * link-less selection while broadcasting therefore produces only this event, and a linked one
     * produces both this and openSocialMedia. Selections made while not broadcasting produce
     * neither, but are still remembered for onShowSocialMedia.
     */
    val showEndStreamDialog: Observable<Unit> = socialMediaSelectedSubject
        .filter { it.isBroadcasting }
        .map { Unit }

    /**
     * The constructor arguments are positional: hide-if-not-enough-data, age, gender, then
     * location display.
     */
    private val renderConfig: Observable<UserRenderConfig> = liveConfig
        .map { config ->
            UserRenderConfig(config.isHideIfNotEnoughDataEnabled, config.isAgeDisplayEnabled,
                config.isGenderDisplayEnabled, config.isLocationDisplayEnabled)
        }

    /**
     * The feature check runs inside fromCallable, so it is evaluated at each subscription. The
     * settings lookup is reached only through the feature gate and the check that the shown user
     * is subscribed to the current user; failing the gates yields an empty Option. Settings are
     * then re-read for each distinct profile by its tmgUserId.
     */
    private val subscriberSettings: Observable<Option<SubscriberSettings>> =
        Observable.fromCallable {
            features.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS)
        }.switchIfTrue {
            isUserSubscribedToCurrentUserUseCase(TmgUserIds.toUserId(args.userNetworkId, args.socialNetwork))
        }.switchIfTrueOrElseEmptyOption {
            streamerProfile.distinctUntilChanged()
                .switchMap { profile -> subscriptionsRepository.settings(profile.tmgUserId).map { it.toOption() } }
        }

    /**
     * combineLatest pairs the latest profile with the latest settings value, so each name uses the
     * current settings.
     */
    val userName: Observable<Triple<Option<ProfileDisplayName>, Option<ProfileDisplayName>, Option<SnsMostRecentBroadcast>>> =
        Observable.combineLatest(
            streamerProfile,
            subscriberSettings,
            BiFunction<StreamerProfile, Option<SubscriberSettings>, Triple<Option<ProfileDisplayName>, Option<ProfileDisplayName>, Option<SnsMostRecentBroadcast>>> { profile, subscriberSettings ->
                val configOption = subscriberSettings.map { DisplayNameConfig(it) }
                // The first name is built without subscriber settings, the second with the
                // optional settings config, and the third value is the most recent broadcast,
                // wrapped as an Option because it can be null.
                Triple(
                    createProfileDisplayName(profile),
                    createProfileDisplayName(profile, configOption),
                    profile.mostRecentBroadcast.toOption()
                )
            }
        )

    /**
     * Emits again whenever either the profile or the render config changes, once both have emitted
     * at least once.
     */
    val streamerProfileWithGenderConfig: Observable<Pair<StreamerProfile, UserRenderConfig>> = Observable.combineLatest(
        streamerProfile,
        renderConfig,
        BiFunction<StreamerProfile, UserRenderConfig, Pair<StreamerProfile, UserRenderConfig>> { profile, config ->
            Pair(profile, config)
        }
    )

    /**
     * share() lets the direct-report and report-reasons branches use one withLatestFrom
     * subscription, so each report goes to exactly one branch according to the extended-reasons
     * flag. Reports made before the live config has arrived are dropped.
     */
    private val isExtendedReportEnabled: Observable<Pair<ReportBroadcastData, Boolean>> =
        reportBroadcasterSubject.withLatestFrom(liveConfig) { data, config ->
            data to config.isExtendedReportReasonsEnabled
        }.share()

    /**
     * This is the path taken when extended reasons are off, and the report is sent directly. If
     * another report starts first, switchMap drops the older one's result. When a report
     * completes, the value emitted is whether the latest profile is blocked.
     */
    val reportBroadcaster: Observable<Boolean> = isExtendedReportEnabled
        .filter { (_, isExtendedReportEnabled) -> !isExtendedReportEnabled }
        .map { (data, _) -> data }
        .switchMap {
            reportBroadcasterUseCase.reportBroadcaster(it)
        }.withLatestFrom(streamerProfile) { _, profile -> profile.isBlocked }

    /**
     * This is the path taken when extended reasons are on: the view is asked to show a reasons
     * picker instead of sending the report.
     */
    private val showReportReasons: Observable<ReportBroadcastData> = isExtendedReportEnabled
        .filter { (_, isExtendedReportEnabled) -> isExtendedReportEnabled }
        .map { (data, _) -> data }

    /**
     * Icons are compared only by toggleIconEnabled, so a new icon with the same enabled state is
     * not re-emitted.
     */
    val notificationsToggleIconData: Observable<FavoritesNotificationsIconData> = streamerProfile
        .switchMap { profile ->
            notificationsUseCase.getStreamerProfileNotificationsIcon(profile)
        }
        .distinctUntilChanged { old, new -> old.toggleIconEnabled == new.toggleIconEnabled }

    /**
     * Settings from the initial fetch and from later updates flow through the same chain.
     * distinctUntilChanged compares only settings.items, so a change in the profile or the icon
     * status alone, with equal items, is suppressed.
     */
    val notificationsControlData: Observable<ProfileNotificationControlSettingsData> =
        Observable.merge(
            pushSettingsUseCase.pushNotificationsSettings,
            pushSettingsUseCase.updatedPushNotificationSettings,
        ).combineWith(streamerProfile) { settings, profile ->
            settings to profile
        }.combineWith(notificationsUseCase.notificationsToggleIconData) { (settings, profile), notificationStatus ->
            ProfileNotificationControlSettingsData(settings, profile, notificationStatus)
        }.distinctUntilChanged { oldSettings, newSettings ->
            oldSettings.settings.items == newSettings.settings.items
        }

    /**
     * Each successful settings update is paired with the profile current at that moment.
     */
    val notificationsControlUpdateSuccess: Observable<Pair<PushNotificationsSettingsData, StreamerProfile>> =
        pushSettingsUseCase.updatePushNotificationsSuccess
            .withLatestFrom(streamerProfile) { settings, profile -> Pair(settings, profile) }

    /**
     * On a failed update, the profile's isFollowing is emitted, and the view can restore the
     * toggle from it.
     */
    val notificationsControlUpdateError: Observable<Boolean> = pushSettingsUseCase.updatePushNotificationsError
        .withLatestFrom(streamerProfile) { _, profile -> profile.isFollowing }

    /**
     * Admin configs are looked up by the shown user's objectId, and the lookup is redone per
     * profile. Failures become Results and are split into the two streams below.
     */
    private val userAdminConfigsResult: Observable<Result<SnsLiveAdminConfigs>> = streamerProfile
        .switchMap { getLiveAdminConfigs(it.user.objectId) }
        .toResult()
        .replay(1).refCount()

    /**
     * The photo can be viewed unless the user is premium and the viewer has none of the
     * exceptions. For example, a premium user, viewed by a non-admin who does not follow them,
     * gives false. Admin, super-admin or following each turns it back to true.
     */
    val userAdminConfigs: Observable<Pair<SnsLiveAdminConfigs, Boolean>> = userAdminConfigsResult
        .success()
        .combineWith(streamerProfile) { adminConfigs, profile ->
            val canViewPhoto = !profile.user.isPremiumUser ||
                    adminConfigs.isAdmin ||
                    adminConfigs.isSuperAdmin ||
                    profile.isFollowing

            adminConfigs to canViewPhoto
        }

    /**
     * This error stream is merged into adminConfigError.
     */
    private val userAdminConfigsError: Observable<Throwable> = userAdminConfigsResult.error()

    /**
     * This flag is applied to the current user's configs through withCanBanEnabled.
     */
    private val isBanEnabled: Observable<Boolean> = liveConfig.map { it.isMiniProfileBanEnabled }

    // Currently only used for logggedInUser
    private val currentUserConfigs: Observable<SnsLiveAdminConfigs> = profileRepository.getCurrentUser()
        .flatMapObservable {
            // The Single of the current user becomes the admin-config stream for that user's
            // objectId.
            getLiveAdminConfigs(it.objectId)
        }

    // This determines whether logged in user(streamer) can admin current profile user
    private val currentUserAdminConfigsResult: Observable<Result<SnsLiveAdminConfigs>> = Observable.combineLatest(
        isBanEnabled,
        currentUserConfigs,
        BiFunction<Boolean, SnsLiveAdminConfigs, SnsLiveAdminConfigs> { isBanEnabled, adminConfigs ->
            adminConfigs.withCanBanEnabled(isBanEnabled)
        }
    )
        .subscribeOn(Schedulers.io())
        .toResult()

    /**
     * The Boolean is true only when the shown user can become premium and is not premium yet.
     */
    val currentUserAdminConfigs: Observable<Pair<SnsLiveAdminConfigs, Boolean>> = currentUserAdminConfigsResult
        .success()
        .combineWith(streamerProfile) { logged, profile ->
            logged to (profile.user.canBecomePremium && !profile.user.isPremiumUser)
        }

    private val currentUserAdminConfigsError: Observable<Throwable> = currentUserAdminConfigsResult.error()

    /**
     * Failures of either admin-config lookup are merged and paired with the latest profile's
     * canBecomePremium.
     */
    val adminConfigError: Observable<Pair<Throwable, Boolean>> =
        Observable.merge(currentUserAdminConfigsError, userAdminConfigsError)
            .combineWith(streamerProfile) { error, profile ->
                error to profile.user.canBecomePremium
            }

    /**
     * Each call to showBlockDurationDialogOrBlockAction is passed straight to the view.
     */
    val showBlockDurationMenu: Observable<Unit> = blockDurationMenuSubject

    /**
     * The subscription check is made again for each block action, against the profile current at
     * that time. switchMap drops an unfinished check when a newer action arrives. The Option date
     * is turned back into a nullable Date.
     */
    val blockAction: Observable<BlockActionDetails> = blockActionSubject
        .withLatestFrom(streamerProfile) { date, profile -> date to profile }
        .switchMap { (date, profile) ->
            isUserSubscribedToCurrentUserUseCase(profile.tmgUserId)
                .map { isSubscriber -> BlockActionDetails(isSubscriber, date.orNull(), profile.firstName) }
        }

    /**
     * When the placement is disabled, the view gets Hide; otherwise it gets the live subscription
     * state.
     */
    val subscribeButtonState: Observable<StreamerButtonState> = isStreamerSubscriptionPlacementEnabled()
        .switchMap { isEnabled ->
            if (isEnabled) {
                subscriptionStateFromRepository()
            } else Observable.just<StreamerButtonState>(StreamerButtonState.Hide)
        }

    /**
     * The update request is issued inside the withLatestFrom combiner. It runs only while this
     * stream has a subscriber, and only after a profile has arrived. The request is a single
     * FOLLOWING sender setting for the shown user.
     */
    val updatePushNotificationSettings: Observable<Unit> = updatePushNotificationSettingsSubject
        .withLatestFrom(streamerProfile) { enabled, profile ->
            val settings = listOf(
                PushNotificationsUserSetting(
                    PushNotificationsSenderControl.FOLLOWING.senderName,
                    enabled,
                    profile.tmgUserId
                )
            )
            pushSettingsUseCase.updatePushNotificationSettings(
                settings, PushNotificationsUpdateSource.MINI_PROFILE
            )
        }

    /**
     * The streams from here to navigateToSubscribePurchase turn a UI event into a navigation value
     * that carries the latest profile.
     */
    val seeAllFans: Observable<StreamerProfile> =
        seeAllFansSubject.withLatestFrom(streamerProfile) { _, profile -> profile }

    /**
     * Emits on every profile, toggles included, so the menu's follow label follows the toggled
     * state.
     */
    val contextMenuArgs: Observable<Pair<String, Boolean>> = streamerProfile.map { profile ->
        profile.firstName to profile.isFollowing
    }

    val confirmBlock: Observable<Pair<Bundle, StreamerProfile>> =
        confirmBlockSubject.withLatestFrom(streamerProfile) { bundle, profile ->
            bundle to profile
        }

    val unsubscribe: Observable<SubscriptionCancelParams> =
        unsubscribeSubject.withLatestFrom(streamerProfile) { _, profile ->
            SubscriptionCancelParams(profile.tmgUserId)
        }

    val follow: Observable<Pair<String, StreamerProfile>> =
        onFollowSubject.withLatestFrom(streamerProfile) { source, profile -> source to profile }

    val openHostAppProfile: Observable<StreamerProfile> =
        openHostAppProfileSubject.withLatestFrom(streamerProfile) { _, profile ->
            profile
        }

    /**
     * The first name is wrapped in an Option because it can be null.
     */
    val kick: Observable<Option<String>> = kickSubject.withLatestFrom(streamerProfile) { _, profile ->
        profile.firstName.toOption()
    }

    val report: Observable<StreamerProfile> =
        reportSubject.withLatestFrom(streamerProfile) { _, profile -> profile }

    /**
     * If the profile yields no TmgUserId, an empty Option is emitted.
     */
    val attemptToViewPhoto: Observable<Option<TmgUserId>> = attemptToViewPhotoSubject
        .withLatestFrom(streamerProfile) { _, profile ->
            profile.toTmgUserId().toOption()
        }

    /**
     * throttleFirst lets only the first tap in each 500 ms window through. For example, taps at 0
     * ms and 300 ms navigate once, and a tap at 600 ms navigates again.
     */
    val navigateToSubscribePurchase: Observable<StreamerProfile> = subscribeSelected
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .withLatestFrom(
            streamerProfile
        ) { _, streamerProfile ->
            streamerProfile
        }

    /**
     * Whether the report is sent directly or a reasons picker is shown is decided downstream by
     * the extended-reasons config flag.
     */
    fun reportBroadcaster(
        broadcastId: String, user: SnsUserDetails, broadcastSource: String?
    ) {
        reportBroadcasterSubject.onNext(ReportBroadcastData(broadcastId, user, broadcastSource))
    }

    /**
     * The report is fire-and-forget: the subscription is not kept, and the outcome goes to a no-op
     * observer.
     */
    fun reportBattlesStreamer(battleId: String, @io.wondrous.sns.data.model.userids.TmgUserId userId: String) {
        battlesRepository.reportBattleStreamer(battleId, userId)
            .compose(transformer.completableSchedulers())
            .subscribe(NoOpCompletableObserver())
    }

    /**
     * This is also fire-and-forget, with the outcome going to RxObservers.stub().
     */
    fun reportChatParticipant(
        broadcastId: String, participantId: String, user: SnsUserDetails
    ) {
        videoRepository.reportLiveBroadcastChatParticipant(
            broadcastId, participantId, user
        )
            .compose(transformer.composeSingleSchedulers())
            .subscribe(RxObservers.stub())
    }

    /**
     * The following flag is flipped on the caller's object in place, and that same instance is
     * re-emitted. If it is the instance emitted last, a distinctUntilChanged step downstream
     * compares it to itself, finds it equal and skips it.
     */
    fun toggleFollowing(profile: StreamerProfile) {
        profile.relations.following = !profile.relations.following
        toggleFollowingSubject.onNext(profile)
    }

    /**
     * The user id is built from the network user id and the enum name of the social network. A
     * null expiration is passed on as null milliseconds.
     */
    fun blockUser(
        details: SnsUserDetails, expirationDate: Date?
    ) {
        val socialNetwork = details.socialNetwork.name
        val tmgUserId = TmgUserIds.toUserId(details.networkUserId, socialNetwork)
        relationsRepository.blockUsers(
            listOf(tmgUserId), expirationDate?.time
        )
            .subscribeOn(Schedulers.io())
            .subscribe(NoOpCompletableObserver())
    }

    /**
     * Emits only for reports made while extended report reasons are enabled.
     */
    fun showReportReasons(): Observable<ReportBroadcastData> {
        return showReportReasons
    }

    /**
     * A null date becomes an empty Option.
     */
    fun onBlockAction(blockUntilDate: Date?) {
        blockActionSubject.onNext(blockUntilDate.toOption())
    }

    fun updateFavoriteNotificationsState(enabled: Boolean) {
        updatePushNotificationSettingsSubject.onNext(enabled)
    }

    fun onKick() {
        kickSubject.emit()
    }

    fun onSeeAllFansClicked() {
        seeAllFansSubject.emit()
    }

    fun onReport() {
        reportSubject.emit()
    }

    fun onOpenHostAppProfile() {
        openHostAppProfileSubject.emit()
    }

    fun onFollow(followSource: String) {
        onFollowSubject.onNext(followSource)
    }

    fun subscribeSelected() {
        subscribeSelected.emit()
    }

    fun onUnsubscribe() {
        unsubscribeSubject.emit()
    }

    fun onConfirmBlock(bundle: Bundle) {
        confirmBlockSubject.onNext(bundle)
    }

    fun showBlockDurationDialogOrBlockAction() {
        blockDurationMenuSubject.emit()
    }

    fun onAttemptToViewPhoto() {
        attemptToViewPhotoSubject.emit()
    }

    /**
     * A failed badge lookup is turned into an empty stream instead of an error.
     */
    fun getBadgeSource(
        @io.wondrous.sns.data.model.userids.TmgUserId userId: String
    ): Observable<LevelBadgeSourceUseCase.LevelProfileBadgeItem> = levelBadgeSourceUseCase.getBadgeSource(userId)
        .onErrorResumeNext(Observable.empty())
        .subscribeOn(Schedulers.io())

    fun onNotificationsIconTooltipShown() {
        notificationsUseCase.onIconTooltipShown()
    }

    /**
     * Passed to the notifications use case, which uses it to pick the icon state.
     */
    fun setViewingBroadcaster(viewingBroadcaster: Boolean) {
        notificationsUseCase.setViewingBroadcaster(viewingBroadcaster)
    }

    /**
     * Feeds both openSocialMedia and showEndStreamDialog, and becomes the selection that
     * onShowSocialMedia reuses.
     */
    fun socialMediaSelected(socialMedia: SocialMediaInfo, isBroadcasting: Boolean) {
        socialMediaSelectedSubject.onNext(SelectedSocialMedia(socialMedia, isBroadcasting))
    }

    fun onShowSocialMedia() {
        showSocialMediaSubject.onNext(Unit)
    }

    /**
     * The result arrives through notificationsControlData.
     */
    fun fetchPushNotificationControlSettings() {
        pushSettingsUseCase.fetchPushNotificationsSettings()
    }

    /**
     * The repository call is chosen by the id's form. combineLatest with enableAdminBan rebuilds
     * the configs whenever the live config emits, and emits nothing until both sides have a value.
     */
    fun getLiveAdminConfigs(userId: String): Observable<SnsLiveAdminConfigs> {
        val adminConfigs = when (TmgUserIds.isNetworkUserId(userId)) {
            true -> profileRepository.getLiveAdminConfigsFromNetworkUserId(
                userId
            )
            false -> profileRepository.getLiveAdminConfigs(
                userId
            )
        }.toObservable()

        return Observable.combineLatest(
            adminConfigs,
            liveConfig.map { it.enableAdminBan },
            BiFunction<SnsLiveAdminConfigs, Boolean, SnsLiveAdminConfigs> { streamerProfileLiveAdminConfig, fullyEnabled ->
                val snsLiveAdminConfig = SnsLiveAdminConfigs(streamerProfileLiveAdminConfig, fullyEnabled)
                snsLiveAdminConfig
            }
        )
    }

    /**
     * This reads configRepository.liveConfig directly instead of the shared liveConfig, so it
     * opens its own config subscription.
     */
    private fun isStreamerSubscriptionPlacementEnabled(): Observable<Boolean> {
        return Observable.fromCallable {
            features.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS)
        }.switchIfTrue {
            configRepository.liveConfig.map {
                it.streamerSubscriptionConfig.subscriberConfig.streamerProfilePlacementEnabled
            }
        }
    }

    /**
     * distinctUntilChanged skips repeated equal profiles; each new profile asks the repository for
     * its subscription status anew.
     */
    private fun subscriptionStateFromRepository(): Observable<StreamerButtonState> {
        return streamerProfile
            .distinctUntilChanged()
            .switchMap { profile ->
                // Being subscribed is checked first, so it wins over merely subscribable.
                subscriptionsRepository.status(profile.tmgUserId).switchMap { status ->
                    if (status.subscribed) {
                        // When the user is subscribed, subscribable is reported as true, and the
                        // subscribable lookup is skipped.
                        Observable.just(StreamerButtonState.Show(
                            subscribable = true,
                            subscribed = true
                        ))
                    } else {
                        // When the user is not subscribed, the repository's subscribable stream
                        // decides the button.
                        subscriptionsRepository.subscribable(profile.tmgUserId).map { subscribable ->
                            StreamerButtonState.Show(
                                subscribable = subscribable,
                                subscribed = false
                            )
                        }
                    }
                }
            }
    }

    /**
     * Hide removes the subscribe button; Show carries its two flags.
     */
    sealed class StreamerButtonState {
        object Hide: StreamerButtonState()
        data class Show(
            val subscribable: Boolean,
            val subscribed: Boolean
        ): StreamerButtonState()
    }

    /**
     * The value the view receives when a block is confirmed; blockUntilDate is null when no end
     * date was given.
     */
    data class BlockActionDetails(
        val isSubscriber: Boolean,
        val blockUntilDate: Date?,
        val firstName: String?
    )

    // The members below serve StreamerProfileDialogFragment, which loads the profile and the
    // configs through the repositories above and keeps the results here.

    private val disposables = CompositeDisposable()

    /**
     * Set by the dialog; verificationBadgeVisible and stats are derived from it.
     */
    @JvmField
    val streamerProfileLiveData = MutableLiveData<StreamerProfile>()

    @JvmField
    val streamerProfileLoadError = MutableLiveData<Throwable>()

    /** The shown user's admin configs and their lookup error. */
    @JvmField
    val adminConfigs = MutableLiveData<SnsLiveAdminConfigs>()

    @JvmField
    val adminConfigsError = MutableLiveData<Throwable>()

    /** The current user's admin configs and their lookup error. */
    @JvmField
    val liveConfigs = MutableLiveData<SnsLiveAdminConfigs>()

    @JvmField
    val liveConfigsError = MutableLiveData<Throwable>()

    /**
     * The outcome of a ban and its failure.
     */
    @JvmField
    val banResult = MutableLiveData<Boolean>()

    @JvmField
    val banError = MutableLiveData<Throwable>()

    /**
     * Recomputed from each profile set on streamerProfileLiveData.
     */
    @JvmField
    val verificationBadgeVisible: LiveData<Boolean> =
        Transformations.map(streamerProfileLiveData) { SnsVerificationBadgeManager.isVerified(it) }

    /** Whether the user is verified, each time the verification badge is clicked. */
    @JvmField
    val verificationBadgeDialog = MutableLiveData<LiveDataEvent<Boolean>>()

    /**
     * Wrapped in LiveDataEvent so each error can be handled once.
     */
    @JvmField
    val errorEvent = MutableLiveData<LiveDataEvent<Throwable>>()

    /**
     * Each new profile replaces the previous gifts-flag source, so stats always pair the latest
     * profile with the current flag.
     */
    @JvmField
    val stats: LiveData<StreamerProfileStats> = Transformations.switchMap(streamerProfileLiveData) { profile ->
        giftsEnabled.map { StreamerProfileStats(profile, it) }.toLiveDataStream()
    }

    /** Whether mini profiles open in the new design. */
    @JvmField
    val miniProfileEnabled: LiveData<Boolean> =
        liveConfig.map { it.isMiniProfileNewDesignEnabled }.onErrorReturnItem(false).toLiveDataStream()

    /**
     * Exposes the combined host-app profile decision to the dialog.
     */
    @JvmField
    val hostAppProfileVisible: LiveData<Boolean> = isHostAppProfileEnabled.toLiveDataStream()

    /**
     * Holds false until the config arrives, and stays false if the config fails.
     */
    @JvmField
    var topFansEnabled = false

    /**
     * Property initializers and init blocks run in declaration order, so liveConfig is already set
     * here. The subscription lasts until onCleared.
     */
    init {
        disposables.add(liveConfig.map { it.isTopFansOnStreamerProfileEnabled }
            .onErrorReturnItem(false)
            .subscribe { topFansEnabled = it })
    }

    /**
     * The profiles this view model changes itself (a follow toggled through [toggleFollowing]),
     * one event each, for the dialog to show again.
     */
    @JvmField
    val streamerProfileEvent: LiveData<LiveDataEvent<StreamerProfile>> =
        toggleFollowingSubject.map { LiveDataEvent(it) }.toLiveDataStream()

    /**
     * Bans a user from the live broadcasts. No ban service is reachable from this build's APIs,
     * so a ban ends in an error, which the dialog shows as a retry toast.
     */
    @JvmField
    val adminRepository: AdminRepository = AdminRepository { _, _ ->
        Single.error(UnsupportedOperationException("No ban service"))
    }

    /**
     * A fun interface, so the lambda at adminRepository can implement it.
     */
    fun interface AdminRepository {
        fun banUser(parseUserId: String, durationMillis: Long): Single<Boolean>
    }

    /**
     * Disposables added here are disposed together in onCleared.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The current user's admin configs. */
    fun getLiveConfigs(user: SnsUser): Single<SnsLiveAdminConfigs> = getLiveAdminConfigs(user.objectId).firstOrError()

    /** The shown streamer's mini profile, as seen by [user]. */
    fun getMiniProfile(user: SnsUser): Single<SnsMiniProfile> =
        profileRepository.getMiniProfile(TmgUserIds.toUserId(args.userNetworkId, args.socialNetwork), user.objectId)

    /**
     * The error is wrapped as a one-time event for the view.
     */
    fun onVerificationBadgeError(throwable: Throwable) {
        errorEvent.value = LiveDataEvent(throwable)
    }

    /**
     * Only the subscriptions added to disposables are disposed here.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * DEFAULT_BAN_DURATION works out to 86,400,000 ms. DEFAULT_INCLUDES lists the five profile
     * sections requested on every fetch; SOCIALS is added only when the socials config is enabled.
     */
    companion object {
        /**
         * How long a ban from the streamer profile lasts: one day.
         */
        const val DEFAULT_BAN_DURATION: Long = 24L * 60 * 60 * 1000

        private val DEFAULT_INCLUDES = listOf(
            StreamerProfileParams.TOP_FANS.value,
            StreamerProfileParams.COUNTERS.value,
            StreamerProfileParams.BROADCAST.value,
            StreamerProfileParams.BATTLES.value,
            StreamerProfileParams.LEVEL.value
        )
    }
}
