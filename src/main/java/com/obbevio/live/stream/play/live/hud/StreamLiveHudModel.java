/*
 * Supplies the data behind the live HUD for one stream. It subscribes to the room's XMPP events
 * with the current user's own events dropped, shares that feed, and builds a StreamLiveChatModel
 * on it; chat, gifts, balance and priority-message calls are passed to that model. Stream info is
 * the cached stream followed by repeated polling, and applause taps are batched per update period
 * into single applaud requests. Interstitial-ad and gift-onboarding state is kept in preferences.
 * Most of the returned observables go through rxScheduler.composeSchedulers.
 */
package com.obbevio.live.stream.play.live.hud;

import com.obbevio.R;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.live.StreamLiveChatModel;
import com.obbevio.live.stream.common.IgnoreMyEventsFilter;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.preferences.user.UserGiftOnboardingTimestampPref;
import com.obbevio.preferences.user.UserInterstitialAdEnablePref;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorBufferWithTime;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class StreamLiveHudModel implements StreamLiveHudMvp.Model {

    /**
     * Exposed by applause(); no method of this class emits on it.
     */
    public final PublishSubject<Integer> applauseSubject;

    /**
     * Each sendApplause emits 1, and subscribeApplauseSender counts these emissions per time
     * window.
     */
    public final PublishSubject<Integer> applauseSendSubject;

    public final StreamsRepo streamsRepo;

    public final FriendsRepo friendsRepo;

    public final RxScheduler rxScheduler;

    public final StreamExperiments experiments;

    public final UserGiftOnboardingTimestampPref giftOnboardingTimestampPref;

    public final UserInterstitialAdEnablePref interstitialAdEnablePref;

    public final StreamLiveChatModel chatModel;

    public final Observable<XmppEvent> xmppEventsObservable;

    public final StreamPlayModel streamPlayModel;

    /**
     * turnOnInterstitialAds resets it to 0, and each getTurnOffInterstitialDelayTime call makes it
     * larger.
     */
    public int interstitialDelayTime;

    public StreamLiveHudModel(
            StreamPlayModel streamPlayModel,
            UserInterstitialAdEnablePref interstitialAdEnablePref,
            UserGiftOnboardingTimestampPref giftOnboardingTimestampPref,
            StreamsRepo streamsRepo,
            FriendsRepo friendsRepo,
            UsersRepo usersRepo,
            StreamExperiments experiments,
            RxScheduler rxScheduler,
            StreamPriorityMessagesModel priorityMessagesModel){
        applauseSubject = PublishSubject.create();
        applauseSendSubject = PublishSubject.create();

        this.streamPlayModel = streamPlayModel;
        this.streamsRepo = streamsRepo;
        this.friendsRepo = friendsRepo;
        this.rxScheduler = rxScheduler;
        this.experiments = experiments;
        this.interstitialAdEnablePref = interstitialAdEnablePref;
        this.giftOnboardingTimestampPref = giftOnboardingTimestampPref;

        // share() lets the chat model and xmppEvents() use one upstream room subscription while
        // any subscriber remains.
        xmppEventsObservable = streamsRepo
            .room(streamPlayModel.roomId, streamPlayModel.stream.id())
                .filter(new IgnoreMyEventsFilter(streamPlayModel.currentUser.userId()))
                .share();

        // The chat model gets a publish model built from the same stream, user, config, room and
        // welcome event, plus the shared event feed.
        chatModel = new StreamLiveChatModel(
                new StreamPublishModel(streamPlayModel.stream, streamPlayModel.currentUser, streamPlayModel.config, streamPlayModel.roomId, streamPlayModel.welcomeEvent),
                this.streamsRepo,
                usersRepo,
                xmppEventsObservable,
                this.rxScheduler,
                priorityMessagesModel,
                this.experiments);

    }

    /**
     * Emits the cached stream first, then polls streamsRepo.info. repeatWhen resubscribes 3
     * seconds after each request completes, failed results are dropped, and polling continues
     * until the subscriber unsubscribes.
     */
    @Override public Observable<Stream> stream() {
        return Observable
            .concat(
                    ScalarSynchronousObservable.create(streamPlayModel.stream),
                    streamsRepo
                        .info(streamPlayModel.stream.id())
                        .repeatWhen( obs -> obs.concatMap( ( n) -> Observable.timer(3, TimeUnit.SECONDS)))
                        .filter( result -> result.isSuccess() )
                        .map( result -> result.data ) )
            .compose(rxScheduler.composeSchedulers());
    }


    @Override public int getUpdatePeriodMillis() {
        return streamPlayModel.getUpdatePeriodMillis();
    }

    @Override public StreamPlayModel playModel() {
        return streamPlayModel;
    }

    @Override public Observable<Void> sendMessage(String text) {
        return chatModel.sendMessage(text);
    }

    @Override public Observable<List<StreamChatItem>> messageHistory() {
        return chatModel.messageHistory();
    }

    @Override public void sendApplause() {
        applauseSendSubject.onNext(1);
    }

    @Override public int getUserSentGiftsCount(String fromUserId) {
        return chatModel.getUserSentGiftsCount(fromUserId);
    }

    @Override public long getUserSentStarsCount(String fromUserId) {
        return chatModel.getUserSentStarsCount(fromUserId);
    }

    @Override public boolean isBroadcaster(String fromUserId) {
        // True only when fromUserId equals the stream owner's userId.
        return playModel().stream.userId().equals(fromUserId);
    }

    /**
     * Collects taps in back-to-back windows that are each one update period long and drops empty
     * windows. Each remaining window becomes a single applaud call carrying the tap count. For
     * example, with a 1000 ms period, 5 taps within one window send applaud(id, 5). The size limit
     * is Integer.MAX_VALUE, so a window is only ever closed by time.
     */
    @Override public Observable<Stream> subscribeApplauseSender() {
        Observable<Integer> observable = applauseSendSubject.asObservable();
        long period = streamPlayModel.getUpdatePeriodMillis();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        OperatorBufferWithTime<Integer> bufferOperator =
                new OperatorBufferWithTime<>(period, period, unit, Integer.MAX_VALUE, scheduler);

        return observable
                .lift(bufferOperator)
                .filter((list) -> list.size() > 0)
                .flatMap((list) ->
                        streamsRepo.applaud(streamPlayModel.stream.id(), list.size())
                                .map((result) ->
                                        result.data))
                .compose(rxScheduler.composeSchedulers());
    }

    @Override public Observable<Integer> applause() {
        return applauseSubject
                .asObservable()
                .compose(rxScheduler.composeSchedulers());
    }

    @Override public Observable<XmppEvent> xmppEvents() {
        return xmppEventsObservable.compose(rxScheduler.composeSchedulers());
    }

    @Override public Observable<Integer> balance() {
        return chatModel.balance();
    }

    @Override public Observable<String> updateFriendState(FriendRequest.ActionType actionType) {
        User broadcaster = playModel().stream.broadcaster();

        return friendsRepo
                .updateFriendState(
                broadcaster.userId(),
                broadcaster.primaryConnectionId(),
                actionType)
                .compose(rxScheduler.composeSchedulers());
    }

    /**
     * Gift chat items are passed on only while gifting is enabled; all other items always pass.
     */
    @Override public Observable<StreamChatItem> events() {
        return chatModel.events().filter((chatItem) -> isChatItemVisible(chatItem));
    }

    public Boolean isChatItemVisible(StreamChatItem item) {
        return item.viewType != R.layout.stream_chat_gift_item || isGiftingEnabled();
    }

    @Override public void setOnboarded() {
        chatModel.setOnboarded();
    }

    @Override public boolean isPriorityMessagesExpOn() {
        return chatModel.isPriorityMessagesExpOn();
    }

    @Override public boolean isPriorityMessagesStateOn() {
        return chatModel.isPriorityMessagesStateOn();
    }

    @Override public boolean isPriorityOnboardingNeeded() {
        return chatModel.isPriorityOnboardingNeeded();
    }

    @Override public int getPriorityMessagePrice() {
        return chatModel.getPriorityMessagePrice();
    }

    @Override public Observable<Integer> sendPriorityMessage(String text) {
        return chatModel.sendPriorityMessage(text);
    }

    @Override public boolean flipPriorityMessageState() {
        return chatModel.flipPriorityMessageState();
    }

    @Override public void turnOnInterstitialAds() {
        interstitialAdEnablePref.set(true);
        // Turning ads back on restarts the turn-off delay from zero.
        interstitialDelayTime = 0;
    }

    @Override public void turnOffInterstitialAds() {
        interstitialAdEnablePref.set(false);
    }

    /**
     * Returns true when the stored timestamp is expired for a one-day span and then saves the
     * current time, so it returns true at most once per day.
     */
    @Override public boolean getGiftOnboardingPromoEnabledAndReset() {
        if (DateUtils.isExpired(giftOnboardingTimestampPref.get(), TimeUnit.DAYS.toMillis(1))) {
            giftOnboardingTimestampPref.set(System.currentTimeMillis());
            return true;
        }
        return false;
    }

    @Override public boolean streamAdsAlwaysShown() {
        return experiments.streamAdsAlwaysShown();
    }

    @Override public boolean streamAdsAlwaysHidden() {
        return experiments.streamAdsAlwaysHidden();
    }

    @Override public boolean isGiftingEnabled() {
        return experiments.isGiftsOn();
    }

    @Override public boolean isGiftingSoundEnabled() {
        return experiments.isGiftsSoundOn();
    }

    @Override public boolean isLottieAnimationEnabled() {
        return experiments.showLottieAnimations();
    }

    @Override public void sendLocalMessage(String text) {
        chatModel.sendLocalMessage(text);
    }

    @Override public void sendLocalGift(GiftItem gift) {
        chatModel.sendLocalGift(gift);
    }

    @Override public int getTurnOffInterstitialDelayTime() {
        // Adds getAdsLiveTimeoutMin to the running total and returns it; with a value of 5,
        // successive calls return 5, 10, 15 until ads are turned on again.
        return interstitialDelayTime += experiments.getAdsLiveTimeoutMin();
    }
}
