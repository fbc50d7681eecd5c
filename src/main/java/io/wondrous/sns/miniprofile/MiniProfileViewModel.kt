/*
 * Builds the data behind a user's mini profile from a user id, an optional broadcast id and the
 * broadcast set beforehand. setParams feeds a BehaviorSubject. That subject resolves into a
 * ParamsUpdate, which drives the profile lookup in miniProfileObservable. Most other streams
 * branch from that lookup or from the shared liveConfig. Many chains end in
 * replay(1).autoConnect(), so each upstream is subscribed once, stays connected and replays its
 * latest value to late subscribers. User actions enter through subjects and leave as Observables
 * or LiveData, while some actions call repositories directly. setBroadcast must run before
 * setParams, because the params chain reads and overwrites the broadcast field.
 */
package io.wondrous.sns.miniprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.sns.miniprofile.events.MiniProfileEvent
import com.meetme.util.android.Bundles
import com.meetme.util.androidx.lifecycle.combineLatest
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.utils.rxjava.NoOpCompletableObserver
import com.meetme.utils.rxjava.defined
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.switchIfDefinedOrElseEmptyOption
import com.meetme.utils.rxjava.switchIfTrue
import com.meetme.utils.rxjava.switchIfTrueOrElseEmptyOption
import com.meetme.utils.rxjava.toUnit
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.RemoveFromStreamResult
import io.wondrous.sns.data.model.RemoveUserType
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.model.SnsUserBroadcastDetails
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.data.rx.RxObservers
import io.wondrous.sns.profile.ProfileDisplayName
import io.wondrous.sns.profile.ProfilePhotoTapDestinationHelper
import io.wondrous.sns.profile.SubscriberDisplayName
import io.wondrous.sns.profile.UserDisplayName
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.live.subs.data.StreamerSubscriptionConfig
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscriberSettings
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import sns.option.toOption
import com.meetme.util.time.SnsClock as Clock
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.data.model.userids.UserIds

/**
 * Dependencies are constructor-injected. Photo-tap destination behaviour is delegated to a
 * ProfilePhotoTapDestinationHelper.Mixin, which gets the same configRepository and the
 * MINI_PROFILE profile type. Kotlin runs property initializers and init blocks in their textual
 * order. A property may therefore only use members declared above it, unless it reads them inside
 * a lambda that runs later or through a getter.
 */
