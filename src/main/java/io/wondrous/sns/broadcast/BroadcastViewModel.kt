/*
 * Holds the live broadcast screen's state as LiveData fields, Rx subjects and plain flags that the
 * helper and fragments read and write. The public constructor subscribes to the config streams and
 * fills the feature flags from them. onChannelJoined subscribes to the broadcast's realtime
 * metadata, and onRealtimeMessage routes each message to its LiveData and, for battles and next
 * date games, to the broadcast mode subject. Repository calls run on the io scheduler and deliver
 * on the main thread, so LiveData is set with setValue there. There are three disposable groups
 * with different lifetimes: the channel group is replaced on every join and cleared when a new
 * page is selected, and all three are cleared in onCleared.
 */
package io.wondrous.sns.broadcast

import io.wondrous.sns.broadcast.settingsMenu.BroadcastGiftAudioPreference
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meetme.broadcast.event.UserMuteAudioEvent
import com.meetme.util.OptionalBoolean
import com.meetme.util.time.SnsClock
import com.selvetor.sns.features.SnsFeatures
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.configurations.HeartbeatConfig
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.battles.BattleEndTimeResolver
import io.wondrous.sns.battles.prefs.BattlesGiftsIconsAnimatePreference
import io.wondrous.sns.battles.prefs.BattlesGiftsIdsPreference
import io.wondrous.sns.battles.prefs.BattlesOverflowMenuItemsPreference
import io.wondrous.sns.battles.prefs.BattlesOverflowMenuShownPreference
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuItemsPreference
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuShownPreference
import io.wondrous.sns.broadcast.settingsMenu.StreamerEffectsMenuUseCase
import io.wondrous.sns.broadcast.settingsMenu.StreamerSettingsMenuUseCase
import io.wondrous.sns.broadcast.streamerButtons.StreamerButtonsUseCase
import io.wondrous.sns.broadcast.streamerButtons.StreamerOverflowMenuIconUseCase
import io.wondrous.sns.broadcast.unsupported.IncompatibleFeatureUseCase
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.PollsRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoGuestRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsLike
import io.wondrous.sns.data.model.SnsDiamond
import io.wondrous.sns.data.model.SnsFreeGift
import io.wondrous.sns.data.model.GuestStatus
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStartMessage
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.guest.GuestSettings
import io.wondrous.sns.data.model.broadcast.guest.GuestSettingsChangedMessage
import io.wondrous.sns.data.config.GuestStreamingConfig
import io.wondrous.sns.data.model.CurrentUser
import io.wondrous.sns.gifts.SendGuestGiftParams
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.BroadcastViewResult
import io.wondrous.sns.data.config.SnsHeartIcon
import io.wondrous.sns.streamer.settings.StreamerSettingsArgs
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.NextBroadcastReason
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.model.rewards.RewardStatus
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.data.model.battles.BattleCreatedMessage
import io.wondrous.sns.data.model.battles.BattleEndMessage
import io.wondrous.sns.data.model.battles.BattleRematchMessage
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleVoteMessage
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.data.model.challenges.ChallengeUpdateMessage
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.nextdate.NextDateAcceptedDateMessage
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndMessage
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage
import io.wondrous.sns.data.model.nextdate.NextDateEndedMessage
import io.wondrous.sns.data.model.nextdate.NextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.model.nextdate.NextDateQueueUpdatedMessage
import io.wondrous.sns.data.model.nextdate.NextDateStartedMessage
import io.wondrous.sns.data.model.nextdate.NextDateUpdatedMessage
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase
import io.wondrous.sns.subscriptions.SubscriberHdStreamPreference
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager
import sns.anim.scene.data.AnimationMedia
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import sns.option.toOption
import sns.tags.data.SnsTagsRepository
import sns.vip.notification.VipUpgradeNotificationUseCase
import sns.vip.upsell.VipUpsellDialogUseCase

/**
 * The live broadcast screen's view model: the broadcast on screen, its realtime events (battles,
 * polls, next date), the guest, the streamer's menus and the viewer's state. Activity scoped, so
 * the helper and the fragments on the broadcast share it.
 */
class BroadcastViewModel : ViewModel {

    /**
     * Subscriptions that last as long as the view model: config streams, loads and one-off
     * requests. It is cleared only in onCleared, so a request started for one broadcast still
     * delivers after another page is selected.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /** A join still pending: the broadcast starts only once it holds none. */
    @JvmField
    val joinDisposables = CompositeDisposable()

    /** Subscriptions of the joined channel, replaced on each join. */
    private val channelDisposables = CompositeDisposable()

    @JvmField
    val broadcastRepository: BroadcastRepository

    @JvmField
    val appSpecifics: SnsAppSpecifics

    @JvmField
    val tracker: SnsTracker

    @JvmField
    val profileRepository: ProfileRepository

    @JvmField
    val giftsRepository: GiftsRepository

    @JvmField
    val videoRepository: VideoRepository

    @JvmField
    val bouncerRepository: BouncerRepository

    @JvmField
    val metadataRepository: MetadataRepository

    @JvmField
    val inventoryRepository: InventoryRepository

    @JvmField
    val configRepository: ConfigRepository

    @JvmField
    val snsProfileRepository: SnsProfileRepository

    /**
     * Null when the public constructor built the view model, so endGuestBroadcast,
     * replaceGuestBroadcast and fetchGuestState return at once without doing anything.
     */
    @JvmField
    val videoGuestRepository: VideoGuestRepository?

    /** Follows by a bare (Parse) user id; the live component hands the data component's one to the broadcast screen's. */
    @JvmField
    var followRepository: FollowRepository?

    @JvmField
    val rxTransformer: RxTransformer?

    @JvmField
    val battlesRepository: BattlesRepository?

    @JvmField
    val pollsRepository: PollsRepository?

    /** Whether the streamer's rewarded video may be offered; null where the factory gives none. */
    @JvmField
    val rewardRepository: RewardRepository?

    @JvmField
    val clock: SnsClock

    @JvmField
    val features: SnsFeatures

    /**
     * Read in onViewerJoined to fill viewerMenu for viewers, but not for the broadcaster.
     */
    private val viewerOverflowMenuItemsPreference: ViewerOverflowMenuItemsPreference

    private val viewerOverflowMenuShownPreference: ViewerOverflowMenuShownPreference

    /**
     * Null from the internal constructor; toggleHdStreamQuality then returns without storing
     * anything.
     */
    private val subscriberHdStreamPreference: SubscriberHdStreamPreference?

    // The broadcast on screen

    @JvmField
    val broadcastId = MutableLiveData<String>()

    val broadcast = MutableLiveData<SnsVideo>()

    /**
     * Any non-null value makes isBroadcastEnded true.
     */
    @JvmField
    val broadcastEndEvents = MutableLiveData<SnsVideo>()

    /**
     * Filled by onVideoPermissionsGranted with what the server allows the current user to
     * broadcast.
     */
    @JvmField
    val broadcastPermissions = MutableLiveData<SnsBroadcastPermissions>()

    /**
     * Written by onViewerJoined, for viewers only, and by onViewBroadcastResult when the result
     * carries a viewer.
     */
    @JvmField
    val viewers = MutableLiveData<SnsVideoViewer>()

    @JvmField
    val favorites = MutableLiveData<Pair<String, Boolean>>()

    /**
     * Whether the streamer's heart shows: the live config's favorites count on the broadcaster's
     * stream; hidden until the config has said.
     */
    @JvmField
    val favoriteCountVisible = MutableLiveData(false)

    @JvmField
    val followStatus = MutableLiveData<Boolean>()

    @JvmField
    val viewersCount = MutableLiveData<Int>()

    @JvmField
    val formattedViewerCount = MutableLiveData<String>()

