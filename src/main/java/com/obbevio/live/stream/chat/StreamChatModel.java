/*
 * Supplies the data behind a stream's chat: a 20-message history, a live event stream, message
 * sending and per-user gift totals. Live events come from the remote XMPP stream merged with a
 * local subject, so comments and gifts sent from this device appear without a round trip. Each
 * live event passes through recordGift before conversion. That fills the gift map which toChatItem
 * and the count methods read.
 */
package com.obbevio.live.stream.chat;

import android.text.TextUtils;

import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.model.xmpp.XmppEventType;
import com.obbevio.data.StreamsRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.stream.chat.datasource.StreamChatItemConverter;
import com.obbevio.live.stream.chat.datasource.StreamXmppJoinEventsTransformer;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.operator.OperatorJoinAggregateBuffer;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.rx.RxPredicates;
import com.obbevio.rx.RxScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class StreamChatModel implements StreamChatMvp.Model {

    public final Observable<XmppEvent> xmppEvents;
    public final StreamsRepo streamsRepo;
    public final StreamPublishModel publishModel;
    /**
     * PublishSubject passes events only to subscribers present when onNext is called, so local
     * events sent before events() is subscribed are dropped.
     */
    public final PublishSubject<XmppEvent> localEvents;
    public final StreamGiftRepo giftRepo;
    public final String streamId;
    public final RxScheduler scheduler;
    public final String broadcasterId;
    public final boolean isModerator;
    public final StreamExperiments experiments;

    public StreamChatModel(
        StreamPublishModel publishModel,
        StreamsRepo streamsRepo,
        Observable<XmppEvent> xmppEvent,
        RxScheduler scheduler,
        boolean isModerator,
        StreamExperiments experiments) {
        this.publishModel = publishModel;
        // Stream and broadcaster ids are copied once here as strings and then used for every
        // request and conversion.
        this.streamId = publishModel.stream.id();
        this.broadcasterId = this.publishModel.stream.broadcaster().userId();
        this.streamsRepo = streamsRepo;
        this.scheduler = scheduler;
        this.isModerator = isModerator;
        this.xmppEvents = xmppEvent;
        this.localEvents = PublishSubject.create();
        this.giftRepo = new StreamGiftRepo();
        this.experiments = experiments;
    }

    @Override
    public Observable<List<StreamChatItem>> messageHistory() {
        return streamsRepo.messages(streamId, 20)
            .flatMap(  messages -> {
                // Reverses the repo's list in place, so messages are emitted in the opposite order
                // to the one the repo returned. Every history item gets the comment layout through
                // toChatItem.
                Collections.reverse(messages);
                return Observable.from(messages);
            })
            .map(this::toChatItem)
            .toList()
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<StreamChatItem> events() {
        // share() lets the join branch and the message branch below use one subscription to the
        // merged source, so each event reaches both filters once.
        Observable<XmppEvent> remoteEvents = Observable.merge(xmppEvents, localEvents).share();

        Observable<XmppEvent> remoteJoins = remoteEvents
            .filter(event -> event.type() == XmppEventType.JOIN);

        // Join events are aggregated before they are shown
        Observable<XmppEvent> joins = remoteJoins.lift(operatorJoinEvents())
            .map(new StreamXmppJoinEventsTransformer())
            .filter(RxPredicates.notNull());

        // The publish model's initial event is emitted ahead of live events, and a null initial
        // event is dropped by the notNull filter. Joins are excluded here because they arrive only
        // through the aggregated branch.
        Observable<XmppEvent> filteredMessages = Observable.concat(
                ScalarSynchronousObservable.create(publishModel.initialEvent), remoteEvents)
            .filter(RxPredicates.notNull())
            .filter(event -> event.type() != XmppEventType.JOIN);

        // recordGift runs before conversion, so a gift's sender is already in the gift map when
        // that gift's own event is converted.
        return Observable.merge(joins, filteredMessages)
            .doOnNext(this::recordGift)
            .map(new StreamChatItemConverter(broadcasterId, publishModel.user.userId(),
                    giftRepo.giftsByUser.keySet(), isModerator))
            .filter(RxPredicates.notNull())
            .compose(scheduler.composeSchedulers());
    }

    public void recordGift(XmppEvent event) {
        // With the experiment off nothing is recorded, so gift counts stay 0 and no user is marked
        // as a gift giver.
        if (!experiments.isGiftGiversOn()) {
            return;
        }
        if (event.type() == XmppEventType.GIFT) {
            GiftItem item = (GiftItem) event.item();
            String userId = item.user().userId();
            List<GiftItem> gifts = giftRepo.giftsByUser.get(userId);
            if (gifts == null) {
                gifts = new ArrayList<>();
            }
            gifts.add(item);
            // put is needed for a newly created list; for an existing list it stores the same list
            // again.
            giftRepo.giftsByUser.put(userId, gifts);
        }
    }

    private OperatorJoinAggregateBuffer operatorJoinEvents() {
        long joinFrequencyTimeMs = publishModel.config.joinFrequencyTimeMs();
        long joinAggregateTimeMs = publishModel.config.joinAggregateTimeMs();
        // Allows at most 15 joins per aggregate, takes both time windows from the stream config in
        // milliseconds and runs the timing on the computation scheduler.
        long joinAggregateMaxCount = 15;
        return new OperatorJoinAggregateBuffer<>(
            joinFrequencyTimeMs,
            joinAggregateMaxCount,
            joinAggregateTimeMs,
            TimeUnit.MILLISECONDS,
            Schedulers.computation());
    }

    @Override
    public Observable<Void> sendMessage(String text) {
        return streamsRepo.sendMessage(streamId, text)
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public void sendLocalGift(GiftItem giftItem) {
        long timestamp = System.currentTimeMillis();
        XmppEvent localGiftEvent = XmppEvent.gift()
            .timestamp(timestamp)
            .item(giftItem)
            .build();
        localEvents.onNext(localGiftEvent);
    }

    @Override
    public void sendLocalMessage(String text) {
        // Local comments get priority 0 and reach the chat through the same events pipeline as
        // remote ones.
        XmppEvent event = buildMessageEvent(text, XmppEvent.comment(), 0);
        localEvents.onNext(event);
    }

    @Override
    public int getUserSentGiftsCount(String userId) {
        List<GiftItem> giftItems = giftRepo.giftsByUser.get(userId);
        return giftItems == null ? 0 : giftItems.size();
    }

    @Override
    public long getUserSentStarsCount(String userId) {
        // Sums priceStars over every gift recorded for the user. For gifts priced 10 and 25 the
        // result is 35, and a user with no gifts gives 0.
        long stars = 0;
        List<GiftItem> giftItems = giftRepo.giftsByUser.get(userId);
        if (giftItems == null) {
            return 0;
        }
        for (GiftItem giftItem : giftItems) {
            stars += giftItem.gift().priceStars();
        }
        return stars;
    }

    public StreamChatItem toChatItem(MessageItem message) {
        return new StreamChatItem(message,
                com.obbevio.R.layout.stream_chat_comment_item,
                isUserBroadcaster(message.user().userId()),
                isUserSentGifts(message.user().userId()));
    }

    private boolean isUserBroadcaster(String userId) {
        return TextUtils.equals(broadcasterId, userId);
    }

    private boolean isUserSentGifts(String userId) {
        return giftRepo.giftsByUser.containsKey(userId);
    }

    public XmppEvent buildMessageEvent(String message, XmppEvent.Builder eventBuilder, int priority) {
        long timestamp = System.currentTimeMillis();
        // The id is the send time in milliseconds, so two messages built in the same millisecond
        // share an id.
        MessageItem item = MessageItem.builder().id(String.valueOf(timestamp))
            .timestamp(timestamp)
            .text(message)
            .user(publishModel.user)
            .priority(priority)
            .build();
        return eventBuilder.timestamp(timestamp)
            .item(item)
            .build();
    }
}
