/*
 * Turns a live broadcast's participant, message and gift event streams into LiveData for the chat
 * screen. The constructor subscribes to live, levels and battles config to fill flags, limits and
 * the viewer-level filter, and builds shared streams for levels, top fans, gifts-enabled state and
 * participant clicks. Pushing a video into streamSubject feeds the top-fans and click streams.
 * subscribeToChat(videoId) opens the event streams, drops types missing from the filter sets,
 * fetches each sender into chatParticipants and attaches a top-fan rank and level before posting.
 * Config callbacks on io threads write the flags and filter sets that the chat streams read.
 */
package io.wondrous.sns.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meetme.util.concurrent.ConcurrentHashSet;
import com.meetme.util.time.SnsClock;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.wondrous.sns.JoinChatMessage;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.ChatMessageOptions;
import io.wondrous.sns.data.model.Event;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsGiftAward;
import io.wondrous.sns.data.model.SnsGiftMessage;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.StreamerType;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.gifts.GiftSource;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelCatalog;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.VideoGiftProductResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ChatViewModel extends ViewModel {
    /**
     * Latest live config, null until the first emission; written on the main thread by the
     * constructor's subscription.
     */
    public LiveConfig liveConfig;

    /**
     * Each banned participant seen on the participant event stream, posted on the main thread.
     */
    public MutableLiveData<SnsChatParticipant> bannedParticipants = new MutableLiveData<>();
    /**
     * A non-banned participant, posted when first seen in this chat or when its event is a CREATE.
     */
    public MutableLiveData<SnsChatParticipant> joinedParticipants = new MutableLiveData<>();

    /**
     * Each chat message that passed the type filter, paired with its top-fan rank, level, source
     * group and streamer type.
     */
    public MutableLiveData<Pair<SnsChatMessage, ChatMessageOptions>> chatMessages = new MutableLiveData<>();
    /**
     * Only gift messages whose video gift product lookup succeeded reach this.
     */
    public MutableLiveData<VideoGiftProductResult> giftResults = new MutableLiveData<>();
    public MutableLiveData<SnsChat> chatLiveData = new MutableLiveData<>();
    public MutableLiveData<JoinChatMessage> joinMessages = new MutableLiveData<>();
    /**
     * Click events from the UI; participantToShow pairs each with the current video id and user.
     */
    public PublishSubject<ParticipantClickEvent> participantClicks = PublishSubject.create();
    /**
     * Holds the config subscriptions plus the participant list and chat loads started by
     * subscribeToChat; these do not count toward that method's already-subscribed check.
     */
    public CompositeDisposable configDisposables = new CompositeDisposable();

    /**
     * Holds only the three chat event streams; a non-empty set means subscribeToChat has already
     * run.
     */
    public CompositeDisposable chatDisposables = new CompositeDisposable();

    /**
     * Participants seen in the current chat
     */
    public final Set<SnsChatParticipant> chatParticipants = new ConcurrentHashSet<>();
    /**
     * Activated chat message types
     */
    public final Set<String> viewerMessageTypes = new ConcurrentHashSet<>();
    /**
     * Activated gifting message types
     */
    public final Set<String> giftMessageTypes = new ConcurrentHashSet<>();

    public boolean battleChatEnabled = false;
    /**
     * chatHighlightsEnabled, from battles config, turns on the battler side detection in
     * buildChatMessageOptions.
     */
    public boolean chatHighlightsEnabled = false;
    /**
     * Mirrors the last setBattlesVoteActive call; resetMessageFilters sets it to false.
     */
    public boolean battlesVoteActive = false;
    public boolean inBattle = false;
    /**
     * When non-null and chat highlights are on, the list must hold at least one entry, since the
     * first entry's broadcast id marks BATTLER_1.
     */
    @Nullable
    public List<BattleStreamer> battleStreamers;
    public ChatRepository chatRepository;
    public ProfileRepository profileRepository;
    public GiftsRepository giftsRepository;
    public ConfigRepository configRepository;
    public SnsLeaderboardsRepository leaderboardsRepository;
    public LevelRepository levelRepository;
    public SnsFeatures features;
    /**
     * Created in the videoObservable initializer below; each distinct video pushed here restarts
     * the top-fans lookup.
     */
    public BehaviorSubject<SnsVideo> streamSubject;
    public SnsClock clock;
    public Observable<ParticipantToShow> participantToShow;
    /**
     * Static gift limits, with timeframes in seconds, copied from live and battles config.
     */
    public int liveStaticGiftsAllowed;
    public int liveStaticGiftsTimeframe;
    public int battlesStaticGiftsAllowed;
    public int battlesStaticGiftsTimeframe;
    /**
     * Emits true only while gifts are enabled in economy config and the latest battles vote state
     * is true.
     */
    public final Observable<Boolean> giftsEnabled;
    /**
     * Field initializers run in declaration order, so this line creates streamSubject before
     * topFanLeaderboards below derives from videoObservable; moving either declaration would leave
     * a null source. distinctUntilChanged drops a repeated equal video.
     */
    public Observable<SnsVideo> videoObservable = (streamSubject = BehaviorSubject.create()).observeOn(Schedulers.io())
        .distinctUntilChanged();
    /**
     * Battles vote states; as a PublishSubject, a state pushed before giftsEnabled is subscribed
     * is not seen.
     */
    public Subject<Boolean> battlesVoteSubject = PublishSubject.create();
    /**
     * Top fans of the current video's streamer, restarted by switchMap on each new video.
     * startWith gives an empty list at once, so withLatestFrom in subscribeToChat has a value.
     * replay(1).autoConnect shares one upstream, connected by the first subscriber, and hands
     * later subscribers the last list.
     */
    public final Observable<List<SnsTopFansLeaderboardViewer>> topFanLeaderboards = videoObservable
        .switchMap(this::fetchTopFans)
        .startWith(Collections.<SnsTopFansLeaderboardViewer>emptyList())
        .replay(1)
        .autoConnect();
    public final SnsAppSpecifics specifics;
    /**
     * Written by both levels config subscriptions; findLevel returns null while it is false.
     */
    public boolean levelsEnabledForViewer;
    public boolean showViewerChatBadge, showGiftLevelBadge;
    public final Observable<List<Level>> levels;
    /**
     * notifyNewComments and giftValuePillEnabled come from live config, giftPillGradientCategory
     * from levels config.
     */
    public boolean notifyNewComments;
    public List<String> giftPillGradientCategory;
    public boolean giftValuePillEnabled;
    @Nullable
    public ChatMessage lastChatMessage;
    /**
     * Cleared at the start of each subscribeToChat.
     */
    public final Map<String, LinkedList<Long>> giftTimestamps = new HashMap<>();
    /**
     * Gates the same-broadcast flag of participantToShow; false makes that flag false for every
     * click.
     */
    public boolean isSameBroadcast = false;

    @Inject
    public ChatViewModel(
        SnsAppSpecifics specifics,
        ChatRepository chatRepository,
        ProfileRepository profileRepository,
        GiftsRepository giftsRepository,
        ConfigRepository configRepository,
        SnsLeaderboardsRepository leaderboardsRepository,
        LevelRepository levelRepository,
        SnsFeatures features,
        SnsClock clock) {
        super();
        this.specifics = specifics;
        this.chatRepository = chatRepository;
        this.profileRepository = profileRepository;
        this.giftsRepository = giftsRepository;
        this.configRepository = configRepository;
        this.leaderboardsRepository = leaderboardsRepository;
        this.levelRepository = levelRepository;
        this.features = features;
        this.clock = clock;

        // Provide default filters
        resetMessageFilters();

        // Only this config callback is moved to the main thread; the levels and battles callbacks
        // below write their fields from io threads.
        configDisposables.add(this.configRepository.getLiveConfig()
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe((config) -> {
                               this.liveConfig = config;
                               liveStaticGiftsAllowed = liveConfig.getStaticGiftsAllowedInChat();
                               liveStaticGiftsTimeframe = liveConfig.getStaticGiftsInChatTimeframeInSeconds();
                               notifyNewComments = liveConfig.isChatNotifyNewCommentsEnabled();
                               giftValuePillEnabled = liveConfig.isGiftValuePillEnabled();
                           }));

        // resetMessageFilters ran while levelsEnabledForViewer was still false, so viewer-level is
        // added or removed here as levels config arrives. With no observeOn, this runs on an io
        // thread while the chat streams read the set.
        configDisposables.add(this.configRepository.getLevelsConfig()
                           .subscribeOn(Schedulers.io())
                           .subscribe((config) -> {
                               levelsEnabledForViewer = config.getEnabledForViewer();
                               if (levelsEnabledForViewer) {
                                   viewerMessageTypes.add("viewer-level");
                               } else {
                                   viewerMessageTypes.remove("viewer-level");
                               }
                           }));

        // Copies the battles flags and static gift limits from each battles config emission.
        configDisposables.add(this.configRepository.getBattlesConfig()
                           .subscribeOn(Schedulers.io())
                           .subscribe((config) -> {
                               battleChatEnabled = config.getCanShowBattlesEndChatMessage();
                               battlesStaticGiftsAllowed = config.getStaticGiftsAllowedInChat();
                               battlesStaticGiftsTimeframe = config.getStaticGiftsInChatTimeframeInSeconds();
                               chatHighlightsEnabled = config.getChatHighlightsEnabled();
                           }));

        // flatMap subscribes to battlesVoteSubject once per economy config emission and never
        // cancels earlier ones, so after two emissions each vote state yields two values. Example:
        // gifts enabled and a vote state of true give true; either one false gives false.
        this.giftsEnabled = this.configRepository.getEconomyConfig()
                                .map(EconomyConfig::isGiftsEnabled)
                                .flatMap(this::battlesVoteSource)
                                .subscribeOn(Schedulers.io());

        // With the LEVELS feature off, this is a single empty list. Otherwise each levels config
        // updates the badge flags and switches to the viewer level catalog, or to an empty list
        // when levels are off for viewers. replay(1).autoConnect shares one upstream and replays
        // the last list to both chat streams.
        this.levels = (!features.isActive(SnsFeature.LEVELS)
           ? Observable.just(Collections.<Level>emptyList())
           : configRepository.getLevelsConfig()
               .switchMap(config -> {
                   levelsEnabledForViewer = config.getEnabledForViewer();
                   showViewerChatBadge = config.getShouldShowViewerChatBadge();
                   showGiftLevelBadge = config.getShouldShowGiftLevelBadge();
                   giftPillGradientCategory = config.getGiftPillGradientCategory();
                   if (levelsEnabledForViewer) {
                       // A failed catalog fetch gives an empty list too, so it never ends levels
                       // and with it the message flows.
                       return levelRepository.getCatalog()
                           .map(LevelCatalog::getViewer)
                           .onErrorReturnItem(Collections.<Level>emptyList());
                   } else {
                       return Observable.just(Collections.<Level>emptyList());
                   }
               })
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
       )
           .subscribeOn(Schedulers.io())
           .replay(1)
           .autoConnect();

        // Current user as an Observable, used only as the latest value for click handling.
        Observable<SnsUser> currentUser = profileRepository.getCurrentUser().toObservable().cast(SnsUser.class);
        Observable<String> videoIds = videoObservable.map(SnsVideo::getObjectId);

        // Cold until subscribed. Each click is paired with the latest video id and current user,
        // and withLatestFrom drops clicks that come before both have emitted. Clicks on the
        // viewer's own participant are filtered out by comparing object ids.
        this.participantToShow = participantClicks
            .withLatestFrom(videoIds, currentUser,
                (event, broadcastId, user) -> new ParticipantObj(event, broadcastId, user))
            .subscribeOn(Schedulers.io())
            .filter(obj -> !obj.getUser().getObjectId().equals(obj.getEvent().getParticipant().getObjectId()))
            .map(this::toParticipantToShow);
    }

    // Retry predicate for the chat event streams
    public final boolean hasTaggedSpecifics(Throwable throwable) {
        // A non-null specifics that is an SnsAppSpecificsTagged makes this return true for any
        // error, so retry(Long.MAX_VALUE, ...) resubscribes a failed event stream with no
        // practical limit.
        if ((SnsAppSpecificsTagged) specifics == null) {
            throw null;
        }
        return true;
    }

    /**
     * Restores the viewer types to the five base types, plus viewer-level when levels are enabled,
     * and puts gift-option and gift back in the gift types with battles-vote removed.
     * giftMessageTypes is not cleared, so any other gift type added elsewhere stays.
     */
    public void resetMessageFilters() {
        viewerMessageTypes.clear();
        viewerMessageTypes.addAll(Arrays.asList(
                "message",
                "follow",
                "bouncer",
                "shoutout",
                "viewer"
        ));

        if (levelsEnabledForViewer) {
            viewerMessageTypes.add("viewer-level");
        }

        giftMessageTypes.add("gift-option");
        setBattlesVoteActive(false);
    }

    /**
     * Keeps exactly one of gift and battles-vote in giftMessageTypes. While a vote is active,
     * plain gift messages are filtered out and vote messages pass, and the reverse holds
     * otherwise.
     */
    public void setBattlesVoteActive(boolean active) {
        battlesVoteActive = active;
        if (battlesVoteActive) {
            giftMessageTypes.remove("gift");
            giftMessageTypes.add("battles-vote");
        } else {
            giftMessageTypes.add("gift");
            giftMessageTypes.remove("battles-vote");
        }
    }

    public void setInBattle(boolean inBattle) {
        this.inBattle = inBattle;
    }

    /**
     * Meant to run once per view model: a second call while chatDisposables holds the event
     * streams ends in an exception instead of subscribing twice.
     */
    public void subscribeToChat(@NonNull String videoId) throws IllegalStateException {
        if (chatDisposables.size() > 0) {
            if ((SnsAppSpecificsTagged) specifics != null) {
                throw new IllegalStateException("Attempting to subscribe to chat, but already subscribed");
            }
            throw null;
        }
        // Starts each chat with no known participants and no gift timestamps.
        chatParticipants.clear();
        giftTimestamps.clear();
        // Chat Participants Disposables
        CompositeDisposable participantFlow = this.chatDisposables;
        // Each event stream below is resubscribed on error through hasTaggedSpecifics.
        Flowable<Event<SnsChatParticipant>> participantEvents = chatRepository.participantEvents(videoId)
                .retry(Long.MAX_VALUE, this::hasTaggedSpecifics);
        participantFlow.add(
                participantEvents.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        // Events without a value carry no participant and are skipped.
                        if (event.value == null) {
                            return;
                        }
                        SnsChatParticipant participant = event.value;
                        // add is false for a participant already in the set, so a later event for
                        // a known, unbanned participant is posted only when its status is CREATE;
                        // banned participants are posted on every event.
                        boolean added = chatParticipants.add(participant);
                        if (participant.isBanned()) {
                            bannedParticipants.setValue(participant);
                        } else {
                            if (added || Event.Status.CREATE == event.status){
                                joinedParticipants.setValue(participant);
                            }
                        }
                    })
        );

        /*
            Chat Message Disposables
         */

        CompositeDisposable messageFlow = this.chatDisposables;
        Flowable<Event<SnsChatMessage>> messageEvents = chatRepository.messageEvents(videoId)
                .retry(Long.MAX_VALUE, this::hasTaggedSpecifics);
        // Only CREATE events with a value and an allowed type go on. flatMap fetches each sender's
        // participant; if that fetch fails the message is dropped, and on success
        // trackMessageParticipant records the participant and passes the message on. flatMap may
        // emit messages out of arrival order when fetches finish in a different order.
        Flowable<SnsChatMessage> messageFlowable = messageEvents
            .filter(event -> event.value != null && event.status == Event.Status.CREATE)
            .map(event -> event.value)
            .filter(this::isChatMessageAllowed)
            .flatMap(
                message -> message.getParticipant().fetchIfNeeded().toFlowable().onErrorResumeNext(Flowable.empty()),
                this::trackMessageParticipant
            );
        // ObservableFromPublisher turns the Flowable into an Observable so it can join the
        // Observable top-fans and levels streams. withLatestFrom drops any message that arrives
        // before both have emitted. The error consumer is empty, so an error ends this stream
        // without reaching the UI.
        messageFlow.add(
            new ObservableFromPublisher<>(messageFlowable)
                .withLatestFrom(topFanLeaderboards, levels, this::buildChatMessageOptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatMessages::setValue, throwable -> { })
        );

        CompositeDisposable giftFlow = this.chatDisposables;
        Flowable<Event<SnsGiftMessage>> giftMessageEvents = chatRepository.giftEvents(videoId)
                .retry(Long.MAX_VALUE, this::hasTaggedSpecifics);
        // Same filtering and sender fetch as for messages, checked against giftMessageTypes, with
        // trackGiftParticipant recording the sender.
        Flowable<SnsGiftMessage> giftFlowable = giftMessageEvents
            .filter(event -> event.value != null && event.status == Event.Status.CREATE)
            .map(event -> event.value)
            .filter(this::isGiftMessageAllowed)
            .flatMap(
                message -> message.getParticipant().fetchIfNeeded().toFlowable().onErrorResumeNext(Flowable.empty()),
                this::trackGiftParticipant
            );
        // After options are attached, each gift looks up its video gift product by source and
        // text. A failed lookup becomes Result.fail instead of an error, so one failure does not
        // end the stream; the filter then drops it, so giftResults gets only successes. flatMap's
        // result selector joins the pair and the result through toGiftProductResult.
        giftFlow.add(
            new ObservableFromPublisher<>(giftFlowable)
                .withLatestFrom(topFanLeaderboards, levels, this::buildGiftMessageOptions)
                .flatMap(pair -> giftsRepository.getVideoGiftProduct(giftSource(pair.first), pair.first.getText())
                               .toObservable()
                               .map(Result::success)
                               .onErrorResumeNext((Throwable error) -> Observable.just(Result.fail(error)))
                    , ChatViewModel::toGiftProductResult)
                .filter(VideoGiftProductResult::isSuccessful)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> giftResults.setValue(result))
        );

        // Load the existing participants; only the side effect of filling the participant set matters
        configDisposables.add(
            chatRepository.getParticipants(videoId, "0", 1000)
                .map(result -> result.items)
                .onErrorReturnItem(Collections.emptyList()) // An empty list is used if the request fails
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatParticipants::addAll)
        );

        // The chat itself, whose name the screen matches each message's against
        configDisposables.add(
            chatRepository.getChatByName(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatLiveData::setValue, throwable -> { })
        );
    }

    public static VideoGiftProductResult toGiftProductResult(Pair<SnsGiftMessage, ChatMessageOptions> pair,
                                                 Result<VideoGiftProduct> result) throws Exception {
        // Carries the data on success and the error otherwise, never both.
        return result.isSuccess()
            ? new VideoGiftProductResult(pair, result.data, null)
            : new VideoGiftProductResult(pair, null, result.error);
    }

    public final boolean isGiftMessageAllowed(SnsGiftMessage message) {
        // Reads the set as each event passes, so filter changes apply only to later events.
        return giftMessageTypes.contains(message.getType());
    }

    public final boolean isChatMessageAllowed(SnsChatMessage message) {
        return viewerMessageTypes.contains(message.getType());
    }

    @Nullable
    public SnsChatParticipant findParticipant(@NonNull String participantOrUserId) {
        for (SnsChatParticipant participant : chatParticipants) {
            if (TextUtils.equals(participant.getUserId(), participantOrUserId)
                  || TextUtils.equals(participant.getObjectId(), participantOrUserId)) {
                return participant;
            }
        }

        return null;
    }

    @Nullable
    public final Level findLevel(String levelId, List<Level> levels) {
        Level level = null;

        if (levelsEnabledForViewer) {
            for (Level lv : levels) {
                if (lv.getId().equals(levelId)) {
                    level = lv;
                    break;
                }
            }
        }

        return level;
    }

    /**
     * @param message gift message
     * @return gift source value from the gift message, '{@link GiftSource#VIDEO}' otherwise
     */
    public final GiftSource giftSource(SnsGiftMessage message) {
        SnsGiftAward giftAward = message.getGiftAward();
        return giftAward != null ? giftAward.getSource() : GiftSource.VIDEO;
    }

    /**
     * The streamer's tmg user id feeds the previous-week leaderboard request when the feature is
     * on and leaderboard config enables it; otherwise the result is an empty list. Any error
     * becomes an empty list, and since onErrorReturnItem completes after that item, later
     * leaderboard config changes are not seen for this video.
     */
    public ObservableSource<List<SnsTopFansLeaderboardViewer>> fetchTopFans(SnsVideo video) throws Exception {
        SnsUserDetails userDetails = video.getUserDetails();
        if (!features.isActive(SnsFeature.LAST_WEEKS_TOP_FANS)) {
            return Observable.just(Collections.<SnsTopFansLeaderboardViewer> emptyList());
        }
        String tmgUserId = userDetails.getTmgUserId();
        return configRepository.getLeaderboardConfig()
                .switchMap(config -> config.getPreviousWeekTopEnabled()
                        ? leaderboardsRepository.getAllTimeLeaderboard(
                                tmgUserId,
                                "DMD",
                                "PREVIOUS_WEEK",
                                null,
                                3,
                                new SnsLeaderboardsRepository.FieldsBuilder("id")
                                .with("firstName")
                                .with("lastName")
                                .with("images")
                                .build()
                        ).map(result -> result.getItems()).toObservable()
                        : Observable.just(Collections.<SnsTopFansLeaderboardViewer>emptyList()))
                .onErrorReturnItem(Collections.emptyList());
    }

    public boolean isCurrentUser(@Nullable String id) {
        // Read synchronously from the profile repository; a null id matches only when the current
        // user's id is null too.
        String currentUserId = profileRepository.getCurrentUserSync().getObjectId();
        return TextUtils.equals(id, currentUserId);
    }

    /**
     * Builds a new ParticipantToShow from a clicked participant and its context
     *
     * @param objects a larger object containing both the clicked event and the context for it
     */
    public ParticipantToShow toParticipantToShow(ParticipantObj objects) throws Exception {
        ParticipantClickEvent event = objects.getEvent();
        String broadcastId = objects.getBroadcastId();
        String sourceGroupName = event.getSourceGroupName();
        // Example: with isSameBroadcast true, a click whose source group equals the current
        // broadcast id, or has none, gives true; a click from another broadcast's group, or
        // isSameBroadcast false, gives false.
        return new ParticipantToShow(
            event.getParticipant(),
            isSameBroadcast && (sourceGroupName == null || broadcastId.equals(sourceGroupName))
        );
    }

    // Combines the config value with each battles vote state
    public ObservableSource<Boolean> battlesVoteSource(Boolean isVotingEnabled) throws Exception {
        // Each vote state is ANDed with the config flag on an io thread; for example a true vote
        // with voting disabled gives false.
        return battlesVoteSubject
            .observeOn(Schedulers.io())
            .map((isBattleActive) -> isBattleActive && isVotingEnabled);
    }

    @Override
    public void onCleared() {
        // Disposes every chat and config subscription; a disposed CompositeDisposable at once
        // disposes anything added later, so the view model can't resume its streams afterwards.
        super.onCleared();

        chatDisposables.dispose();
        configDisposables.dispose();
    }

    /*
        RxJava Operations
     */

    public SnsChatMessage trackMessageParticipant(SnsChatMessage message, SnsChatParticipant profile) throws Exception {
        chatParticipants.add(profile);
        return message;
    }

    public Pair<SnsChatMessage, ChatMessageOptions> buildChatMessageOptions(
        SnsChatMessage message,
        List<SnsTopFansLeaderboardViewer> topFans,
        List<Level> levels
    ) throws Exception {
        StreamerType senderStreamerType = StreamerType.SINGLE;
        String sourceGroupName = message.getSourceGroupName();
        // In battles, tell which side the sender's broadcast belongs to
        if (chatHighlightsEnabled && (battleStreamers != null && sourceGroupName != null)) {
            // Example: a sourceGroupName equal to the first streamer's broadcast id gives
            // BATTLER_1; any other group name, even one that matches no streamer, gives BATTLER_2.
            senderStreamerType = battleStreamers.get(0).getBroadcastId().equals(sourceGroupName)
                ? StreamerType.BATTLER_1
                : StreamerType.BATTLER_2;
        }
        // The rank comes from the sender's network user id among the top fans and the level from
        // the participant's viewer level id; the rank may be NONE and the level null.
        ChatMessageOptions options = new ChatMessageOptions(
            botwRankFor(message.getSenderNetworkUserId(), topFans),
            findLevel(message.getParticipant().viewerLevelId(), levels),
            message.getSourceGroupName(),
            senderStreamerType
        );
        return new Pair<>(message, options);
    }

    public SnsGiftMessage trackGiftParticipant(SnsGiftMessage message, SnsChatParticipant profile) throws Exception {
        chatParticipants.add(profile);
        return message;
    }

    /**
     * Gift options carry no source group and always use StreamerType.SINGLE, whatever the battle
     * state.
     */
    public Pair<SnsGiftMessage, ChatMessageOptions> buildGiftMessageOptions(
        SnsGiftMessage message,
        List<SnsTopFansLeaderboardViewer> topFans,
        List<Level> levels
    ) throws Exception {
        ChatMessageOptions options = new ChatMessageOptions(
            botwRankFor(message.getSenderNetworkUserId(), topFans),
            findLevel(message.getParticipant().viewerLevelId(), levels),
                null,
                StreamerType.SINGLE
        );
        return new Pair<>(message, options);
    }

    /**
     * Only the first three top fans are checked: index 0 gives GOLD, 1 gives SILVER, 2 gives
     * BRONZE. Example: a user fourth in a list of five, or any user with an empty list, gets NONE.
     */
    public static BotwRank botwRankFor(String userId, List<SnsTopFansLeaderboardViewer> topFans) {
        int count = Math.min(topFans.size(), 3);
        for (int i = 0; i < count; i++) {
            SnsUserDetails userDetails = topFans.get(i).getUserDetails();
            if (userDetails.getNetworkUserId().equals(userId)) {
                switch (i) {
                    case 0:
                        return BotwRank.GOLD;
                    case 1:
                        return BotwRank.SILVER;
                    default:
                        return BotwRank.BRONZE;
                }
            }
        }

        return BotwRank.NONE;
    }
}