    /**
     * Each loadTopFans call replaces this list with the page just loaded. Pages are not appended.
     */
    @JvmField
    val topFans = MutableLiveData<List<SnsTopFan>>()

    @JvmField
    val streamDescription = MutableLiveData<String>()

    @JvmField
    val editDescriptionEvent = MutableLiveData<LiveDataEvent<String?>>()

    @JvmField
    val nextBroadcast = MutableLiveData<Boolean>()

    /**
     * Every handleError call lands here. It holds only the latest error, so an observer that
     * attaches late sees just the last one.
     */
    @JvmField
    val errors = MutableLiveData<Throwable>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val bouncers = MutableLiveData<SnsBouncer>()

    @JvmField
    val userWarning = MutableLiveData<SnsUserWarning>()

    @JvmField
    val showMiniProfileEvents = MutableLiveData<LiveDataEvent<SnsUserDetails>>()

    @JvmField
    val topStreamerLearnMoreUrl = MutableLiveData<String>()

    @JvmField
    val shareEnabled = MutableLiveData<Boolean>()

    @JvmField
    val leaderboardEnabled = MutableLiveData<Boolean>()

    @JvmField
    val vipVisible = MutableLiveData<Boolean>()

    @JvmField
    val magicEnabled = MutableLiveData<Boolean>()

    @JvmField
    val magicMenuEnabled = MutableLiveData<Boolean>()

    @JvmField
    val magicMenuConfig = MutableLiveData<MagicMenuConfig>()

    @JvmField
    val onScreenMessagingEnabled = MutableLiveData<Boolean>()

    @JvmField
    val hiddenMenuItems = MutableLiveData<List<String>>()

    /**
     * Set by playBingoAnimation.
     */
    @JvmField
    val bingoAnimations = MutableLiveData<AnimationMedia>()

    @JvmField
    val likes = MutableLiveData<SnsLike>()

    @JvmField
    val diamonds = MutableLiveData<SnsDiamond>()

    @JvmField
    val diamondsBalance = MutableLiveData<Long>()

    @JvmField
    val freeGifts = MutableLiveData<SnsFreeGift>()

    /**
     * Gift messages wrapped in LiveDataEvent, in the shape of the animations view model's
     * GiftMessage.
     */
    @JvmField
    val giftMessages = MutableLiveData<LiveDataEvent<BroadcastAnimationsViewModel.GiftMessage>>()

    /**
     * Set from PromotionsLiveBonusMessage realtime messages in onRealtimeMessage.
     */
    @JvmField
    val streamerBonus = MutableLiveData<PromotionsLiveBonusMessage>()

    /**
     * Set by onViewBroadcastResult, with either the success or the failure result.
     */
    @JvmField
    val viewResults = MutableLiveData<Result<BroadcastViewResult>>()

    /**
     * Mirrors the live config's new-design mini profile flag, updated on every live config
     * emission.
     */
    @JvmField
    val miniProfileConfig = MutableLiveData<Boolean>()

    @JvmField
    val heartIcon = MutableLiveData<SnsHeartIcon>()

    @JvmField
    val streamerSettings = MutableLiveData<List<StreamerSettingsArgs>>()

    @JvmField
    val viewerMenuItems = MutableLiveData<List<String>>()

    /** The viewer's own menu items, in their order. */
    @JvmField
    val viewerMenu = MutableLiveData<List<String>>()

    /** A user the streamer or a bouncer removed from the broadcast, once each. */
    @JvmField
    val kickEvents = MutableLiveData<LiveDataEvent<SnsUserDetails>>()

    /** A gift the current user sent in the broadcast. */
    @JvmField
    val sentGifts = MutableLiveData<VideoGiftProduct>()

    /**
     * Shoutouts in the broadcast.
     */
    @JvmField
    val shoutouts = MutableLiveData<Shoutout>()

    /** The streamer's diamonds in the broadcast on screen, each time it is loaded. */
    @JvmField
    val streamerStats = MutableLiveData<Long>()

    /** The broadcast's viewers in all, each time it is loaded. */
    @JvmField
    val viewerStats = MutableLiveData<Int>()

    /** The broadcaster's own broadcast, for its totals, each time it is loaded. */
    @JvmField
    val broadcasterStats = MutableLiveData<SnsVideo>()

    /** The tags a battle can be fought under, loaded when the broadcast's channel is joined. */
    @JvmField
    val broadcastTags = MutableLiveData<List<SnsTag>>()

    /** Whether the viewer's tips show. */
    @JvmField
    val streamTips = MutableLiveData<Boolean>()

    /** The broadcast's guest settings, each time the streamer changes them. */
    @JvmField
    val broadcastSettings = MutableLiveData<GuestSettings>()

    /** How many times the broadcast was shared. */
    @JvmField
    val shareEvents = MutableLiveData<Int>()

    // Guest

    @JvmField
    val guestEnabled = MutableLiveData<Boolean>()

    /**
     * The count of pending guest requests.
     */
    @JvmField
    val guestRequestCount = MutableLiveData<Int>()

    val guestBroadcastUpdates = MutableLiveData<SnsVideoGuestBroadcast>()

    /**
     * Set by fetchGuestState with the guest currently on the broadcast. isGuestBroadcaster tests
     * it for non-null.
     */
    @JvmField
    val guestBroadcaster = MutableLiveData<SnsVideoGuestBroadcast>()

    /**
     * Filled by replaceGuestBroadcast with a success or a failure Result, never with an Rx error.
     */
    @JvmField
    val guestBroadcastStartResults = MutableLiveData<Result<SnsVideoGuestBroadcast>>()

    /**
     * Filled by endGuestBroadcast in the same way: a success or a failure Result.
     */
    @JvmField
    val guestBroadcastEndResults = MutableLiveData<Result<SnsVideoGuestBroadcast>>()

    /** The status ([GuestStatus]) of the guest broadcast last started, ended or fetched. */
    @JvmField
    val guestStatus = MutableLiveData<String>()

    /** How a guest streams: the live config's guest streaming config, once loaded. */
    @JvmField
    var guestStreamingConfig: GuestStreamingConfig? = null

    /**
     * A BehaviorSubject, so it keeps the latest guest stream id. awaitGuestStream called after
     * onGuestStreamStarted gets that id at once; called before, it waits for the next one.
     */
    private val guestStreamIds = BehaviorSubject.create<Int>()

    // Battles

    @JvmField
    val battle = MutableLiveData<SnsBattle>()

    /**
     * Every write to battle in this class writes the same value here too.
     */
    @JvmField
    val currentBattle = MutableLiveData<SnsBattle>()

    /**
     * Both this field and battleStatus receive every BattlesBroadcastMessage.
     */
    @JvmField
    val battlesMessage = MutableLiveData<BattlesBroadcastMessage>()

    /**
     * Realtime challenge messages are appended here without removing duplicates.
     * onChallengeAccepted, onChallengeAcceptFailed and rejectChallenges remove entries by
     * challengeId, each time as a new list.
     */
    @JvmField
    val battleChallenges = MutableLiveData<List<BattleChallengeMessage>>()

    /**
     * Cleared by onChallengeAccepted.
     */
    @JvmField
    val pendingChallengeId = MutableLiveData<String>()

    /**
     * canCreateBattle is false while this holds a non-empty id. endBattle and cancelBattleMatching
     * set it back to null.
     */
    @JvmField
    val pendingBattleId = MutableLiveData<String>()

    /**
     * Set when a battle is created over the channel or loaded by onBattleStateLoaded. reloadBattle
     * does not set it.
     */
    @JvmField
    val battleStarted = MutableLiveData<SnsBattle>()

    /**
     * Holds the battle that was active when endBattle ran. It is null if none was loaded at that
     * moment.
     */
    @JvmField
    val battleEnded = MutableLiveData<SnsBattle>()