class MiniProfileViewModel @Inject constructor(
    @JvmField val profileRepository: ProfileRepository,
    private val bouncerRepository: BouncerRepository,
    private val videoRepository: VideoRepository,
    private val snsProfileRepository: SnsProfileRepository,
    private val transformer: RxTransformer,
    appSpecifics: SnsAppSpecifics,
    private val clock: Clock,
    private val configRepository: ConfigRepository,
    private val snsLeaderboardsRepository: SnsLeaderboardsRepository,
    private val levelRepository: LevelRepository,
    private val nextDateRepository: NextDateRepository,
    private val nextGuestRepository: NextGuestRepository,
    private val relationsRepository: RelationsRepository,
    features: SnsFeatures,
    reportBroadcasterUseCase: ReportBroadcasterUseCase,
    isUserSubscribedToCurrentUserUseCase: IsUserSubscribedToCurrentUserUseCase,
    private val tracker: SnsTracker,
    subscriptionsRepository: SubscriptionsRepository,
    private val inventoryRepository: InventoryRepository
) : ViewModel(),
    ProfilePhotoTapDestinationHelper by ProfilePhotoTapDestinationHelper.Mixin(
        configRepository,
        ProfilePhotoTapDestinationHelper.ProfileType.MINI_PROFILE
    ) {

    /**
     * Raw input from setParams. Because this is a data class, the distinctUntilChanged on params
     * drops a call that repeats the same userId and broadcastId pair.
     */
    data class ProfileParams(val userId: String, val broadcastId: String?)
    /**
     * The resolved input for a lookup. Its equality covers both the user id and the video, so the
     * second distinctUntilChanged in paramsUpdates drops an update whose user and video both match
     * the previous one.
     */
    data class ParamsUpdate(val userId: String, val video: SnsVideo?)

    /**
     * Emitted by blockAction. blockUntilDate is null when onBlockAction was called without a date.
     * isSubscribed comes from the subscription use case for the shown user.
     */
    data class BlockActionDetails(val blockUntilDate: Date?, val isSubscribed: Boolean)

    /**
     * Written by setBroadcast and also by the doOnNext in paramsUpdates, which stores the resolved
     * video. After a params update for another user without a broadcast id, this field becomes
     * null.
     */
    private var broadcast: SnsVideo? = null

    /**
     * Filled by the doOnNext in adminWithBouncerConfig, and only while that chain has a
     * subscriber. It is read back as a fallback by combinedAdminConfigsError.
     */
    private var savedAdminConfigs: SnsLiveAdminConfigs? = null

    /**
     * Filled by the doOnNext in adminCurrentConfig. When it is still null,
     * combinedAdminConfigsError emits nothing on an error.
     */
    private var savedAdminCurrentConfigs: SnsLiveAdminConfigs? = null

    /**
     * Stays false until liveConfig emits. It is also false when reading the config flag fails,
     * because of the onErrorReturnItem in the init block that writes it on the main thread.
     */
    private var streamerCanSendPhotoMessages = false

    private val addedBouncerLiveData = MutableLiveData<SnsBouncer>()
    private val bouncerErrorLiveData = MutableLiveData<Throwable>()
    private val bouncerRemovedLiveData = MutableLiveData<Boolean>()
    private val miniProfileLiveData = MutableLiveData<SnsMiniProfile>()
    private val miniProfileErrorLiveData = MutableLiveData<Throwable>()
    private val profileErrorLiveData = MutableLiveData<Throwable>()
    private val appUserErrorLiveData = MutableLiveData<Throwable>()
    private val deleteUserResultLiveData = MutableLiveData<Boolean>()
    private val deleteUserErrorLiveData = MutableLiveData<Throwable>()
    private val removeFromStreamSuccessLiveData = MutableLiveData<RemoveFromStreamResult>()
    private val removeFromStreamErrorLiveData = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a click made before openLeaderboardEvent is subscribed is still seen.
     * Because it keeps the latest true, combineLatest also emits a new event for each later params
     * update that carries a video.
     */
    private val openLeaderboardsSubject = BehaviorSubject.create<Boolean>()
    private val chatConfirmationMessageLiveData = MutableLiveData<LiveDataEvent<String>>()
    private val topStreamerBadgeUrlLiveData = MutableLiveData<String>()
    private val topStreamerDialogUrlLiveData = MutableLiveData<String>()

    private val reportBroadcasterSubject: Subject<ReportBroadcastData> = PublishSubject.create()
    /**
     * Fed by the doOnNext of miniProfileObservable, and it replays the latest details. It is
     * zipped with config streams, and zip pairs items by position: the n-th details go with the
     * n-th config emission.
     */
    private val userDetailsSubject = BehaviorSubject.create<SnsUserDetails>()
    private val blockDurationMenuSubject = PublishSubject.create<Unit>()
    private val kickDurationMenuSubject = PublishSubject.create<Unit>()
    private val adminKickDurationMenuSubject = PublishSubject.create<Unit>()
    /**
     * Carries the chosen social media entry and whether the current user is broadcasting at that
     * moment.
     */
    private val socialMediaSelected = PublishSubject.create<Pair<SocialMediaInfo, Boolean>>()
    private val showSocialMedia = PublishSubject.create<Unit>()

    /**
     * Holds only the latest params. paramsUpdates reads it through distinctUntilChanged, so
     * repeated identical calls do not restart the profile lookup.
     */
    private val params = BehaviorSubject.create<ProfileParams>()

    private val onDisplayNameClickedSubject = PublishSubject.create<Unit>()

    /**
     * An empty Option means the block has no end date, because onBlockAction defaults to null.
     */
    private val blockActionSubject = PublishSubject.create<Option<Date>>()

    private val hiSentSubject = PublishSubject.create<String>()

    private val openGiftMenuSubject = PublishSubject.create<Unit>()

    /**
     * A selection made while not broadcasting opens at once. A selection made while broadcasting
     * is held back, and onShowSocialMedia later opens the latest selection through withLatestFrom.
     * If nothing has been selected yet, that show request emits nothing.
     */
    private val openSocialMedia: Observable<SocialMediaInfo> =
        socialMediaSelected
            .filter { (_, isBroadcasting) ->
                !isBroadcasting
            }
            .map { pair -> pair.first }
            .mergeWith(
                showSocialMedia.withLatestFrom(
                    socialMediaSelected,
                    BiFunction { _: Unit, (socialInfo, _): Pair<SocialMediaInfo, Boolean> -> socialInfo }
                )
            )

    /**
     * A selection made while broadcasting raises the end-stream dialog instead of opening the
     * link. For example, onSocialMediaSelected(info, true) emits here and not in openSocialMedia.
     */
    private val showEndStreamDialog: Observable<Unit> =
        socialMediaSelected
            .filter { it.second }
            .toUnit()

    /**
     * These three are plain aliases of their subjects, so each button call emits exactly once to
     * current subscribers and nothing is replayed.
     */
    private val showBlockDurationMenu: Observable<Unit> = blockDurationMenuSubject

    private val showKickDurationMenu: Observable<Unit> = kickDurationMenuSubject

    private val showAdminKickDurationMenu: Observable<Unit> = adminKickDurationMenuSubject

    /**
     * Resolves the broadcast for each distinct params value on the io scheduler. switchMap drops
     * an older value still in progress when a newer one arrives. The shared replay lets every
     * derived chain see the latest update.
     */
    private val paramsUpdates: Observable<ParamsUpdate> = params
        .distinctUntilChanged()
        .observeOn(Schedulers.io())
        .switchMap { profileParams ->
            val userId = profileParams.userId
            val broadcastId = profileParams.broadcastId
            // The broadcast id itself is used only for this empty check. A non-empty id keeps
            // whatever broadcast is stored, and the stored broadcast's own id is not compared. For
            // example, setParams("u1", null) with u1 not the current user yields a null video.
            val video = if (broadcastId.isNullOrEmpty()) {
                // An empty broadcast id for the current user keeps the stored broadcast, since the
                // current user may be the broadcaster.
                if (userId == getCurrentUser()?.objectId) {
                    this.broadcast
                } else {
                    null
                }
            } else {
                this.broadcast
            }
            return@switchMap Observable.just(ParamsUpdate(userId, video))
        }
        .doOnNext {
            // This runs on the io thread and overwrites the field that setBroadcast wrote.
            // getBroadcast and isCurrentUserPrimaryBroadcaster then return this resolved video.
            broadcast = it.video
        }
        .distinctUntilChanged()
        .replay(1)
        .autoConnect()

    /**
     * Shared by every config-driven chain below, so the repository's liveConfig is subscribed once
     * and late subscribers get its latest value.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig.replay(1).autoConnect()

    /**
     * For each params update, fetches the shown user's mini profile. switchMap disposes a previous
     * lookup that is still running. The second argument is the broadcaster's objectId, or an empty
     * string when there is no video.
     */
    private val miniProfileObservable: Observable<SnsMiniProfile> = paramsUpdates
        .switchMap { paramsUpdate ->
            val broadcasterBadge = paramsUpdate.video?.userDetails?.user?.objectId
            when {
                // Network-style user ids go through the repository's network lookup. All other ids
                // use the plain lookup.
                UserIds.isNetworkUserId(paramsUpdate.userId) -> {
                    profileRepository.getMiniProfileFromNetworkUserId(
                        paramsUpdate.userId,
                        broadcasterBadge.orEmpty()
                    )
                        .toObservable()
                }
                else -> {
                    profileRepository.getMiniProfile(
                        paramsUpdate.userId,
                        broadcasterBadge.orEmpty()
                    )
                        .toObservable()
                }
            }
        }
        .doOnNext {
            // Profiles without user details are not pushed, so userDetailsSubject keeps the last
            // non-null details it received.
            it.userDetails?.let { details -> userDetailsSubject.onNext(details) }
        }
        .replay(1)
        .autoConnect()

    /**
     * The feature flag is read once, at construction. Toggling the feature later does not change
     * this stream.
     */
    private val isSubscriptionsActive: Observable<Boolean> =
        Observable.just(features.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS))
            .replay(1)
            .autoConnect()

    private val subscriptionsConfig: Observable<StreamerSubscriptionConfig> = liveConfig
        .map { it.streamerSubscriptionConfig }
        .replay(1)
        .autoConnect()

    private val subscriberViewerProfilePlacementEnabled: Observable<Boolean> =
        isSubscriptionsActive
            .switchIfTrue {
                subscriptionsConfig
                    .map {
                        it.subscriberConfig.viewerProfilePlacementEnabled
                    }
            }
            .distinctUntilChanged()
            .replay(1)
            .autoConnect()

    private val userDetails: Observable<SnsUserDetails> =
        miniProfileObservable
            .map { it.userDetails.toOption() }
            .defined()
            .replay(1)
            .autoConnect()

    /**
     * Holds the broadcaster's tmg id from the current video, or an empty Option when there is
     * none. distinctUntilChanged keeps a re-sent update for the same broadcaster from querying the
     * subscriber again.
     */
    @TmgUserId
    private val broadcasterUserId: Observable<Option<String>> = paramsUpdates
        .map {
            it.video?.userDetails?.tmgUserId.toOption()
        }
        .distinctUntilChanged()
        .replay(1)
        .autoConnect()

    /**
     * Looks up whether the shown user subscribes to the broadcaster, and re-queries whenever
     * either the broadcaster or the user details change. Without a broadcaster it emits an empty
     * Option and makes no repository call. combineLatest waits until both sources have emitted.
     */
    private val subscribedUser: Observable<Option<SubscriberPrivateUser>> = Observable
        .combineLatest(
            broadcasterUserId,
            userDetails,
            BiFunction { broadcasterIdOption: Option<String>, user: SnsUserDetails ->
                broadcasterIdOption to user.tmgUserId
            }
        )
        .switchMap { (broadcasterIdOption, subscriberId) ->
            if (broadcasterIdOption.isDefined()) {
                subscriptionsRepository.getSubscriber(broadcasterIdOption.get(), subscriberId)
            } else {
                Observable.just(Option.empty())
            }
        }
        .replay(1)
        .autoConnect()

    /**
     * True exactly when a subscriber record was found for the shown user on this broadcaster.
     */
    private val isUserSubscriber: Observable<Boolean> = subscribedUser
        .map {
            it.isDefined()
        }

    private val subscriberBadgeOption: Observable<Option<String>> = isSubscriptionsActive
        .switchIfTrue {
            isUserSubscriber
        }
        .switchIfTrueOrElseEmptyOption {
            subscriptionsConfig.map { config -> config.subscriberBadgeUrl.toOption() }
        }

    /**
     * Fetches the broadcaster's subscriber settings only when the shown user is a subscriber.
     * Otherwise it yields an empty Option.
     */
    private val streamerSubscriptionSettings: Observable<Option<SubscriberSettings>> = isUserSubscriber
        .switchIfTrueOrElseEmptyOption {
            broadcasterUserId
                .defined()
                .switchMap { broadcasterId ->
                    subscriptionsRepository.settings(broadcasterId).map(SubscriberSettingsOption)
                }
        }
        .replay(1)
        .autoConnect()

    /**
     * Null or blank full names produce no emission rather than an empty string. The non-null
     * assertion holds because the filter above already dropped null.
     */
    private val userFullName: Observable<String> = userDetails
        .filter { !it.fullName.isNullOrBlank() }
        .map { it.fullName!! }

    private val subscriberDisplayNameOption: Observable<Option<SubscriberDisplayName>> =
        subscriberViewerProfilePlacementEnabled
            .switchIfTrueOrElseEmptyOption {
                streamerSubscriptionSettings
                    .switchIfDefinedOrElseEmptyOption { settings ->
                        Observable.just(settings.displayName.toOption())
                    }
            }
            .replay(1)
            .autoConnect()

    /**
     * Wraps the user's own display name. A null name becomes an empty Option, so the combined
     * chains below still emit.
     */
    private val userDisplayNameOption: Observable<Option<UserDisplayName>> = userDetails
        .map { details ->
            val displayName = details.displayName
            if (displayName != null) {
                UserDisplayName(displayName).toOption()
            } else {
                Option.empty()
            }
        }
        .replay(1)
        .autoConnect()

    /**
     * The subscriber display name wins when it is defined. For example, with a subscriber name
     * defined and a user name defined, the subscriber name is emitted. Nothing is emitted until
     * both sources have produced a value.
     */
    private val userDisplayName: Observable<Option<ProfileDisplayName>> = Observable.combineLatest(
        userDisplayNameOption,
        subscriberDisplayNameOption,
        BiFunction { displayName: Option<UserDisplayName>, subDisplayName: Option<SubscriberDisplayName> ->
            if (subDisplayName.isDefined()) subDisplayName else displayName
        }
    )

    /**
     * The name row is visible when either name is defined. It is hidden only when both Options are
     * empty.
     */
    private val userDisplayNameVisibility: Observable<Boolean> = Observable.combineLatest(
        userDisplayNameOption,
        subscriberDisplayNameOption,
        BiFunction { displayName: Option<UserDisplayName>, subDisplayNameOption: Option<SubscriberDisplayName> ->
            displayName.isDefined() || subDisplayNameOption.isDefined()
        }
    )

    /**
     * A click on the display name only acts while a subscriber display name is shown. It then
     * emits the broadcaster's details from the current video, not the shown user's. Clicks are
     * dropped when no video exists or when either withLatestFrom source has not emitted yet.
     */
    private val openStreamerProfile: Observable<SnsUserDetails> = onDisplayNameClickedSubject
        .withLatestFrom(
            subscriberDisplayNameOption,
            BiFunction { _: Unit, optionSubDisplayName: Option<SubscriberDisplayName> ->
                optionSubDisplayName.isDefined()
            }
        )
        .filter { it }
        .withLatestFrom(
            paramsUpdates,
            BiFunction { _: Boolean, params: ParamsUpdate ->
                val details = params.video?.userDetails
                // The broadcaster's details are missing when the update has no video. defined()
                // below then drops the click.
                if (details != null) details.toOption() else Option.empty()
            }
        )
        .defined()

    /**
     * A cold Completable, so no request is sent until getHiSent is subscribed.
     * switchMapCompletable disposes a request still in flight when a new user id arrives.
     */
    private val hiSent: Completable = hiSentSubject
        .switchMapCompletable { userId ->
            profileRepository.hiSent(userId)
        }

    /**
     * Decides whether custom content shows for the shown user. NONE never shows it. ANY shows it
     * for every user. SAME shows it only when the current user's profile has the same social
     * network name as the shown user. distinctUntilChanged suppresses repeated identical
     * decisions.
     */
    private val customContentData: Observable<Option<SnsUserDetails>> = Observable.zip(
        liveConfig.map { config ->
            config.miniProfileCustomContentEnabledByNetwork
        },
        userDetailsSubject,
        BiFunction { enabledByNetwork: MiniProfileCustomContentEnabledByNetwork, user: SnsUserDetails ->
            enabledByNetwork to user
        }
    )
        .flatMap { (enabledByNetwork, user) ->
            when (enabledByNetwork) {
                MiniProfileCustomContentEnabledByNetwork.NONE -> Observable.just(Option.empty<SnsUserDetails>())
                MiniProfileCustomContentEnabledByNetwork.ANY -> Observable.just(user.toOption())
                // The current profile is fetched on the io scheduler for each zipped pair. Its
                // social network name is then compared with the shown user's.
                MiniProfileCustomContentEnabledByNetwork.SAME -> snsProfileRepository.getCurrentProfile()
                    .subscribeOn(Schedulers.io())
                    .filterValue()
                    .map { if (it.socialNetwork.name == user.socialNetwork.name) user.toOption() else Option.empty() }
            }
        }
        .distinctUntilChanged()
        .replay(1)
        .autoConnect()

    private val customContentVisible: Observable<Boolean> = customContentData
        .map { it.isDefined() }

    private val customContent: Observable<SnsUserDetails> = customContentData
        .filter { it.isDefined() }
        .map { it.get() }

    /**
     * This stream is not replayed, so each subscriber starts its own socials config subscription.
     * When socials are disabled, it emits one empty list.
     */
    private val socialMediaInfo: Observable<List<SocialMediaInfo>> = configRepository.socialsConfig
        .subscribeOn(Schedulers.io())
        .switchMap { socialsConfig ->
            return@switchMap if (socialsConfig.enabled) {
                // A new user details value restarts the social media lookup for that user.
                // loadSocialMedia turns a failure into an empty list.
                userDetails.switchMap { details -> loadSocialMedia(details.tmgUserId) }
            } else {
                Observable.just(emptyList())
            }
        }

    /**
     * A config error disables the decoration instead of ending the stream.
     */
    private val isVipDecorationEnabled: Observable<Boolean> = liveConfig
        .map { it.isMiniProfileVipDecorationEnabled }
        .onErrorReturnItem(false)
        .replay(1)
        .autoConnect()

    /**
     * When the config flag is on, emits the user's badge tier, otherwise TIER_NONE. Because this
     * is zip, each user details item waits for its own config emission.
     */
    private val vipDecoration: Observable<SnsBadgeTier> = Observable.zip(
        userDetailsSubject,
        isVipDecorationEnabled,
        BiFunction { details: SnsUserDetails, enabledInConfig: Boolean ->
            if (enabledInConfig) details.getBadgeTier() else SnsBadgeTier.TIER_NONE
        }
    )

    /**
     * Pairs a block request with the latest user details and then checks whether that user
     * subscribes to the current user. For example, onBlockAction(null) for a subscriber gives
     * BlockActionDetails(null, true). A request made before any details arrive is dropped.
     */
    private val blockAction: Observable<BlockActionDetails> = blockActionSubject
        .withLatestFrom(
            userDetailsSubject,
            BiFunction { blockUntilDate: Option<Date>, streamer: SnsUserDetails ->
                blockUntilDate to streamer
            }
        )
        .switchMap { (date, details) ->
            isUserSubscribedToCurrentUserUseCase.execute(details.tmgUserId)
                .map { subscription ->
                    BlockActionDetails(if (date.isDefined()) date.get() else null, subscription.isDefined())
                }
                .toObservable()
        }

    /**
     * Emits the shown user's tmg id for each gift menu request. Requests made before user details
     * exist are dropped.
     */
    private val openGiftMenuObservable: Observable<String> = openGiftMenuSubject
        .withLatestFrom(
            userDetails,
            BiFunction { _: Unit, details: SnsUserDetails -> details.tmgUserId }
        )

    /**
     * This subscription connects the shared profile chain as soon as the model is built, so the
     * lookup starts when setParams first pushes. An error ends this subscriber and the shared
     * connection, so later params no longer reach miniProfileLiveData.
     */
    init {
        disposables.add(
            miniProfileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { value -> miniProfileLiveData.value = value },
                    { value -> miniProfileErrorLiveData.value = value }
                )
        )
    }

    /**
     * Re-queries the app user for each new profile. switchMap drops the source of the previous
     * profile.
     */
    private val appUser = Transformations.switchMap(miniProfileLiveData) { snsProfile ->
        appSpecifics.appUserLiveData(snsProfile.userDetails)
    }

    /**
     * Yields a pair of the config chat flag and whether the app user can receive chats. It stays
     * null until both the config and the app user have a value.
     */
    private val isChatEnabled = CompositeLiveData.combine2(
        true,
        Transformations.switchMap(miniProfileLiveData) {
            liveConfig.map { config -> config.isMiniProfileChatEnabled }.toLiveDataStream()
        },
        appUser
    ) { chatActionsEnabled, appUserResult ->
        if (chatActionsEnabled != null && appUserResult != null) {
            android.util.Pair(chatActionsEnabled, appUserResult.first.canReceiveChats())
        } else {
            null
        }
    }

    /**
     * Say-hi is shown only when there is no conversation yet, both chat flags are true, the config
     * allows say-hi and no hi was sent. For example, a profile with hiSent true gives false even
     * when everything else is enabled.
     */
    private val isSayHiEnabled = CompositeLiveData.combine3(
        true,
        miniProfileLiveData,
        isChatEnabled,
        liveConfig
                .map { liveConfig -> liveConfig.isSayHiEnabled }
                .onErrorReturnItem(false)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .toLiveData()
    ) { miniProfile, chatEnabled, sayHiEnabled ->
        if (miniProfile != null && chatEnabled != null && sayHiEnabled != null) {
            !miniProfile.hasConversation &&
                chatEnabled.first &&
                chatEnabled.second &&
                sayHiEnabled &&
                !miniProfile.hiSent
        } else {
            null
        }
    }

    /**
     * A config error reads as disabled, so the bouncer option stays hidden rather than the
     * LiveData failing.
     */
    private val isBouncerEnabled: LiveData<Boolean> = liveConfig
            .map { liveConfig ->
                liveConfig.isBouncerEnabled
            }
            .onErrorReturnItem(false)
            .toFlowable(BackpressureStrategy.BUFFER)
            .toLiveData()

    /**
     * Emits only while the config flag is true, because the filter drops false values. It is true
     * when the shown user's objectId differs from the current user's, so the user's own profile
     * gives false.
     */
    private val isHostAppProfileEnabled: LiveData<Boolean> = liveConfig
            .map { liveConfig ->
                liveConfig.isHostAppProfileEnabled
            }
            .onErrorReturnItem(false)
            .filter {
                it
            }
            .switchMap {
                this@MiniProfileViewModel.miniProfileObservable
            }
            .switchMap { profile ->
                Observable.just(profile.userDetails?.user?.objectId != getCurrentUser()?.objectId)
            }
            .subscribeOn(Schedulers.io())
            .toLiveDataStream()

    /**
     * This init block keeps the field in sync with every liveConfig emission, so
     * canStreamerSendPhotoMessages returns the latest flag.
     */
    init {
        disposables.add(
            liveConfig
                .map { it.isStreamerPhotoMessagesEnabled }
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { canSend -> streamerCanSendPhotoMessages = canSend }
        )
    }

    /**
     * Holds a string resource and its number, or null. getLastActiveDate explains how it is built.
     */
    private val lastActiveLabel: LiveData<android.util.Pair<Int?, Long?>?>

    private val userPhotos: LiveData<List<String>>

    private val aboutModel: LiveData<String?>

    private val isBouncerBadgeVisible: LiveData<Boolean>

    private val isTopStreamerBadgeVisible: LiveData<Boolean>

    private val isTopGifterBadgeVisible: LiveData<Boolean>

    private val favorites: LiveData<Boolean>

    /**
     * These fields are vars so the setters can replace them. A LiveData already observed through
     * the old object is not re-pointed by a setter.
     */
    private var userViewerLevel: LiveData<Boolean>

    private var lastWeeksTopFans: LiveData<BotwRank>

    private var openLeaderboardEvent: LiveData<LiveDataEvent<SnsVideo?>>

    init {
        // Loads the full profile for each mini profile. A profile without user details maps to an
        // empty LiveData that never emits. Load errors go to profileErrorLiveData.
        val profileInfo: LiveData<Profile?> = Transformations.switchMap(miniProfileLiveData) { snsMiniProfile ->
            val details = snsMiniProfile.userDetails ?: return@switchMap MutableLiveData<Profile?>()
            snsProfileRepository.getProfile(details.tmgUserId)
                .compose(transformer.composeSchedulers<Profile>())
                .map<Profile?> { it }
                .toLiveData { profileErrorLiveData.value = it }
        }

        // Null when there is no profile. Otherwise getLastActiveDate decides the label from the
        // most recent broadcast.
        lastActiveLabel = Transformations.map(profileInfo) {
            val profile = it ?: return@map null
            return@map getLastActiveDate(profile.userBroadcastDetails)
        }

        userPhotos = Transformations.map(profileInfo) {
            // Keeps only the large URL of each photo and skips photos without one. It is an empty
            // list when there is no profile or there are no photos.
            it?.photos?.mapNotNull { photo -> photo.large } ?: emptyList()
        }

        aboutModel = Transformations.map(profileInfo) {
            it?.liveAbout
        }

        // Recomputed whenever the profile changes or a bouncer is added or removed.
        // getVisibleBadge reads the current miniProfileLiveData value, not the values these
        // sources emitted.
        val visibleBadge = CompositeLiveData { getVisibleBadge() }
            .addSources(true, miniProfileLiveData, addedBouncerLiveData, bouncerRemovedLiveData)

        isBouncerBadgeVisible = Transformations.map(visibleBadge) { badge -> badge == BADGE_BOUNCER }

        isTopStreamerBadgeVisible = Transformations.map(visibleBadge) { badge -> badge == BADGE_TOP_STREAMER }

        // The top gifter badge needs both the badge choice and the VIP decoration flag. A flag
        // that has not arrived yet counts as false.
        isTopGifterBadgeVisible = combineLatest(
            visibleBadge,
            isVipDecorationEnabled.toLiveDataStream()
        ) { badge, isTopGifterBadgingEnabled ->
            badge == BADGE_TOP_GIFTER &&
                isTopGifterBadgingEnabled == true
        }

        // Mirrors isFollowing for each profile value, so toggleFollowing updates it by replacing
        // the profile.
        favorites = Transformations.switchMap(miniProfileLiveData) { profile ->
            MutableLiveData(profile.isFollowing)
        }

        // With the levels feature off, this LiveData never emits.
        userViewerLevel = if (features.isActive(SnsFeature.LEVELS)) {
            createUserLevelLiveData(profileInfo)
        } else {
            MutableLiveData()
        }

        if (features.isActive(SnsFeature.LAST_WEEKS_TOP_FANS)) {
            // Recomputes the rank whenever the fan list or the profile changes. Any error gives
            // BotwRank.NONE.
            lastWeeksTopFans = Observable.combineLatest(
                    lastWeeksFans,
                    miniProfileObservable,
                    BiFunction { ranks: List<SnsTopFansLeaderboardViewer>, miniProfile: SnsMiniProfile ->
                        BotwRankCalculator(ranks, miniProfile)
                    }
                )
                    .onErrorReturnItem(BotwRank.NONE)
                    .subscribeOn(Schedulers.io())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toLiveData()
            // Leaderboard events need a prior click and an update that has a video. Each such pair
            // emits an event holding that video.
            val openLeaderboard = openLeaderboardsSubject
                .filter { it }
            val openLeaderboardInput = paramsUpdates
                .filter { it.video != null }
            openLeaderboardEvent = Observable.combineLatest(
                    openLeaderboard,
                    openLeaderboardInput,
                    BiFunction { _: Boolean, update: ParamsUpdate -> LiveDataEvent(update.video) }
                )
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toLiveData()
        } else {
            // With the feature off, the rank starts as NONE and no leaderboard event is ever
            // raised.
            lastWeeksTopFans = MutableLiveData<BotwRank>().apply {
                value = BotwRank.NONE
            }
            openLeaderboardEvent = MutableLiveData()
        }
    }

    /**
     * Tracks the streamer's remove-from-stream flag for every config emission.
     */
    private val isStreamerRemoveUserFromStreamEnabled: LiveData<Boolean> = liveConfig
            .map { liveConfig ->
                liveConfig.isRemoveUserFromStreamEnabledStreamer
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .toLiveData()

    /**
     * Tracks the bouncer's remove-from-stream flag for every config emission.
     */
    private val isBouncerRemoveUserFromStreamEnabled: LiveData<Boolean> = liveConfig
            .map { liveConfig ->
                liveConfig.isRemoveUserFromStreamEnabledBouncer
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .toLiveData()

    private val reportBroadcaster: Observable<Boolean>

    private val showReportReasons: Observable<ReportBroadcastData>

    init {
        // Pairs each report with whether the extended report (reason selection) is enabled
        val isExtendedReportEnabled = reportBroadcasterSubject
            .withLatestFrom(
                liveConfig,
                BiFunction { reportData: ReportBroadcastData, config: LiveConfig ->
                    Pair(reportData, config.isExtendedReportEnabled)
                }
            )
            .share()

        // Non-extended reports are sent at once through the use case. switchMap disposes a report
        // still in flight when another arrives. share() above lets both branches read a single
        // withLatestFrom subscription.
        reportBroadcaster = isExtendedReportEnabled
            .filter { (_, extended) ->
                !extended
            }
            .map { (data) ->
                data
            }
            .switchMap { reportData -> reportBroadcasterUseCase.report(reportData) }

        // Extended reports are only passed on to subscribers here, so the reason list can be
        // shown. No report is sent from this branch.
        showReportReasons = isExtendedReportEnabled
            .filter { (_, extended) ->
                extended
            }
            .map { pair: Pair<ReportBroadcastData, Boolean> -> pair.first }
    }

    /**
     * The photo badge SKU is used only when its "miniProfile" placement is enabled. A config error
     * also leads to false. Each new user details value re-checks that user's public inventory for
     * the SKU.
     */
    private val showPhotoVerifiedBadge: Observable<Boolean> =
        configRepository.verificationConfig
            .subscribeOn(Schedulers.io())
            .map { verificationConfig ->
                verificationConfig.photoBadgeConfig.let { if (it.isPlacementEnabled("miniProfile")) it.sku else null }.toOption()
            }
            .onErrorReturn {
                Option.empty()
            }
            .switchMap { photoVerifiedSkuId ->
                return@switchMap if (photoVerifiedSkuId.isDefined()) {
                    userDetails.switchMap { details ->
                        userIsPhotoVerified(details.tmgUserId, photoVerifiedSkuId.get())
                    }
                } else {
                    Observable.just(false)
                }
            }

    /**
     * Tracks the config flag for each emission, with no fallback on error.
     */
    private val isShowBlockAndReportEnabled: Observable<Boolean> = liveConfig
        .map { liveConfig ->
            liveConfig.isMiniProfileShowBlockAndReport
        }

    /**
     * Wraps each admin config lookup in a Result, so a failed lookup becomes a value and the
     * stream keeps going. flatMapSingle does not cancel earlier lookups, so results for fast
     * profile changes may arrive out of order.
     */
    private val adminConfigWithBouncerResult: Observable<Result<Pair<SnsLiveAdminConfigs, Boolean>>> =
        miniProfileObservable
            .filter { miniProfile ->
                miniProfile.userDetails != null
            }
            .map { miniProfile ->
                miniProfile.userDetails!!.tmgUserId to miniProfile.isBouncer
            }
            .flatMapSingle { (userId, isBouncer) ->
                getAdminConfigForUser(userId)
                    .map { liveAdminConfigs ->
                        Result.success(liveAdminConfigs to isBouncer)
                    }
                    .onErrorReturn { error -> Result.fail(error) }
            }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .autoConnect()

    /**
     * Comes from a Single, so it emits the current user's id at most once.
     */
    private val currentUserId: Observable<String> = profileRepository.getCurrentUser()
        .map { user -> user.objectId }
        .toObservable()

    /**
     * zip waits for the first liveConfig value and then looks up the current user's admin configs.
     * Since currentUserId emits at most once, at most one lookup is made.
     */
    private val adminCurrentConfigResult: Observable<Result<SnsLiveAdminConfigs>> = Observable
        .zip(
            currentUserId,
            liveConfig,
            BiFunction { id: String, config: LiveConfig ->
                id to config
            }
        )
        .flatMapSingle { (currentUserId, _) ->
            getAdminConfigForUser(currentUserId)
                .map { liveAdminConfigs ->
                    Result.success(liveAdminConfigs)
                }
                .onErrorReturn { error -> Result.fail(error) }
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .autoConnect()

    /**
     * Successful lookups for the shown user. The doOnNext stores the config part as the fallback
     * for error handling.
     */
    private val adminWithBouncerConfig: Observable<Pair<SnsLiveAdminConfigs, Boolean>> = adminConfigWithBouncerResult
        .success()
        .doOnNext { savedAdminConfigs = it.first }

    private val adminConfigError: Observable<Throwable> = adminConfigWithBouncerResult
        .error()

    /**
     * Successful lookups for the current user. These are also saved for the error fallback.
     */
    private val adminCurrentConfig: Observable<SnsLiveAdminConfigs> = adminCurrentConfigResult
        .success()
        .doOnNext {
            savedAdminCurrentConfigs = it
        }

    private val adminCurrentConfigError: Observable<Throwable> = adminCurrentConfigResult
        .error()

    /**
     * Emits only after both lookups have succeeded at least once, and emits again whenever either
     * of them succeeds later.
     */
    private val combinedAdminConfigs: Observable<CombinedAdminConfigs> = Observable.combineLatest(
        adminCurrentConfig,
        adminWithBouncerConfig,
        BiFunction { currentConfig: SnsLiveAdminConfigs, (onBroadcastConfig, isBouncer): Pair<SnsLiveAdminConfigs, Boolean> ->
            CombinedAdminConfigs(currentConfig, onBroadcastConfig, isBouncer)
        }
    )

    /**
     * On an error from either lookup, falls back to the saved current-user configs. The saved
     * configs for the shown user may be null, and the bouncer flag is forced to false. If no
     * current-user configs were saved yet, nothing is emitted.
     */
    private val combinedAdminConfigsError: Observable<CombinedAdminConfigs> = Observable.merge(
        adminConfigError,
        adminCurrentConfigError
    ).switchMap {
        val currentConfigs = savedAdminCurrentConfigs
        return@switchMap if (currentConfigs != null) {
            Observable.just(CombinedAdminConfigs(currentConfigs, savedAdminConfigs, false))
        } else {
            Observable.empty()
        }
    }

    /**
     * Reports success through addedBouncerLiveData. On failure, onBouncerError flips the profile's
     * bouncer flag and publishes the error.
     */
    fun addBouncer(bouncerId: String, broadcastId: String?) {
        disposables.add(
            bouncerRepository.addBouncer(bouncerId, broadcastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addedBouncerLiveData::setValue) { addError: Throwable ->
                    onBouncerError(addError)
                }
        )
    }

    /**
     * Blocks by network user id. A null expiration is passed as null, and a date is passed as
     * epoch milliseconds. The call is not tracked in disposables and its outcome is ignored.
     */
    fun blockUser(details: SnsUserDetails, expirationDate: Date?) {
        val networkUserId = UserIds.toUserId(details.networkUserId, details.socialNetwork.name)
        relationsRepository.blockUsers(listOf(networkUserId), expirationDate?.time)
            .subscribeOn(Schedulers.io())
            .subscribe(NoOpCompletableObserver())
    }

    fun canStreamerSendPhotoMessages(): Boolean = streamerCanSendPhotoMessages

    /**
     * Posts the top streamer details URL for every liveConfig emission after the click, not just
     * once. The subscription lives until onCleared.
     */
    fun clickTopStreamerBadge() {
        disposables.add(
            configRepository.liveConfig
                .map { it.topStreamerBadgingConfig }
                .map { topStreamerConfig -> topStreamerConfig.topStreamerDetailsUrl }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url: String ->
                    topStreamerBadgeUrlLiveData.postValue(url)
                }
        )
    }

    /**
     * A null id throws at the non-null assertion before any request is made.
     */
    fun deleteUser(parseUserId: String?) {
        disposables.add(
            profileRepository.deleteUser(parseUserId!!)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteUserResultLiveData::setValue, deleteUserErrorLiveData::setValue)
        )
    }

    fun getAboutModel(): LiveData<String?> {
        return aboutModel
    }

    fun getAddedBouncer(): LiveData<SnsBouncer> {
        return addedBouncerLiveData
    }

    fun getAdminConfigs(): Observable<CombinedAdminConfigs> = combinedAdminConfigs

    fun getAdminConfigsError(): Observable<CombinedAdminConfigs> = combinedAdminConfigsError

    fun getAppUser() = appUser

    fun getAppUserError(): LiveData<Throwable> {
        return appUserErrorLiveData
    }

    fun getBlockAction(): Observable<BlockActionDetails> = blockAction

    fun getBouncerError(): LiveData<Throwable> {
        return bouncerErrorLiveData
    }

    fun getBouncerRemoved(): LiveData<Boolean> {
        return bouncerRemovedLiveData
    }

    fun getBroadcast(): SnsVideo? {
        return broadcast
    }

    fun getChatConfirmationMessage(): LiveData<LiveDataEvent<String>> = chatConfirmationMessageLiveData

    /**
     * A blocking read from the repository. It may be null, and both the params chain and
     * isHostAppProfileEnabled compare against it.
     */
    fun getCurrentUser(): SnsUser? {
        return profileRepository.getCurrentUserSync()
    }

    fun getCustomContent(): Observable<SnsUserDetails> = customContent

    fun getCustomContentVisible(): Observable<Boolean> {
        return customContentVisible
    }

    fun getDeleteUserError(): LiveData<Throwable> {
        return deleteUserErrorLiveData
    }

    fun getDeleteUserResult(): LiveData<Boolean> {
        return deleteUserResultLiveData
    }

    fun getFavorites(): LiveData<Boolean> {
        return favorites
    }

    fun getHiSent(): Completable = hiSent

    fun getLastActiveLabel(): LiveData<android.util.Pair<Int?, Long?>?> {
        return lastActiveLabel
    }

    fun getLastWeeksTopFans(): LiveData<BotwRank> {
        return lastWeeksTopFans
    }

    fun getLiveConfig(): Observable<LiveConfig> {
        return liveConfig
    }

    fun getMiniProfile(): LiveData<SnsMiniProfile> {
        return miniProfileLiveData
    }

    fun getMiniProfileError(): LiveData<Throwable> {
        return miniProfileErrorLiveData
    }

    fun getMiniProfileObservable(): Observable<SnsMiniProfile> = miniProfileObservable

    fun getOpenGiftMenuObservable(): Observable<String> = openGiftMenuObservable

    fun getOpenSocialMedia(): Observable<SocialMediaInfo> = openSocialMedia

    fun getOpenStreamerProfile(): Observable<SnsUserDetails> {
        return openStreamerProfile
    }

    fun getParamsUpdates(): Observable<ParamsUpdate> = paramsUpdates

    fun getProfileError(): LiveData<Throwable> {
        return profileErrorLiveData
    }

    fun getRemoveFromStreamError(): LiveData<Throwable> {
        return removeFromStreamErrorLiveData
    }

    fun getRemoveFromStreamResult(): LiveData<RemoveFromStreamResult> {
        return removeFromStreamSuccessLiveData
    }

    fun getReportBroadcaster(): Observable<Boolean> = reportBroadcaster

    fun getSavedAdminConfigs(): SnsLiveAdminConfigs? {
        return savedAdminConfigs
    }

    fun getSavedAdminCurrentConfigs(): SnsLiveAdminConfigs? = savedAdminCurrentConfigs

    fun getShowAdminKickDurationMenu(): Observable<Unit> = showAdminKickDurationMenu

    fun getShowBlockDurationMenu(): Observable<Unit> = showBlockDurationMenu

    fun getShowEndStreamDialog(): Observable<Unit> = showEndStreamDialog

    fun getShowKickDurationMenu(): Observable<Unit> = showKickDurationMenu

    fun getShowPhotoVerifiedBadge(): Observable<Boolean> {
        return showPhotoVerifiedBadge
    }

    fun getSocialMediaInfo(): Observable<List<SocialMediaInfo>> {
        return socialMediaInfo
    }

    fun getSubscriberBadgeOption(): Observable<Option<String>> = subscriberBadgeOption

    fun getTopStreamerBadgeUrl(): LiveData<String> {
        return topStreamerBadgeUrlLiveData
    }

    fun getTopStreamerDialogUrl(): LiveData<String> {
        return topStreamerDialogUrlLiveData
    }

    fun getUserDisplayName(): Observable<Option<ProfileDisplayName>> = this.userDisplayName

    fun getUserDisplayNameVisibility(): Observable<Boolean> = this.userDisplayNameVisibility

    fun getUserFullName(): Observable<String> = userFullName

    fun getUserPhotos(): LiveData<List<String>> {
        return userPhotos
    }

    fun getUserViewerLevel(): LiveData<Boolean> {
        return userViewerLevel
    }

    fun getVipDecoration(): Observable<SnsBadgeTier> = vipDecoration

    fun hiSent(userId: String) {
        hiSentSubject.onNext(userId)
    }

    fun isBouncerBadgeVisible(): LiveData<Boolean> {
        return isBouncerBadgeVisible
    }

    fun isBouncerEnabled(): LiveData<Boolean> {
        return isBouncerEnabled
    }

    fun isBouncerRemoveUserFromStreamEnabled(): LiveData<Boolean> {
        return isBouncerRemoveUserFromStreamEnabled
    }

    fun isChatEnabled() = isChatEnabled

    /**
     * False when there is no broadcast or the broadcast has no user details. Otherwise it compares
     * objectIds, and it throws if there is no current user.
     */
    fun isCurrentUserPrimaryBroadcaster(): Boolean {
        return if (broadcast != null && broadcast!!.userDetails != null) {
            broadcast!!.userDetails!!.user.objectId.equals(getCurrentUser()!!.objectId)
        } else {
            false
        }
    }

    fun isHostAppProfileEnabled(): LiveData<Boolean> {
        return isHostAppProfileEnabled
    }

    fun isSayHiEnabled() = isSayHiEnabled

    fun isStreamerRemoveUserFromStreamEnabled(): LiveData<Boolean> {
        return isStreamerRemoveUserFromStreamEnabled
    }

    fun isTopGifterBadgeVisible(): LiveData<Boolean> {
        return isTopGifterBadgeVisible
    }

    fun isTopStreamerBadgeVisible(): LiveData<Boolean> {
        return isTopStreamerBadgeVisible
    }

    /**
     * Sends the kick through the transformer's single schedulers. The outcome goes to a stub
     * observer and is not tracked in disposables.
     */
    fun kickUser(
        kickerUserId: String,
        broadcasterId: String,
        broadcastId: String,
        expiresAt: Long?
    ) {
        bouncerRepository.kickUser(
            kickerUserId,
            broadcasterId,
            broadcastId,
            expiresAt
        ).compose(transformer.composeSingleSchedulers())
            .subscribe(RxObservers.stub())
    }

    /**
     * A null date becomes an empty Option, which blockAction turns back into a null
     * blockUntilDate.
     */
    fun onBlockAction(blockUntilDate: Date? = null) {
        blockActionSubject.onNext(blockUntilDate.toOption())
    }

    /**
     * Disposes every subscription added in the init blocks and the action methods. Calls that were
     * not added, such as blockUser and the report calls, are not disposed here.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun onDisplayNameClicked() {
        onDisplayNameClickedSubject.emit()
    }

    fun onLastWeeksTopFanClick() {
        openLeaderboardsSubject.onNext(true)
    }

    fun onShowSocialMedia() {
        showSocialMedia.onNext(Unit)
    }

    /**
     * Tracks the click with its platform first, then routes the selection to either
     * openSocialMedia or showEndStreamDialog.
     */
    fun onSocialMediaSelected(socialMedia: SocialMediaInfo, isBroadcasting: Boolean) {
        tracker.track(
            TrackingEvent.SOCIAL_MEDIA_CLICKS,
            Bundles.of("platform", socialMedia.platform)
        )
        socialMediaSelected.onNext(Pair(socialMedia, isBroadcasting))
    }

    fun openGiftMenu() {
        openGiftMenuSubject.onNext(Unit)
    }

    fun openLeaderboard(): LiveData<LiveDataEvent<SnsVideo?>> {
        return openLeaderboardEvent
    }

    fun openTopStreamerLearnMorePage() {
        disposables.add(
            configRepository.liveConfig
                .map { liveConfig -> liveConfig.topStreamerBadgingConfig }
                .map { topStreamerConfig -> topStreamerConfig.learnMoreUrl }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url: String ->
                    topStreamerDialogUrlLiveData.postValue(url)
                }
        )
    }

    fun removeBouncer(bouncerId: String, broadcastId: String?) {
        disposables.add(
            bouncerRepository.removeBouncer(bouncerId, broadcastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bouncerRemovedLiveData::setValue) { removeError: Throwable ->
                    onBouncerError(removeError)
                }
        )
    }

    /**
     * Does nothing when no broadcast is set or no profile with user details is loaded. The
     * "bouncer" role uses the bouncer repository, and every other role uses the video repository
     * with REMOVE. The result is tagged with the role and lands in miniProfileEvents.
     */
    fun removeUserFromStream(userRole: String) {
        val broadcastUserId = miniProfileLiveData.value?.userDetails
        if (broadcast != null && broadcastUserId != null) {
            val broadcastId = broadcast!!.objectId
            val userId = broadcastUserId.user.objectId

            val removeUserCall = if ("bouncer" == userRole) {
                bouncerRepository.removeUserFromBroadcast(broadcastId, userId)
            } else {
                videoRepository.removeUserFromBroadcast(
                    broadcastId,
                    userId,
                    RemoveUserType.REMOVE
                )
            }

            removeUserCall
                .compose(transformer.composeSingleSchedulers())
                .let { call ->
                    disposables.add(
                        call.subscribe(
                            { success ->
                                removeFromStreamSuccessLiveData.setValue(RemoveFromStreamResult(success, userRole))
                            },
                            {
                                removeFromStreamErrorLiveData.setValue(it)
                            }
                        )
                    )
                }
        }
    }

    /**
     * With extended reports enabled, this only raises showReportReasons. Otherwise the report is
     * sent, as long as getReportBroadcaster is subscribed.
     */
    fun reportBroadcaster(broadcastId: String, user: SnsUserDetails, broadcastSource: String?) {
        reportBroadcasterSubject.onNext(ReportBroadcastData(broadcastId, user, broadcastSource))
    }

    fun reportChatParticipant(broadcasterId: String, participantId: String, user: SnsUserDetails) {
        videoRepository.reportLiveBroadcastChatParticipant(broadcasterId, participantId, user)
            .compose(transformer.composeSingleSchedulers())
            .subscribe(RxObservers.stub())
    }

    fun reportNextDateParticipant(
        broadcastId: String,
        @TmgUserId reportedUserId: String,
        participantId: String,
        streamClientId: String
    ) {
        nextDateRepository.reportContestant(broadcastId, reportedUserId, participantId, streamClientId)
            .compose(transformer.completableSchedulers())
            .subscribe(NoOpCompletableObserver())
    }

    fun reportNextGuestParticipant(
        broadcastId: String,
        @TmgUserId reportedUserId: String,
        participantId: String,
        streamClientId: String
    ) {
        nextGuestRepository.reportContestant(broadcastId, reportedUserId, participantId, streamClientId)
            .compose(transformer.completableSchedulers())
            .subscribe(NoOpCompletableObserver())
    }

    /**
     * Must be called before setParams for the broadcast to be included in the next ParamsUpdate. A
     * later params update may overwrite it.
     */
    fun setBroadcast(broadcast: SnsVideo?) {
        this.broadcast = broadcast
    }

    fun setLastWeeksTopFans(lastWeeksTopFans: LiveData<BotwRank>) {
        this.lastWeeksTopFans = lastWeeksTopFans
    }

    /**
     * Repeating the same user id and broadcast id does not trigger a new lookup.
     */
    fun setParams(userId: String, broadcast: String?) {
        params.onNext(ProfileParams(userId, broadcast))
    }

    fun setUserViewerLevel(userViewerLevel: LiveData<Boolean>) {
        this.userViewerLevel = userViewerLevel
    }

    fun showAdminKickDurationDialogOrAdminKickAction() {
        adminKickDurationMenuSubject.emit()
    }

    fun showBlockDurationDialogOrBlockAction() {
        blockDurationMenuSubject.emit()
    }

    fun showChatConfirmationMessage(message: String) {
        disposables.add(
            configRepository.liveConfig
                .map { liveConfig ->
                    liveConfig.isSentChatConfirmationEnabled
                }
                .onErrorReturnItem(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result) {
                        chatConfirmationMessageLiveData.postValue(LiveDataEvent(message))
                    }
                }
        )
    }

    fun showKickDurationDialogOrKickAction() {
        kickDurationMenuSubject.emit()
    }

    fun showReportReasons(): Observable<ReportBroadcastData> {
        return showReportReasons
    }

    /**
     * No-op when no profile is loaded. It replaces the value with a toggled copy, so favorites and
     * the other profile-derived LiveData recompute.
     */
    fun toggleFollowing() {
        var profile = miniProfileLiveData.value
        if (profile != null) {
            profile = profile.withToggleFollowing()
            miniProfileLiveData.value = profile
        }
    }

    fun banUser(parseUserId: String?) {}

    /**
     * The minimum viewer experience is fetched only when levels are enabled. For each full
     * profile, the result is true when the viewer's total points reach that minimum. Missing
     * points count as 0. For example, a minimum of 500 with 320 points gives false, and 500 points
     * gives true.
     */
    private fun createUserLevelLiveData(profileInfo: LiveData<Profile?>): LiveData<Boolean> {
        val minExperienceRequired = configRepository.levelsConfig
            .map { levelsConfig -> levelsConfig.isEnabled }
            .filter { it }
            .flatMap {
                levelRepository.getMinimumViewerExperience().toObservable()
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .replay(1)
            .autoConnect()
        return Transformations.switchMap(profileInfo) { profile ->
            minExperienceRequired.switchMap { minExperience ->
                    (profile?.let { levelRepository.getUserLevel(it.tmgUserId).map { level -> level.viewer?.totalPoints ?: 0L } }
                        ?: Observable.just(0L)).map { it >= minExperience }
                }
                    .toLiveDataStream()
        }
    }

    /**
     * Returns null when there is no recent broadcast, or when its update time is not in the past.
     */
    private fun getLastActiveDate(broadcast: SnsUserBroadcastDetails?): android.util.Pair<Int?, Long?>? {
        if (broadcast?.mostRecentBroadcast == null) {
            return null
        }
        val mostRecentBroadcast = broadcast.mostRecentBroadcast!!
        // Get date activity stopped
        val startDate = Date(mostRecentBroadcast.updatedAt)
        // Get current date
        val endDate = Date(clock.currentTime())
        val timeDiff = endDate.time - startDate.time
        // Do we need to return early?
        if (timeDiff <= 0L) {
            return null
        }

        // Create label with date activity stopped
        var labelRes: Int? = null
        val value: Long?
        if (DateUtils.isToday(startDate)) {
            if (timeDiff < TimeUnit.HOURS.toMillis(1)) {
                labelRes = sns.core.R.string.sns_streamer_profile_minutes_ago
                value = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
            } else {
                labelRes = sns.core.R.string.sns_streamer_profile_hours_ago
                value = TimeUnit.MILLISECONDS.toHours(timeDiff)
            }
        } else if (DateUtils.isPreviousDay(startDate, endDate)) {
            if (timeDiff < TimeUnit.HOURS.toMillis(1)) {
                labelRes = sns.core.R.string.sns_streamer_profile_minutes_ago
                value = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
            } else {
                labelRes = sns.core.R.string.sns_streamer_profile_yesterday
                value = null
            }
        } else {
            val daysDifference = DateUtils.getDaysDifference(endDate, startDate)
            // Older starts show days-ago under 7 days, so 3 days gives days-ago with 3. At 7 or
            // more days both parts are null, giving Pair(null, null) rather than a null result.
            if (daysDifference < 7) {
                labelRes = sns.core.R.string.sns_streamer_profile_days_ago
                value = daysDifference.toLong()
            } else {
                value = null
            }
        }
        return android.util.Pair(labelRes, value)
    }

    /**
     * A getter, so each access builds a new chain: the top three of last week's diamonds
     * leaderboard of the broadcaster on the current params. An empty list is returned when last
     * week's top is disabled or there is no broadcaster.
     */
    private val lastWeeksFans: Observable<List<SnsTopFansLeaderboardViewer>>
        get() = configRepository.leaderboardConfig
            .switchMap { leaderboardConfig ->
                return@switchMap if (leaderboardConfig.getPreviousWeekTopEnabled()) {
                    // Re-queries when the params change. Only the items of the leaderboard
                    // response are kept, limited to 3 and to the listed fields.
                    paramsUpdates.switchMap { params ->
                        params.video?.userDetails?.let { broadcaster ->
                            snsLeaderboardsRepository.getAllTimeLeaderboard(broadcaster.tmgUserId, "DMD", "PREVIOUS_WEEK", null, 3,
                                SnsLeaderboardsRepository.FieldsBuilder("id").with("firstName").with("lastName").with("images").build())
                                .map<List<SnsTopFansLeaderboardViewer>> { it.items }
                                .toObservable()
                        } ?: Observable.just(emptyList<SnsTopFansLeaderboardViewer>())
                    }
                } else {
                    Observable.just(emptyList<SnsTopFansLeaderboardViewer>())
                }
            }

    // Top gifter wins over top streamer, which wins over bouncer
    private fun getVisibleBadge(): Int {
        val (userDetails, _, _, _, isBouncer) = miniProfileLiveData.value ?: return NO_BADGE
        if (userDetails != null) {
            if (userDetails.isTopGifter) {
                return BADGE_TOP_GIFTER
            }
            if (userDetails.isTopStreamer) {
                return BADGE_TOP_STREAMER
            }
        }
        // Only reached when the user details are null or the user is neither a top gifter nor a
        // top streamer. A profile with no details can still show the bouncer badge.
        return if (isBouncer) BADGE_BOUNCER else NO_BADGE
    }

    /**
     * Any failure yields an empty list, so socialMediaInfo keeps emitting.
     */
    private fun loadSocialMedia(userId: String): Observable<List<SocialMediaInfo>> {
        return snsProfileRepository.getSocialMedia(userId, false)
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.io())
    }

    /**
     * True when the user's public inventory holds the SKU. A failure reads as not verified.
     */
    private fun userIsPhotoVerified(userId: String, sku: String): Observable<Boolean> {
        return inventoryRepository.getPublicInventory(userId)
            .map { userInventory: UserInventory ->
                userInventory.hasPurchased(
                    sku
                )
            }.onErrorReturnItem(false)
    }

    /**
     * Network-style ids use the repository's network lookup, and all other ids use the plain
     * lookup. This is the same split as the profile fetch.
     */
    private fun getAdminConfigForUser(userId: String): Single<SnsLiveAdminConfigs> {
        return when {
            UserIds.isNetworkUserId(userId) -> {
                profileRepository.getLiveAdminConfigsFromNetworkUserId(userId)
            }
            else -> {
                profileRepository.getLiveAdminConfigs(userId)
            }
        }
    }

    /**
     * The profile's bouncer flag is flipped before the error is published. Observers of the error
     * therefore already see the flipped profile.
     */
    private fun onBouncerError(throwable: Throwable) {
        toggleBouncer()
        bouncerErrorLiveData.setValue(throwable)
    }

    private fun toggleBouncer() {
        var profile = miniProfileLiveData.value
        if (profile != null) {
            profile = profile.withToggleBouncer()
            miniProfileLiveData.value = profile
        }
    }

    // The LiveData fields below are what the legacy mini profile dialog reads directly.

    @JvmField
    val miniProfile: MutableLiveData<SnsMiniProfile> = miniProfileLiveData

    /** The shown user's admin configs (the dialog's live configs) and their lookup error. */
    @JvmField
    val liveConfigs = MutableLiveData<SnsLiveAdminConfigs>()

    @JvmField
    val liveConfigsError = MutableLiveData<Throwable>()

    /** The current user's admin configs and their lookup error. */
    @JvmField
    val adminConfigs = MutableLiveData<SnsLiveAdminConfigs>()

    @JvmField
    val adminConfigsError = MutableLiveData<Throwable>()

    /**
     * Copies the admin config results into the LiveData fields. These subscriptions also keep the
     * success chains running, which fills the saved configs that the error fallback reads.
     */
    init {
        disposables.add(adminWithBouncerConfig.observeOn(AndroidSchedulers.mainThread())
            .subscribe { liveConfigs.value = it.first })
        disposables.add(adminConfigError.observeOn(AndroidSchedulers.mainThread())
            .subscribe { liveConfigsError.value = it })
        disposables.add(adminCurrentConfig.observeOn(AndroidSchedulers.mainThread())
            .subscribe { adminConfigs.value = it })
        disposables.add(adminCurrentConfigError.observeOn(AndroidSchedulers.mainThread())
            .subscribe { adminConfigsError.value = it })
    }

    @JvmField
    val bouncerAdded: LiveData<SnsBouncer> = addedBouncerLiveData

    @JvmField
    val bouncerError: LiveData<Throwable> = bouncerErrorLiveData

    @JvmField
    val bouncerRemoved: LiveData<Boolean> = bouncerRemovedLiveData

    @JvmField
    val banResult = MutableLiveData<Boolean>()

    @JvmField
    val banError = MutableLiveData<Throwable>()

    /** The outcome of each removal of the shown user from the stream. */
    @JvmField
    val miniProfileEvents: LiveData<MiniProfileEvent> = MediatorLiveData<MiniProfileEvent>().apply {
        // Only the most recent removal outcome is held, so a failure replaces an earlier success
        // in this LiveData.
        addSource(removeFromStreamSuccessLiveData) { value = MiniProfileEvent.RemovedFromStream(it) }
        addSource(removeFromStreamErrorLiveData) { value = MiniProfileEvent.RemoveFromStreamFailed(it) }
    }

    @JvmField
    val deleteResult: LiveData<Boolean> = deleteUserResultLiveData

    @JvmField
    val deleteError: LiveData<Throwable> = deleteUserErrorLiveData

    @JvmField
    val followersCount: LiveData<Int> = Transformations.switchMap(miniProfileLiveData, MiniProfileFollowersMapper(this))

    /** first: chat actions are enabled; second: the shown user accepts chats. */
    @JvmField
    val inputState = isChatEnabled

    @JvmField
    val sayHiVisible = isSayHiEnabled

    /** Whether the shown user is verified, each time the verification badge is clicked. */
    @JvmField
    val verificationBadge = MutableLiveData<LiveDataEvent<Boolean>>()

    /**
     * Follows the photo badge decision for the shown user. It is false when the placement is off
     * or the config fails.
     */
    @JvmField
    val verificationVisible: LiveData<Boolean> = showPhotoVerifiedBadge.toLiveDataStream()

    /** Each failure to load the mini profile, to be shown once. */
    @JvmField
    val toastError: LiveData<LiveDataEvent<Throwable>> = Transformations.map(miniProfileErrorLiveData) { LiveDataEvent(it) }

    /** The shown user, each time the last week's top fans leaderboard is to be opened. */
    @JvmField
    val leaderboardUser: LiveData<LiveDataEvent<SnsUserDetails?>> =
        Transformations.map(openLeaderboardEvent) { LiveDataEvent(miniProfileLiveData.value?.userDetails) }

    /** The shown user's viewer level; nothing when the user has none or the lookup fails. */
    @JvmField
    val viewerLevel: LiveData<Level> = Transformations.switchMap(miniProfileLiveData) { profile ->
        val userId = profile.userDetails?.tmgUserId
        // A profile without a tmg id gives an empty LiveData. Failures and users without a viewer
        // record emit nothing.
        if (userId == null) {
            MutableLiveData()
        } else {
            levelRepository.getUserLevel(userId)
                .filter { it.viewer != null }
                .map { it.viewer!!.currentLevel }
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .toLiveDataStream()
        }
    }

    /** Gates the bouncer menu item, so it follows the bouncer config. */
    @JvmField
    val topStreamerEnabled: LiveData<Boolean> = isBouncerEnabled

    /** Gates the host app profile menu item, so it follows that config. */
    @JvmField
    val topGifterEnabled: LiveData<Boolean> = isHostAppProfileEnabled

    /** The id of the top streamer whose badge was clicked. */
    @JvmField
    val liveInfo = MutableLiveData<String>()

    @JvmField
    val urlToOpen: LiveData<String> = topStreamerDialogUrlLiveData

    /**
     * Sets liveInfo only when the shown profile has a tmg id. Otherwise the click is ignored.
     */
    fun onTopStreamerBadgeClicked() {
        miniProfileLiveData.value?.userDetails?.tmgUserId?.let { liveInfo.value = it }
    }

    companion object {
        private val TAG = MiniProfileViewModel::class.simpleName
        /**
         * NO_BADGE is -1 and sits outside the badge codes. Only visibleBadge compares against
         * these codes.
         */
        private const val NO_BADGE = -1
        private const val BADGE_BOUNCER = 0
        private const val BADGE_TOP_STREAMER = 1
        private const val BADGE_TOP_GIFTER = 2
    }
}
