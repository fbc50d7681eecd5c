/*
 * Adds priority messages to the shared chat model for a live stream. Every flag comes from the
 * injected priority-messages model: the experiment switch, a stored enabled preference, a stored
 * onboarded preference, and the price. A priority message is sent through the streams repo. Each
 * response echoes the text into the local event stream and emits the returned gold balance.
 * balance() maps the primary user's gold to an int on the same schedulers.
 */
package com.obbevio.live.stream.chat.live;

import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.response.StreamGiftSendResponse;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.stream.chat.StreamChatModel;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.live.stream.play.live.hud.StreamPriorityMessagesModel;
import com.obbevio.rx.RxScheduler;

import rx.Observable;

public class StreamLiveChatModel extends StreamChatModel implements StreamLiveChatMvp.Model {

    public final UsersRepo usersRepo;
    public final StreamPriorityMessagesModel priorityMessagesModel;

    public StreamLiveChatModel(
        StreamPublishModel streamPublishModel,
        StreamsRepo streamsRepo,
        UsersRepo usersRepo,
        Observable<XmppEvent> onEvents,
        RxScheduler scheduler,
        StreamPriorityMessagesModel priorityMessagesModel,
        StreamExperiments experiments
    ) {
        // The base receives the experiment flag read once here, so a later change to that field
        // does not reach the base.
        super(
            streamPublishModel,
            streamsRepo,
            onEvents,
            scheduler,
            priorityMessagesModel.experimentOn, experiments
        );
        this.priorityMessagesModel = priorityMessagesModel;
        this.usersRepo = usersRepo;
    }

    @Override
    public boolean isPriorityMessagesExpOn() {
        return priorityMessagesModel.experimentOn;
    }

    @Override
    public boolean isPriorityMessagesStateOn() {
        // The stored preference counts only while the experiment is on. Switching the experiment
        // off hides an enabled state without clearing it.
        return priorityMessagesModel.experimentOn && priorityMessagesModel.enabledPref.get();
    }

    @Override
    public boolean flipPriorityMessageState() {
        // The view uses the returned boolean as the new selected state of the priority toggle.
        return priorityMessagesModel.enabledPref.flip();
    }

    @Override
    public boolean isPriorityOnboardingNeeded() {
        return priorityMessagesModel.experimentOn && !priorityMessagesModel.onboardedPref.get();
    }

    @Override
    public void setOnboarded() {
        priorityMessagesModel.onboardedPref.set(true);
    }

    @Override
    public Observable<Integer> sendPriorityMessage(String text) {
        // The local echo sits in doOnNext, so it runs only for a successful response. An error
        // skips it and goes straight to the subscriber's onError.
        return streamsRepo.sendPriorityMessage(streamId, text)
            .doOnNext(response -> sendLocalComment(text))
            .map(StreamGiftSendResponse::getGoldBalance)
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<Integer> balance() {
        return usersRepo.primaryUser()
            .map(user -> (int) user.goldBalance())
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public int getPriorityMessagePrice() {
        return priorityMessagesModel.price;
    }

    public final void sendLocalComment(String commentItem) {
        localEvents.onNext(buildMessageEvent(commentItem, XmppEvent.comment(), 1));
    }
}