    /**
     * Battle failures go here instead of to errors. rejectChallenges and cancelBattleMatching post
     * to it from the io thread with postValue.
     */
    @JvmField
    val battleErrors = MutableLiveData<Throwable>()

    /**
     * Receives the same messages as battlesMessage.
     */
    @JvmField
    val battleStatus = MutableLiveData<BattlesBroadcastMessage>()

    /**
     * Battle vote messages from the channel.
     */
    @JvmField
    val battleVotes = MutableLiveData<BattleVoteMessage>()

    /**
     * Every rematch message lands here, whatever its status.
     */
    @JvmField
    val battleRematches = MutableLiveData<BattleRematchMessage>()

    /**
     * Top fans messages for the battle.
     */
    @JvmField
    val battleTopFans = MutableLiveData<SnsBattleTopFansListMessage>()

    /**
     * The status of the latest rematch message.
     */
    @JvmField
    val battleRematchStatus = MutableLiveData<BattleRematchStatus>()

    /** The id of each battle challenge the streamer accepted. */
    @JvmField
    val battleChallengeAccepted = MutableLiveData<String>()

    /** The battle, with its scores, each time it is reloaded. */
    @JvmField
    val battleScores = MutableLiveData<SnsBattle>()

    /**
     * The server's response to skipBattle.
     */
    @JvmField
    val battleSkips = MutableLiveData<BattleSkipResponse>()

    /**
     * Only rematch messages whose status is DECLINED land here.
     */
    @JvmField
    val battleRematchDeclined = MutableLiveData<BattleRematchMessage>()

    /** When the battle's round ends, in epoch seconds. */
    @JvmField
    val battleTimer = MutableLiveData<Long>()

    /** The id of the battle the broadcast left. */
    @JvmField
    val battleLeft = MutableLiveData<String>()

    // Next date

    @JvmField
    val nextDateStart = MutableLiveData<NextDateStartedMessage>()

    /**
     * A NextDateEndedMessage lands here and also sets the broadcast mode back to Default.
     */
    @JvmField
    val nextDateEnd = MutableLiveData<NextDateEndedMessage>()

    /**
     * Next date queue updates from the channel.
     */
    @JvmField
    val nextDateQueue = MutableLiveData<NextDateQueueUpdatedMessage>()

    /**
     * Set when a contestant's turn starts.
     */
    @JvmField
    val contestantStart = MutableLiveData<NextDateContestantStartMessage>()

    /**
     * Set when a contestant's turn ends; nextDateDecision is then set to false.
     */
    @JvmField
    val contestantEnd = MutableLiveData<NextDateContestantEndMessage>()

    /**
     * Set when the streamer accepts a date; nextDateDecision is then set to true.
     */
    @JvmField
    val nextDateMatch = MutableLiveData<NextDateAcceptedDateMessage>()

    /**
     * Love meter updates from the channel.
     */
    @JvmField
    val nextDateLikes = MutableLiveData<NextDateLoveMeterUpdatedMessage>()

    /** The running game's data, each time the game is updated. */
    @JvmField
    val nextDateStatus = MutableLiveData<NextDateUpdatedMessage>()

    /** Whether the streamer took the contestant for a date (true) or went on to the next (false). */
    @JvmField
    val nextDateDecision = MutableLiveData<Boolean>()

    // Polls and challenges

    @JvmField
    val currentPoll = MutableLiveData<Poll>()

    /**
     * Set on POLL_CREATED and set to null on POLL_ENDED. hasActivePoll and isInteractive read it.
     */
    @JvmField
    val activePoll = MutableLiveData<Poll>()

    /**
     * Only POLL_CREATED messages land here.
     */
    @JvmField
    val pollStart = MutableLiveData<Poll>()

    /**
     * Poll messages of any type other than created, voted or ended land here.
     */
    @JvmField
    val pollUpdates = MutableLiveData<Poll>()

    /**
     * Only POLL_ENDED messages land here.
     */
    @JvmField
    val pollEnd = MutableLiveData<Poll>()

    /**
     * Only POLL_VOTED messages land here.
     */
    @JvmField
    val pollVotes = MutableLiveData<Poll>()

    /**
     * Whether the polls view shows.
     */
    @JvmField
    val pollsVisible = MutableLiveData<Boolean>()

    /**
     * Follows the challenges config's enabled flag, set in the public constructor's subscription.
     */
    @JvmField
    val challengesEnabled = MutableLiveData<Boolean>()

    /**
     * The whole challenges config, set in the same subscription as challengesEnabled.
     */
    @JvmField
    val challengesConfig = MutableLiveData<ChallengesConfig>()

    /**
     * Both this field and currentChallenge receive every ChallengeUpdateMessage.
     */
    @JvmField
    val challenge = MutableLiveData<Challenge>()

    @JvmField
    val currentChallenge = MutableLiveData<Challenge>()

    // Streamer and viewer controls

    @JvmField
    val nextBroadcastSubject = PublishSubject.create<NextBroadcastReason>()

    /**
     * This is the same subject object as nextBroadcastSubject, so an emission through either name
     * reaches the subscribers of both.
     */
    @JvmField
    val nextBroadcastReasonSubject = nextBroadcastSubject

    /**
     * Description changes as Pair values.
     */
    @JvmField
    val descriptionUpdates = PublishSubject.create<Pair<String, String>>()

    /**
     * The PublishSubjects below replay nothing, so a subscriber gets only the values emitted after
     * it subscribes.
     */
    @JvmField
    val streamerSettingsSubject = PublishSubject.create<Boolean>()

    @JvmField
    val streamerSettingsClicks = PublishSubject.create<Boolean>()

    @JvmField
    val heartsSubject = PublishSubject.create<Boolean>()

    @JvmField
    val heartsClicks = PublishSubject.create<Boolean>()

    @JvmField
    val muteSubject = PublishSubject.create<Boolean>()

    @JvmField
    val muteClicks = PublishSubject.create<Boolean>()

    @JvmField
    val giftAudioSubject = PublishSubject.create<Boolean>()

    @JvmField
    val giftAudioClicks = PublishSubject.create<Boolean>()

    @JvmField
    val overflowSubject = PublishSubject.create<Boolean>()

    @JvmField
    val overflowMenuClicks = PublishSubject.create<Boolean>()

    @JvmField
    val overflowMenuShown = PublishSubject.create<Boolean>()

    /** The broadcaster's audio mute changes, as the engine reports them. */
    @JvmField
    val userMuteAudioEvents = PublishSubject.create<UserMuteAudioEvent>()

    /**
     * Audio mute state emitted as Boolean values.
     */
    @JvmField
    val audioMutedSubject = PublishSubject.create<Boolean>()

    /**
     * A BehaviorSubject with no default value: subscribers get nothing until the first value
     * arrives, then the latest value on each new subscription.
     */
    @JvmField
    val diamondsVisibleSubject = BehaviorSubject.create<Boolean>()

    /**
     * Starts at true. labelVisibility combines it with battleViewsVisible.
     */
    @JvmField
    val controlsVisibleSubject = BehaviorSubject.createDefault(true)

    /**
     * Starts at false. Since both sources have defaults, labelVisibility emits at once on
     * subscription: true and not false gives true. Setting this to true during a battle hides the
     * labels.
     */
    @JvmField
    val battleViewsVisible = BehaviorSubject.createDefault(false)

    /** The labels show while the controls and the battle views do not cover them. */
    @JvmField
    val labelVisibility: Observable<Boolean> = Observable.combineLatest(
        controlsVisibleSubject, battleViewsVisible,
        { controlsVisible, battleVisible -> controlsVisible && !battleVisible })

    /**
     * Starts at Default. Battle and next date messages, endBattle, onBattleStateLoaded,
     * onRestoreBroadcastAfterBattle and onBroadcastSelected push new modes here.
     */
    private val broadcastModeSubject = BehaviorSubject.createDefault<BroadcastMode>(BroadcastMode.Default)

