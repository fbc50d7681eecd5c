/*
 * Supplies the broadcaster's HUD with stream data, chat and feature switches. The constructor
 * reads the stream and broadcaster ids once and opens one room event stream. That stream drops the
 * publishing user's own events and is shared, so the chat model and HUD subscribers reuse a single
 * upstream. Chat queries and sends go to that chat model, and gift and animation switches come
 * from the experiments object. Stream details come from the stream repo.
 */
package com.obbevio.live.stream.publish.hud;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.data.StreamsRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.stream.chat.StreamChatModel;
import com.obbevio.live.stream.chat.StreamChatMvp;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.common.IgnoreMyEventsFilter;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.preferences.user.UserStarsOnboardingTimestampPref;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class StreamPublishHudModel implements StreamPublishHudMvp.Model {

    public final String streamId;
    public final String broadcasterId;
    public final StreamPublishModel streamPublishModel;
    public final Observable<XmppEvent> xmppEvents;
    public final UserStarsOnboardingTimestampPref starsOnboardingPref;
    public final StreamsRepo streamsRepo;
    public final StreamChatMvp.Model chatModel;
    public final StreamExperiments streamExperiments;
    public final RxScheduler rxScheduler;

    public StreamPublishHudModel(
            StreamPublishModel streamPublishModel,
            UserStarsOnboardingTimestampPref starsOnboardingPref,
            StreamsRepo streamsRepo,
            StreamExperiments streamExperiments,
            RxScheduler rxScheduler
    ) {
        this.streamPublishModel = streamPublishModel;
        this.starsOnboardingPref = starsOnboardingPref;
        this.streamsRepo = streamsRepo;
        this.streamExperiments = streamExperiments;
        this.rxScheduler = rxScheduler;
        // Both ids are read once here, so the publish model must already hold its stream and
        // broadcaster.
        streamId = streamPublishModel.stream.id();
        broadcasterId = streamPublishModel.stream.broadcaster().userId();
        // share() lets the chat model and the HUD subscribers use one room subscription. It
        // connects on the first subscriber and releases when the last one unsubscribes.
        xmppEvents = streamsRepo.room(streamPublishModel.room, streamId)
                .filter(new IgnoreMyEventsFilter(streamPublishModel.user.userId()))
                .share();
        // The priority-message flag is passed as a value read at construction time.
        chatModel = new StreamChatModel(
                streamPublishModel,
                streamsRepo,
                xmppEvents,
                rxScheduler,
                streamExperiments.isPriorityMessagesExpOn(),
                streamExperiments
        );
    }

    @Override
    public String broadcasterId() {
        return broadcasterId;
    }

    @Override
    public Observable<StreamChatItem> events() {
        return chatModel.events().filter(this::isChatItemVisible);
    }

    // Gift items are only shown while gifting is enabled.
    public Boolean isChatItemVisible(StreamChatItem streamChatItem) {
        // The || short-circuits, so the gifting experiment is queried only for rows that use the
        // gift layout.
        return streamChatItem.viewType != R.layout.stream_chat_gift_item || isGiftingEnabled();
    }

    @Override
    public int getUpdatePeriodMillis() {
        return streamPublishModel.updatePeriodMillis();
    }

    @Override
    public int getUserSentGiftsCount(String userId) {
        return chatModel.getUserSentGiftsCount(userId);
    }

    @Override
    public long getUserSentStarsCount(String userId) {
        return chatModel.getUserSentStarsCount(userId);
    }

    @Override
    public boolean isGiftingEnabled() {
        return streamExperiments.isGiftsOn();
    }

    @Override
    public boolean isGiftingSoundEnabled() {
        return streamExperiments.isGiftsSoundOn();
    }

    @Override
    public boolean isLottieAnimationEnabled() {
        return streamExperiments.showLottieAnimations();
    }

    @Override
    public Observable<List<StreamChatItem>> messageHistory() {
        return chatModel.messageHistory();
    }

    @Override
    public void sendLocalGift(GiftItem giftItem) {

    }

    @Override
    public void sendLocalMessage(String message) {
        chatModel.sendLocalMessage(message);
    }

    @Override
    public Observable<Void> sendMessage(String message) {
        return chatModel.sendMessage(message);
    }

    @Override
    public boolean starsOnboardingPromoEnabled() {
        // A stored 0 counts as never shown; otherwise DateUtils.isPeriodElapsed judges the stamp
        // against one day, which is 86,400,000 ms. A true result also writes the current time, so
        // the next call sees that fresh stamp instead.
        if (starsOnboardingPref.get() == 0 ||
                DateUtils.isPeriodElapsed(starsOnboardingPref.get(), TimeUnit.DAYS.toMillis(1))
                ) {
            starsOnboardingPref.set(System.currentTimeMillis());
            return true;
        }
        return false;
    }

    @Override
    public Observable<Stream> stream() {
        // Failed Result values are dropped rather than surfaced. Only success data is mapped and
        // passed through the scheduler transformer.
        return streamsRepo.stream(streamId)
                .filter(Result::isSuccess)
                .map(Result::getData)
                .compose(rxScheduler.composeSchedulers());
    }

    @Override
    public String streamId() {
        return streamId;
    }

    @Override
    public Observable<XmppEvent> xmppEvents() {
        // Scheduling is applied per caller, while the room connection behind the shared stream
        // stays single.
        return xmppEvents.compose(rxScheduler.composeSchedulers());
    }
}