    /**
     * Starts at None. onBroadcastSelected resets it to None and onBroadcastLoaded sets it to the
     * loaded video.
     */
    private val currentBroadcastSubject = BehaviorSubject.createDefault<Option<SnsVideo>>(Option.None)

    /**
     * distinctUntilChanged drops repeats for each subscriber. Pushing Battle, Default, Default,
     * for example, delivers Battle then Default.
     */
    val broadcastMode: Observable<BroadcastMode> = broadcastModeSubject.distinctUntilChanged()

    /**
     * Not deduplicated: every onBroadcastLoaded call emits again, even for the same video.
     */
    val currentBroadcast: Observable<Option<SnsVideo>> = currentBroadcastSubject

    // Plain state the helper reads and writes

    @JvmField
    var feedSource = 0L

    /**
     * The fields below are plain variables with no observers. Changing one notifies nothing.
     */
    @JvmField
    var trackingSource: String? = null

    @JvmField
    var trackingScore: String? = null

    @JvmField
    var trackingFilters: SnsSearchFilters? = null

    @JvmField
    var videoChangeReason: String? = null

    @JvmField
    var viewerProfileId: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var broadcastDescription: String? = null

    @JvmField
    var userWarningInfoUrl: String? = null

    @JvmField
    var contestantNetworkId: String? = null

    @JvmField
    var nextDateGameId: String? = null

    /**
     * Set from the battles config in the public constructor. It gates the trending tags load in
     * onChannelJoined and the battle reload in fetchInteractiveState.
     */
    @JvmField
    var battlesEnabled = false

    /**
     * Follows the battles config's canSkipBattle flag.
     */
    @JvmField
    var battleSkipEnabled = false

    @JvmField
    var instantBattle = false

    @JvmField
    var isBattleHost = false

    /**
     * The latest battles config, or null until the config stream emits.
     */
    @JvmField
    var battleConfig: BattlesConfig? = null

    @JvmField
    var battleStartDelay = 0L

    @JvmField
    var challengeConfig = 0

    /**
     * Follows the live config's polls flag.
     */
    @JvmField
    var pollsEnabled = false

    @JvmField
    var topFansEnabled = false

    @JvmField
    var rechargeScreenEnabled = false

    @JvmField
    var reportConfirmationEnabled = false

    @JvmField
    var bouncerEducationEnabled = false

    /**
     * DEFAULT until onBouncersFetched sets it from whether the bouncer list was empty.
     */
    @JvmField
    var bouncerEducationState: OptionalBoolean = OptionalBoolean.DEFAULT

    @JvmField
    var faceUnityEnabled = false

    @JvmField
    var faceBeautificationLevel = 0

    @JvmField
    var videoEncoderConfiguration: VideoEncoderConfiguration? = null

    @JvmField
    var streamerBottomMenu: List<String> = emptyList()

    /**
     * A plain list, replaced in place by onMetadataLoaded and pruned by removeFeature. Readers see
     * its contents as of the moment they read it.
     */
    @JvmField
    val broadcastFeatures: MutableList<SnsBroadcastFeature> = ArrayList()

    /**
     * A plain list kept here and handed to the screens that read it.
     */
    @JvmField
    val chatMessages: MutableList<SnsChatMessage> = ArrayList()

    var withSwitchChannelApi = false

    var withPreemptFrames = false

    var isStreaming = false

    /**
     * Written through setIsBroadcasting. While true, onBroadcastLoaded also publishes the video to
     * broadcasterStats.
     */
    var isBroadcasting = false

    /**
     * True after onBroadcastLoaded. onBroadcastSelected and reloadBroadcast set it back to false,
     * so isReady stays false until the next load returns.
     */
    var isBroadcastLoaded = false

    /**
     * isReady also needs this flag to be true.
     */
    var isBroadcastActive = false

    /**
     * A stored flag. The companion's isRewardVideoAvailable function, which shares its name,
     * computes availability but does not write this field.
     */
    var isRewardVideoAvailable = false

    /** Whether the guest broadcast is starting: set until its stream is up. */
    var isGuestStarting = false

    /**
     * Filled by requestGuestBroadcast with a success or a failure Result, never with an Rx error.
     */
    @JvmField
    val guestBroadcastRequestResult = MutableLiveData<Result<SnsVideoGuestBroadcast>>()

    private var selectedPosition = 0

    private var broadcastCount = 0

    /**
     * Null until markBroadcastViewed is called, so shouldMarkBroadcastViewed is true for the first
     * broadcast id set.
     */
    private var viewedBroadcastId: String? = null

    /**
     * Stores the given dependencies but subscribes to no config stream, so battlesEnabled,
     * pollsEnabled and the other config flags keep their defaults unless set directly.
     * pollsRepository, rewardRepository and subscriberHdStreamPreference stay null.
     */
    internal constructor(
        broadcastRepository: BroadcastRepository,
        appSpecifics: SnsAppSpecifics,
        tracker: SnsTracker,
        profileRepository: ProfileRepository,
        giftsRepository: GiftsRepository,
        videoRepository: VideoRepository,
        bouncerRepository: BouncerRepository,
        videoGuestRepository: VideoGuestRepository,
        followRepository: FollowRepository,
        rxTransformer: RxTransformer,
        metadataRepository: MetadataRepository,
        inventoryRepository: InventoryRepository,
        battlesRepository: BattlesRepository,
        configRepository: ConfigRepository,
        snsProfileRepository: SnsProfileRepository,
        battleEndTimeResolver: BattleEndTimeResolver,
        battlesGiftsIdsPreference: BattlesGiftsIdsPreference,
        battlesGiftsIconsAnimatePreference: BattlesGiftsIconsAnimatePreference,
        battlesOverflowMenuItemsPreference: BattlesOverflowMenuItemsPreference,
        battlesOverflowMenuShownPreference: BattlesOverflowMenuShownPreference,
        viewerOverflowMenuItemsPreference: ViewerOverflowMenuItemsPreference,
        viewerOverflowMenuShownPreference: ViewerOverflowMenuShownPreference,
        streamerOverflowMenuItemsPreference: StreamerOverflowMenuItemsPreference,
        streamerOverflowMenuShownPreference: StreamerOverflowMenuShownPreference,
        broadcastGiftAudioPreference: BroadcastGiftAudioPreference,
        broadcastHeartsVisibilityPreference: BroadcastHeartsVisibilityPreference,
        clock: SnsClock,
        features: SnsFeatures
    ) {
        this.broadcastRepository = broadcastRepository
        this.appSpecifics = appSpecifics
        this.tracker = tracker
        this.profileRepository = profileRepository
        this.giftsRepository = giftsRepository
        this.videoRepository = videoRepository
        this.bouncerRepository = bouncerRepository
        this.videoGuestRepository = videoGuestRepository
        this.followRepository = followRepository
        this.rxTransformer = rxTransformer
        this.metadataRepository = metadataRepository
        this.inventoryRepository = inventoryRepository
        this.battlesRepository = battlesRepository
        this.configRepository = configRepository
        this.snsProfileRepository = snsProfileRepository
        this.pollsRepository = null
        this.rewardRepository = null
        this.viewerOverflowMenuItemsPreference = viewerOverflowMenuItemsPreference
        this.viewerOverflowMenuShownPreference = viewerOverflowMenuShownPreference
        this.subscriberHdStreamPreference = null
        this.clock = clock
        this.features = features
    }

    /**
     * Stores its dependencies and leaves videoGuestRepository and followRepository null, so the
     * guest methods that need them do nothing. rxTransformer takes the RxSchedulers. It then
     * subscribes to five config streams in disposables; each emission overwrites the flags it
     * feeds, for the life of the view model.
     */
    constructor(
        appSpecifics: SnsAppSpecifics,
        battlesOverflowItemsPreference: BattlesViewerOverflowMenuItemsPreference,
        battlesOverflowShownPreference: BattlesViewerOverflowMenuShownPreference,
        bouncerRepository: BouncerRepository,
        broadcastRepository: BroadcastRepository,
        configRepository: ConfigRepository,
        contestsRepository: ContestsRepository,
        faceUnityDownloadManager: SnsFaceUnityAIDownloadManager,
        giftsRepository: GiftsRepository,
        inventoryRepository: InventoryRepository,
        metadataRepository: MetadataRepository,
        broadcastNotificationsUseCase: BroadcastNotificationsUseCase,
        pollsRepository: PollsRepository,
        profileRepository: ProfileRepository,
        relationsRepository: RelationsRepository,
        rxSchedulers: RxSchedulers,
        clock: SnsClock,
        features: SnsFeatures,
        snsProfileRepository: SnsProfileRepository,
        socketLogger: BroadcastSocketLogger,
        streamerButtonsUseCase: StreamerButtonsUseCase,
        streamerEffectsMenuUseCase: StreamerEffectsMenuUseCase,
        streamerOverflowMenuIconUseCase: StreamerOverflowMenuIconUseCase,
        streamerSettingsMenuUseCase: StreamerSettingsMenuUseCase,
        tagsRepository: SnsTagsRepository,
        tracker: SnsTracker,
        videoRepository: VideoRepository,
        viewerOverflowMenuItemsPreference: ViewerOverflowMenuItemsPreference,
        viewerOverflowMenuShownPreference: ViewerOverflowMenuShownPreference,
        inStreamSubscribeButtonAnimationUseCase: InStreamSubscribeButtonAnimationUseCase,
        battlesCooldownSubscribeButtonAnimationUseCase: BattlesCooldownSubscribeButtonAnimationUseCase,
        incompatibleFeatureUseCase: IncompatibleFeatureUseCase,
        reportBroadcasterUseCase: ReportBroadcasterUseCase,
        streamerTooltipsUseCase: StreamerTooltipsUseCase,
        subscriptionsRepository: SubscriptionsRepository,
        viewerFirstGiftCooldownUseCase: ViewerFirstGiftCooldownUseCase,
        vipUpgradeNotificationUseCase: VipUpgradeNotificationUseCase,
        vipUpsellDialogUseCase: VipUpsellDialogUseCase,
        subscriberHdStreamPreference: SubscriberHdStreamPreference,
        rewardRepository: RewardRepository,
        battlesRepository: BattlesRepository
    ) {
        this.broadcastRepository = broadcastRepository
        this.appSpecifics = appSpecifics
        this.tracker = tracker
        this.profileRepository = profileRepository
        this.giftsRepository = giftsRepository
        this.videoRepository = videoRepository
        this.bouncerRepository = bouncerRepository
        this.videoGuestRepository = null
        this.followRepository = null
        this.rxTransformer = rxSchedulers
        this.metadataRepository = metadataRepository
        this.inventoryRepository = inventoryRepository
        this.battlesRepository = battlesRepository
        this.configRepository = configRepository
        this.snsProfileRepository = snsProfileRepository
        this.pollsRepository = pollsRepository
        this.rewardRepository = rewardRepository
        this.viewerOverflowMenuItemsPreference = viewerOverflowMenuItemsPreference
        this.viewerOverflowMenuShownPreference = viewerOverflowMenuShownPreference
        this.subscriberHdStreamPreference = subscriberHdStreamPreference
        this.clock = clock
        this.features = features
        // Each live config emission updates the favorites count visibility, the mini profile
        // design, the polls flag and the guest flag together. Any failure goes to errors.
        disposables.add(configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                favoriteCountVisible.value = it.isFavoritesCountOnStreamEnabledForBroadcaster
                miniProfileConfig.value = it.isMiniProfileNewDesignEnabled
                pollsEnabled = it.isPollsEnabled
                guestEnabled.value = it.guestStreamingConfig.isEnabled
            }, { handleError(it) }))
        // If this config arrives after onChannelJoined, battlesEnabled was still false at the
        // join, so that join loads no trending tags.
        disposables.add(configRepository.battlesConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                battleConfig = it
                battlesEnabled = it.battlesEnabled
                battleSkipEnabled = it.canSkipBattle
            }, { handleError(it) }))
        // Only the in-stream enabled flag of the leaderboard config is published.
        disposables.add(configRepository.leaderboardConfig
            .map { it.isEnabledInStream() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ leaderboardEnabled.value = it }, { handleError(it) }))
        disposables.add(configRepository.challengesConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                challengesConfig.value = it
                challengesEnabled.value = it.enabled
            }, { handleError(it) }))
        // Both the whole magic menu config and its enabled flag are published from the same
        // emission.
        disposables.add(configRepository.magicMenuConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                magicMenuConfig.value = it
                magicMenuEnabled.value = it.getEnabled()
            }, { handleError(it) }))
    }

    // The broadcast on screen

    fun getBroadcastSource(): String? = trackingSource

    fun isReportConfirmationEnabled(): Boolean = reportConfirmationEnabled

    /**
     * True once broadcastEndEvents holds any value.
     */
    fun isBroadcastEnded(): Boolean = broadcastEndEvents.value != null

    /**
     * Both the load flag and the active flag must be true. Either one being false, for example
     * right after reloadBroadcast, makes this false.
     */
    fun isReady(): Boolean = isBroadcastLoaded && isBroadcastActive

    /**
     * Also true before any broadcast has loaded, because broadcast is then null. reportBroadcast
     * returns early in the same case.
     */
    fun isReportUnavailable(): Boolean = broadcast.value?.userDetails == null

    fun setIsBroadcasting(broadcasting: Boolean) {
        isBroadcasting = broadcasting
    }

    /**
     * Stores the page position and the page count together.
     */
    fun setSelectedPosition(position: Int, count: Int) {
        selectedPosition = position
        broadcastCount = count
    }

    /** Selecting another page starts that broadcast from scratch: nothing of the last one stays. */
    fun onBroadcastSelected(position: Int, count: Int) {
        // Clearing channelDisposables stops the previous channel's realtime messages before the
        // next join. Mode and current broadcast go back to their start values, so subscribers see
        // Default and None until the new page loads.
        setSelectedPosition(position, count)
        isBroadcastLoaded = false
        channelDisposables.clear()
        broadcastModeSubject.onNext(BroadcastMode.Default)
        currentBroadcastSubject.onNext(Option.None)
    }

    /** Joins the broadcast's realtime channel: its events feed this view model until the next join. */
    fun onChannelJoined(broadcastId: String) {
        // The id is set before subscribing, so methods that read broadcastId already see the new
        // broadcast while its messages arrive.
        this.broadcastId.value = broadcastId
        // Clearing first keeps exactly one channel's metadata stream alive. Two joins in a row
        // leave only the second subscription.
        channelDisposables.clear()
        channelDisposables.add(metadataRepository.broadcastMetadata(broadcastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRealtimeMessage(it) }, { handleError(it) }))
        // Copied into a local val so the null check also smart-casts it for the call below.
        val battles = battlesRepository
        // Tags load only if the battles config has already turned battles on and the repository
        // exists. A failure goes to battleErrors, not errors.
        if (battlesEnabled && battles != null) {
            channelDisposables.add(battles.getTrendingTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ broadcastTags.value = it }, { battleErrors.value = it }))
        }
    }

    /**
     * Branches are tried from top to bottom, so a message that matches several types takes the
     * first matching branch. The when has no else, so message types not listed are ignored.
     */
    private fun onRealtimeMessage(message: RealtimeMessage) {
        when (message) {
            is BattleChallengeMessage -> battleChallenges.value = battleChallenges.value.orEmpty() + message
            is BattleCreatedMessage -> {
                battle.value = message.battle
                currentBattle.value = message.battle
                battleStarted.value = message.battle
                // Switching the mode after the LiveData writes means battle and currentBattle
                // already hold the new battle when mode subscribers react.
                broadcastModeSubject.onNext(BroadcastMode.Battle)
            }
            is BattleEndMessage -> endBattle(message.battleId)
            is BattlesBroadcastMessage -> {
                battlesMessage.value = message
                battleStatus.value = message
            }
            is BattleVoteMessage -> battleVotes.value = message
            is BattleRematchMessage -> {
                battleRematches.value = message
                battleRematchStatus.value = message.status
                // Only declines reach battleRematchDeclined; every rematch still updates
                // battleRematches and battleRematchStatus.
                if (message.status == BattleRematchStatus.DECLINED) {
                    battleRematchDeclined.value = message
                }
            }
            is BattleStartMessage -> battleTimer.value = message.roundEndTime
            is GuestSettingsChangedMessage -> broadcastSettings.value = message.settings
            is SnsBattleTopFansListMessage -> battleTopFans.value = message
            is PollUpdateMessage -> when (message.type) {
                MessageType.POLL_CREATED -> {
                    currentPoll.value = message.poll
                    pollStart.value = message.poll
                    activePoll.value = message.poll
                }
                MessageType.POLL_VOTED -> {
                    currentPoll.value = message.poll
                    pollVotes.value = message.poll
                }
                MessageType.POLL_ENDED -> {
                    currentPoll.value = message.poll
                    // Clearing activePoll makes hasActivePoll false, and isInteractive too unless
                    // a battle is loaded.
                    activePoll.value = null
                    pollEnd.value = message.poll
                }
                else -> {
                    currentPoll.value = message.poll
                    pollUpdates.value = message.poll
                }
            }
            is ChallengeUpdateMessage -> {
                challenge.value = message.challenge
                currentChallenge.value = message.challenge
            }
            is NextDateStartedMessage -> {
                nextDateStart.value = message
                // Starting a next date game switches the mode to NextDate. ordinal() maps it to 3.
                broadcastModeSubject.onNext(BroadcastMode.NextDate)
            }
            is NextDateEndedMessage -> {
                nextDateEnd.value = message
                // Ending the game sets the mode back to Default. If the mode is already Default,
                // distinctUntilChanged keeps it from emitting again.
                broadcastModeSubject.onNext(BroadcastMode.Default)
            }
            is NextDateQueueUpdatedMessage -> nextDateQueue.value = message
            is NextDateContestantStartMessage -> contestantStart.value = message
            is NextDateContestantEndMessage -> {
                contestantEnd.value = message
                // A contestant's turn ending without a match records the decision as false.
                nextDateDecision.value = false
            }
            is NextDateAcceptedDateMessage -> {
                nextDateMatch.value = message
                // An accepted date records the decision as true.
                nextDateDecision.value = true
            }
            is NextDateLoveMeterUpdatedMessage -> nextDateLikes.value = message
            is NextDateUpdatedMessage -> nextDateStatus.value = message
            is PromotionsLiveBonusMessage -> streamerBonus.value = message
        }
    }

    /**
     * Sets the broadcast id for every caller. The viewer LiveData and the viewer menu are filled
     * only when the current user is not the broadcaster; a null viewer is skipped.
     */
    fun onViewerJoined(viewer: SnsVideoViewer?, broadcastId: String, isBroadcaster: Boolean) {
        this.broadcastId.value = broadcastId
        if (viewer != null && !isBroadcaster) {
            viewers.value = viewer
        }
        if (!isBroadcaster) {
            // The viewer menu is read from the stored preference on each join.
            viewerMenu.value = viewerOverflowMenuItemsPreference.get()
        }
    }

    /** A broadcast is marked viewed once, the first time it is shown. */
    fun shouldMarkBroadcastViewed(): Boolean = viewedBroadcastId != broadcastId.value

    /**
     * With broadcastId "a" and nothing marked, shouldMarkBroadcastViewed is true. After
     * markBroadcastViewed("a") it is false, and it becomes true again once broadcastId changes to
     * "b".
     */
    fun markBroadcastViewed(broadcastId: String) {
        viewedBroadcastId = broadcastId
    }

    /**
     * The load is held in disposables, not in the channel group, so it is not cancelled by
     * onBroadcastSelected. Its result goes through onBroadcastLoaded and a failure goes to errors.
     */
    fun refreshBroadcast(broadcastId: String) {
        disposables.add(videoRepository.getBroadcast(broadcastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onBroadcastLoaded(it) }, { handleError(it) }))
    }

    /**
     * The load flag drops first, so isReady stays false until the new load returns.
     */
    fun reloadBroadcast(broadcastId: String) {
        isBroadcastLoaded = false
        refreshBroadcast(broadcastId)
    }

    /** How often the broadcast reports that it is still on: the app's heartbeat config. */
    fun getRefreshConfig(): Single<HeartbeatConfig> = Single.fromCallable { appSpecifics.heartbeat }

    /**
     * Returns the repository's Single without subscribing and without touching any LiveData. The
     * caller picks the schedulers and handles the result.
     */
    fun refreshBroadcastInfo(): Single<SnsVideo> = videoRepository.getBroadcast(broadcastId.value.orEmpty())

    /**
     * Marks the broadcast loaded and then fans the video out to its LiveData fields.
     * broadcasterStats is written only while the current user is broadcasting, and
     * currentBroadcast emits last.
     */
    fun onBroadcastLoaded(video: SnsVideo) {
        isBroadcastLoaded = true
        broadcast.value = video
        streamDescription.value = video.streamDescription
        streamerStats.value = video.totalDiamonds
        viewerStats.value = video.totalViewers
        if (isBroadcasting) {
            broadcasterStats.value = video
        }
        currentBroadcastSubject.onNext(video.toOption())
    }

    /**
     * The battle is cleared and the mode reset before the video is published, so observers of
     * broadcast see it with no battle loaded.
     */
    fun onRestoreBroadcastAfterBattle(video: SnsVideo) {
        battle.value = null
        currentBattle.value = null
        broadcastModeSubject.onNext(BroadcastMode.Default)
        onBroadcastLoaded(video)
    }

    /**
     * Returns without a request when the video has no userDetails. Success publishes nothing; only
     * a failure reaches errors.
     */
    fun reportBroadcast(video: SnsVideo) {
        val streamer = video.userDetails ?: return
        disposables.add(broadcastRepository.reportBroadcaster(video.objectId, streamer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { handleError(it) }))
    }

    /**
     * Setting broadcastId to its own value still makes LiveData dispatch to its observers again,
     * and that re-dispatch is what drives the reload.
     */
    fun reloadChat() {
        broadcastId.value = broadcastId.value
    }

    /**
     * Every error path that is not battle-specific ends here.
     */
    fun handleError(throwable: Throwable) {
        errors.value = throwable
    }

    /**
     * Permissions are asked for under the app definition's name.
     */
    fun onVideoPermissionsGranted() {
        disposables.add(videoRepository.getUserBroadcastPermissions(appSpecifics.appDefinition.appName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ broadcastPermissions.value = it }, { handleError(it) }))
    }

    /**
     * Only the first warning is shown. An empty list sets userWarning to null.
     */
    fun onWarningsLoaded(warnings: List<SnsUserWarning>) {
        userWarning.value = warnings.firstOrNull()
    }

    fun onUserWarningDismissed() {
        userWarningInfoUrl = null
    }

    /** Drops the broadcast's features of the given kind, as when the poll or challenge ends. */
    fun removeFeature(type: Class<out SnsBroadcastFeature>) {
        // isInstance also matches subclasses of the given type, so removing a base type drops all
        // of its subtypes too.
        broadcastFeatures.removeAll { type.isInstance(it) }
    }

    /** The streamer sees the bouncer education only while having no bouncer. */
    fun onBouncersFetched(bouncers: List<SnsBouncer>) {
        // An empty bouncer list gives true, so the education shows; any bouncer gives false.
        bouncerEducationState = OptionalBoolean.fromBoolean(bouncers.isEmpty())
    }

    fun hasActivePoll(): Boolean = activePoll.value != null

    // Mini profile

    fun getMiniProfile(userId: String, broadcasterId: String?): Single<SnsMiniProfile> =
        profileRepository.getMiniProfile(userId, broadcasterId.orEmpty())

    /**
     * When not compatible, the call publishes nothing.
     */
    fun showMiniProfileIfCompatible(userDetails: SnsUserDetails, compatible: Boolean) {
        if (compatible) {
            showMiniProfileEvents.value = LiveDataEvent(userDetails)
        }
    }

    // Guest

    fun isGuestBroadcastEnabled(): Boolean = guestEnabled.value == true

    /**
     * Reads the same flag as isGuestBroadcastEnabled. The check against true makes an unset flag,
     * before the live config arrives, count as false.
     */
    fun isGuestEnabled(): Boolean = guestEnabled.value == true

    /**
     * True while guestBroadcastUpdates holds any value.
     */
    fun hasGuestBroadcast(): Boolean = guestBroadcastUpdates.value != null

    /**
     * True while guestBroadcaster holds any value.
     */
    fun isGuestBroadcaster(): Boolean = guestBroadcaster.value != null

    /** The current user asks to go on the broadcast on screen as its guest. */
    fun requestGuestBroadcast() {
        // Does nothing when no broadcast id is set. The config load starts alongside the request
        // without waiting for it, so guestStreamingConfig may be filled only after the result
        // arrives.
        val id = broadcastId.value ?: return
        loadGuestStreamingConfig()
        // This request goes through videoRepository, so it works even when videoGuestRepository is
        // null. Failures are turned into Result.fail, so the stream never errors and the
        // subscriber only handles values.
        disposables.add(videoRepository.requestToGuestBroadcast(id, null)
            .map { Result.success(it) }
            .onErrorReturn { Result.fail(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                guestBroadcastRequestResult.value = result
                // The guest status is updated only when the result is a success.
                result.getOrNull()?.let { guestStatus.value = it.status }
            })
    }

    /** Ends the guest broadcast [guestBroadcastId]; [reason] is its end status, null for a plain end. */
    fun endGuestBroadcast(guestBroadcastId: String, reason: String?) {
        // Does nothing when no guest repository was given, which is the case with the public
        // constructor.
        val repository = videoGuestRepository ?: return
        disposables.add(repository.endGuestBroadcast(guestBroadcastId, reason)
            .map { Result.success(it) }
            .onErrorReturn { Result.fail(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                guestBroadcastEndResults.value = result
                // The guest status changes only on a successful end.
                result.getOrNull()?.let { guestStatus.value = it.status }
            })
    }

    /** The guest of [guestBroadcast] takes the place of the guest broadcast [currentGuestBroadcastId]. */
    fun replaceGuestBroadcast(currentGuestBroadcastId: String, guestBroadcast: SnsVideoGuestBroadcast) {
        // Sends the current guest broadcast's id and the replacing broadcast's objectId. The
        // outcome is published as a start result.
        val repository = videoGuestRepository ?: return
        disposables.add(repository.replaceGuestBroadcast(currentGuestBroadcastId, guestBroadcast.objectId)
            .map { Result.success(it) }
            .onErrorReturn { Result.fail(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                guestBroadcastStartResults.value = result
                result.getOrNull()?.let { guestStatus.value = it.status }
            })
    }

    /** Reloads who is on [broadcastId] as its guest. */
    fun fetchGuestState(broadcastId: String) {
        // Sets both the guest broadcaster and its status from a single response. A failure goes to
        // errors.
        val repository = videoGuestRepository ?: return
        disposables.add(repository.getGuestBroadcaster(broadcastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                guestBroadcaster.value = it
                guestStatus.value = it.status
            }, { handleError(it) }))
    }

    /** The streamer chose how large the guest shows: the broadcast's guest settings change for all. */
    fun guestDisplaySelected(display: GuestDisplay) {
        // Does nothing without a broadcast id. Success publishes nothing here, because the change
        // comes back over the channel as a GuestSettingsChangedMessage.
        val id = broadcastId.value ?: return
        disposables.add(metadataRepository.updateGuestDisplay(id, display)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { handleError(it) }))
    }

    /** The guest's stream id, once the guest's video is up. */
    fun awaitGuestStream(): Single<Int> = guestStreamIds.firstOrError()

    /**
     * Clears the starting flag before emitting, so anything woken by awaitGuestStream already sees
     * isGuestStarting as false.
     */
    fun onGuestStreamStarted(streamId: Int) {
        isGuestStarting = false
        guestStreamIds.onNext(streamId)
    }

    /**
     * Takes one live config value. firstOrError turns a stream that completes without a value into
     * an error, which goes to errors.
     */
    private fun loadGuestStreamingConfig() {
        disposables.add(configRepository.liveConfig
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ guestStreamingConfig = it.guestStreamingConfig }, { handleError(it) }))
    }

    /** Sends a gift to the guest of the broadcast: the guest gets it as from the broadcaster's viewers. */
    fun sendGuestGift(params: SendGuestGiftParams) {
        // The gift goes out through the broadcaster gift call with the guest's user id and the
        // product's price. sentGifts is set only when the server answers true.
        disposables.add(giftsRepository.sendBroadcasterGift(params.product.id, params.tmgUserId, params.broadcastId,
            params.product.purchaseValue, params.trackingInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sent -> if (sent) sentGifts.value = params.product }, { handleError(it) }))
    }

    // Kicks

    /** The streamer or a bouncer removes [userDetails] from the broadcast on screen. */
    fun kickUser(userDetails: SnsUserDetails) {
        // Needs both the broadcast id and the loaded broadcaster's id, and returns quietly without
        // either. kickEvents fires only when the server answers true.
        val id = broadcastId.value ?: return
        val broadcasterId = broadcast.value?.userDetails?.user?.objectId ?: return
        disposables.add(bouncerRepository.kickUser(userDetails.user.objectId, broadcasterId, id, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ kicked -> if (kicked) kickEvents.value = LiveDataEvent(userDetails) }, { handleError(it) }))
    }

    // Interactive state: the battle, poll or other feature running in the broadcast

    fun isInteractive(): Boolean = isBattleActive() || hasActivePoll()

    /** Reloads the features running in [broadcastId] and its battle. */
    fun fetchInteractiveState(broadcastId: String) {
        // Metadata and the battle load independently. The battle is reloaded only when battles are
        // enabled.
        disposables.add(metadataRepository.getBroadcastMetadata(broadcastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMetadataLoaded(it) }, { handleError(it) }))
        if (battlesEnabled) {
            reloadBattle(broadcastId)
        }
    }

    /**
     * Replaces the feature list as a whole, so features missing from the response are dropped.
     */
    private fun onMetadataLoaded(metadata: BroadcastMetadataResponse) {
        broadcastFeatures.clear()
        broadcastFeatures.addAll(metadata.features)
    }

    // Top fans and bouncers

    /** Loads [count] top fans of [broadcastId] from [cursor] on. */
    fun loadTopFans(broadcastId: String, cursor: String, count: Int) {
        // Each call replaces topFans with the page just loaded.
        disposables.add(videoRepository.getTopFans(broadcastId, cursor, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ topFans.value = it }, { handleError(it) }))
    }

    /** The bouncers of [user]'s broadcasts, as a result. */
    fun fetchBouncers(user: CurrentUser): Single<Result<List<SnsBouncer>>> =
        bouncerRepository.getBouncers(user.objectId, null, BOUNCERS_PAGE_SIZE)
            .map { Result.success(it.items) }
            .onErrorReturn { Result.fail(it) }

    // Joining as viewer

    fun onViewBroadcastResult(result: Result<BroadcastViewResult>) {
        // The viewer is published only when the result is a success that carries one.
        viewResults.value = result
        result.getOrNull()?.viewer?.let { viewers.value = it }
    }

    // Battles

    fun isBattleActive(): Boolean = battle.value != null

    /**
     * Same check as isBattleActive.
     */
    fun isInBattle(): Boolean = battle.value != null

    fun isBattlesEnabled(): Boolean = battlesEnabled

    /**
     * With no battle loaded and pendingBattleId null or "", this is true. Once a battle id is
     * pending or a battle is loaded, it is false.
     */
    fun canCreateBattle(): Boolean = !isBattleActive() && pendingBattleId.value.isNullOrEmpty()

    /**
     * Does nothing without a battles repository. It updates battle, currentBattle and
     * battleScores, but neither battleStarted nor the mode.
     */
    fun reloadBattle(broadcastId: String) {
        val repository = battlesRepository ?: return
        disposables.add(repository.getBattleForBroadcast(broadcastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                battle.value = it
                currentBattle.value = it
                battleScores.value = it
            }, { battleErrors.value = it }))
    }

    /**
     * Returns the repository's Single without subscribing; onBattleStateLoaded publishes the
     * loaded battle.
     */
    fun loadBattleState(broadcastId: String, battle: SnsBattle?): Single<SnsBattle> =
        battlesRepository!!.getBattleForBroadcast(broadcastId)

    /**
     * Fills every battle LiveData and then switches the mode to Battle, the same order the created
     * message uses.
     */
    fun onBattleStateLoaded(broadcastId: String, battle: SnsBattle) {
        this.battle.value = battle
        currentBattle.value = battle
        battleStarted.value = battle
        battleScores.value = battle
        broadcastModeSubject.onNext(BroadcastMode.Battle)
    }

    /**
     * The battle is read before it is cleared so battleEnded can publish it. Both the pending id
     * and the mode are reset; battleLeft is written only when an id is given.
     */
    fun endBattle(battleId: String?) {
        val ended = battle.value
        battle.value = null
        currentBattle.value = null
        pendingBattleId.value = null
        battleEnded.value = ended
        if (battleId != null) {
            battleLeft.value = battleId
        }
        broadcastModeSubject.onNext(BroadcastMode.Default)
    }

    /**
     * Drops the accepted challenge from the list and clears the pending challenge id, then
     * announces the accepted id.
     */
    fun onChallengeAccepted(challengeId: String) {
        battleChallenges.value = battleChallenges.value.orEmpty().filter { it.challengeId != challengeId }
        pendingChallengeId.value = null
        battleChallengeAccepted.value = challengeId
    }

    /** Skips the battle [battleId]: the battle ends for this broadcast. */
    fun skipBattle(battleId: String) {
        // The skip response goes to battleSkips; the battle state itself is not cleared here.
        val repository = battlesRepository ?: return
        disposables.add(repository.skipBattle(battleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ battleSkips.value = it }, { battleErrors.value = it }))
    }

    /**
     * Drops the failed challenge from the list, like an accept would, but reports the error
     * instead of an acceptance.
     */
    fun onChallengeAcceptFailed(challengeId: String, throwable: Throwable) {
        battleChallenges.value = battleChallenges.value.orEmpty().filter { it.challengeId != challengeId }
        battleErrors.value = throwable
    }

    /**
     * Sends one cancel request per id on the io scheduler without switching back to the main
     * thread, so errors are posted. The list is filtered at once, without waiting for the
     * requests.
     */
    fun rejectChallenges(challengeIds: List<String>) {
        val repository = battlesRepository ?: return
        challengeIds.forEach { id ->
            disposables.add(repository.cancelBattleChallenge(id)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { battleErrors.postValue(it) }))
        }
        battleChallenges.value = battleChallenges.value.orEmpty().filter { it.challengeId !in challengeIds }
    }

    /**
     * The pending id is cleared before the request, so canCreateBattle can turn true even if the
     * cancel fails.
     */
    fun cancelBattleMatching() {
        val repository = battlesRepository ?: return
        pendingBattleId.value = null
        disposables.add(repository.cancelMatchMakingRequest()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { battleErrors.postValue(it) }))
    }

    /**
     * Both this method and cancelBattleSearch only call cancelBattleMatching.
     */
    fun cancelBattleWaiting() {
        cancelBattleMatching()
    }

    fun cancelBattleSearch() {
        cancelBattleMatching()
    }

    // Streamer menus

    fun getBottomMenuOrder(): List<String> = streamerBottomMenu

    /**
     * All four getters return the same streamerBottomMenu list.
     */
    fun getStreamerButtonOrder(): List<String> = streamerBottomMenu

    fun getStreamerBottomMenu(): List<String> = streamerBottomMenu

    fun getLastKnownStreamerButtonsOrder(): List<String> = streamerBottomMenu

    /**
     * Emits false on overflowMenuClicks.
     */
    fun onVipBtnClicked() {
        overflowMenuClicks.onNext(false)
    }

    /**
     * Needs the HD preference and the loaded streamer's tmg user id, and returns quietly without
     * either. The choice is stored per streamer.
     */
    fun toggleHdStreamQuality(enabled: Boolean) {
        val preference = subscriberHdStreamPreference ?: return
        val streamerId = broadcast.value?.userDetails?.tmgUserId ?: return
        disposables.add(preference.set(streamerId, enabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { handleError(it) }))
    }

    /**
     * Publishes the animation for the screens that play it.
     */
    fun playBingoAnimation(animation: AnimationMedia) {
        bingoAnimations.value = animation
    }

    /**
     * Clears all three disposable groups, stopping every subscription this view model started.
     */
    override fun onCleared() {
        joinDisposables.clear()
        channelDisposables.clear()
        disposables.clear()
    }

    companion object {

        /**
         * Tag for the debug log in logGuestRequest.
         */
        private const val TAG = "BroadcastViewModel"

        /**
         * fetchBouncers asks for a single page of this size with no cursor.
         */
        private const val BOUNCERS_PAGE_SIZE = 50

        /**
         * Wraps a broadcast id and a viewer in a successful view result, the shape
         * onViewBroadcastResult expects.
         */
        @JvmStatic
        fun toViewResult(broadcastId: String, viewer: SnsVideoViewer): Result<BroadcastViewResult> =
            Result.success(BroadcastViewResult(broadcastId, viewer))

        /**
         * Wraps a failure in a view result.
         */
        @JvmStatic
        fun toErrorResult(throwable: Throwable): Result<BroadcastViewResult> = Result.fail(throwable)

        /**
         * The cross-network config decides whether the host app may show a profile from the given
         * network.
         */
        @JvmStatic
        fun isCompatibleNetwork(networkName: String, config: CrossNetworkCompatibilityConfig): Boolean =
            config.shouldHostAppDisplayProfile(networkName)

        /** Whether the streamer's rewarded video paying [rewardAmount] may be offered now. */
        @JvmStatic
        fun isRewardVideoAvailable(rewardAmount: Int, status: RewardStatus, config: IncentivizedVideoConfig): Boolean =
            status.allowsRewardedVideo(rewardAmount, config)

        /**
         * Writes the guest id to the debug log.
         */
        @JvmStatic
        fun logGuestRequest(guestId: Int) {
            Log.d(TAG, "Requesting guest broadcast for $guestId")
        }
    }
}
