/*
 * Runs the broadcaster's HUD. Attaching the view hides the info panel and applies the
 * stars-counter and gift-sound switches from the model. It also subscribes to room events that
 * update hearts, viewers and gifts. loadStreamInfo subscribes to stream details, caches the
 * broadcaster for mini-profile navigation, and refreshes counts, name and photo. Chat work goes to
 * an owned StreamChatPresenter, while selections, keyboard changes, camera switching and close are
 * forwarded to the view. Both subscriptions are added to the inherited subscriptions container.
 */
package com.obbevio.live.stream.publish.hud;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.ApplauseItem;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.room.UserEventItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.live.stream.chat.StreamChatPresenter;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.report.ReportItem;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.functions.Action1;

public class StreamPublishHudPresenter extends MvpRxJavaPresenter
        implements StreamPublishHudMvp.Presenter {

    public final StreamPublishHudMvp.Model model;
    public User broadcaster;
    public final StreamChatPresenter chatPresenter;

    public StreamPublishHudPresenter(StreamPublishHudMvp.Model model) {
        this.model = model;
        // The chat presenter shares this model and is registered through addPresenter before being
        // kept for delegation.
        StreamChatPresenter presenter = new StreamChatPresenter(model);
        addPresenter(presenter);
        chatPresenter = presenter;
    }

    @Override
    public void attachView(@NonNull MvpView view) {
        super.attachView((StreamPublishHudMvp.View) view);
        ((StreamPublishHudMvp.View) getView()).hideInfo();
        // The info panel, hidden just above, stays hidden until the first emission in
        // loadStreamInfo; the stars counter follows the gifting switch.
        if (model.isGiftingEnabled()) {
            ((StreamPublishHudMvp.View) getView()).showStarsCounter();
        } else {
            ((StreamPublishHudMvp.View) getView()).hideStarsCounter();
        }
        // Gift sound is only switched off here, so a true switch leaves the view's sound setting
        // untouched.
        if (!model.isGiftingSoundEnabled()) {
            ((StreamPublishHudMvp.View) getView()).disableGiftingSound();
        }
        // Events go to a static action that holds this presenter, and the subscription joins the
        // stream-info one in subscriptions.
        subscriptions.add(model.xmppEvents().subscribe(new XmppEventAction(this)));
    }

    @Override
    public void broadcasterSelected() {
        // Needs at least one stream emission from loadStreamInfo first, since broadcaster is only
        // assigned there.
        ReportItem.Builder builder = new ReportItem.Builder();
        builder.source = "profile_miniview";
        builder.userId = broadcaster.userId();
        builder.streamId = model.streamId();
        builder.displayName = broadcaster.displayName();
        // The broadcaster's gift and star counts are passed as 0, unlike chat users in
        // chatItemSelected, whose totals come from the model.
        ReportItem reportItem = builder.build();
        ((StreamPublishHudMvp.View) getView())
                .navigateToMiniProfile(broadcaster, model.streamId(), 0, 0, model.broadcasterId(), reportItem);
    }

    @Override
    public void chatItemSelected(StreamChatItem item) {
        // The chat presenter sees every selection. Only a UserEventItem payload also opens a
        // mini-profile with that user's gift and star totals.
        chatPresenter.chatItemSelected(item);
        Object itemData = item.payload;
        if (itemData instanceof UserEventItem) {
            UserEventItem userEventItem = (UserEventItem) itemData;
            ((StreamPublishHudMvp.View) getView())
                    .navigateToMiniProfile(userEventItem.user(), model.streamId(),
                                            model.getUserSentGiftsCount(userEventItem.user().userId()),
                                            model.getUserSentStarsCount(userEventItem.user().userId()),
                                            model.broadcasterId(),
                                            ReportItem.fromUserEvent(userEventItem, model.streamId()));
        }
    }

    @Override
    public void close() {
        ((StreamPublishHudMvp.View) getView()).finish();
    }

    @Override
    public void keyboardClosed() {
        // Closing the keyboard shows the info panel again; keyboardOpened below does the reverse.
        chatPresenter.keyboardClosed();
        ((StreamPublishHudMvp.View) getView()).showInfo();
    }

    @Override
    public void keyboardOpened() {
        chatPresenter.keyboardOpened();
        ((StreamPublishHudMvp.View) getView()).hideInfo();
    }

    @Override
    public void loadStreamInfo() {
        // doOnNext caches the broadcaster before the subscriber runs, so broadcasterSelected uses
        // the user currently shown.
        subscriptions.add(model.stream()
                .doOnNext(stream -> broadcaster = stream.broadcaster())
                .subscribe(new StubSubscriber() {
                    // Scoped to this subscriber, so only the first emission shows the info panel
                    // and later refreshes leave it to the keyboard handlers.
                    public boolean firstLoad = true;

                    @Override
                    public void onNext(Object o) {
                        Stream stream = (Stream) o;
                        ((StreamPublishHudMvp.View) getView()).updateViewersCount(stream.viewersCount());
                        ((StreamPublishHudMvp.View) getView()).updateStarsCount(stream.starsCount());
                        User broadcaster = stream.broadcaster();
                        ((StreamPublishHudMvp.View) getView()).updateUserName(broadcaster.displayName());
                        ((StreamPublishHudMvp.View) getView()).updateUserPhoto(broadcaster.photoTemplateUrl());
                        ((StreamPublishHudMvp.View) getView()).updateHeartCount(stream.applauseCount());
                        // Order matters here. The promo check re-stamps its time, so it runs only
                        // when starsCount is above 0 and a zero-star update leaves the day's promo
                        // unused.
                        if (stream.starsCount() > 0 && model.starsOnboardingPromoEnabled()) {
                            ((StreamPublishHudMvp.View) getView()).showStarsOnboardingPromo();
                        }
                        if (firstLoad) {
                            ((StreamPublishHudMvp.View) getView()).showInfo();
                        }
                        firstLoad = false;
                    }

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}
                })
        );
    }

    @Override
    public void sendMessage(String message, String tempId) {
        chatPresenter.sendMessage(message, tempId);
    }

    @Override
    public void switchCamera() {
        ((StreamPublishHudMvp.View) getView()).switchCamera();
    }

    @Override
    public void viewersSelected() {
        ((StreamPublishHudMvp.View) getView()).navigateToViewers(model.streamId(), model.broadcasterId());
    }

    /**
     * Maps room events to HUD updates through the held presenter; types that match no case are
     * ignored.
     */
    public static class XmppEventAction implements Action1 {
        public final StreamPublishHudPresenter presenter;

        public XmppEventAction(StreamPublishHudPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Object obj) {
            // The switch relies on the enum's declaration order, so reordering its constants
            // changes which branch handles an event.
            XmppEvent xmppEvent = (XmppEvent) obj;
            // Cases are ordinals of the event type.
            switch (xmppEvent.type().ordinal()) {
                // Adds the event's count of hearts along with the model's update period. It sets
                // the heart total straight from the event instead of summing locally.
                case 3:
                    ApplauseItem applauseItem = (ApplauseItem) xmppEvent.item();
                    ((StreamPublishHudMvp.View) presenter.getView())
                            .addHearts(applauseItem.count(), presenter.model.getUpdatePeriodMillis());
                    ((StreamPublishHudMvp.View) presenter.getView()).updateHeartCount(Long.valueOf(applauseItem.total()));
                    break;
                // The viewer count comes from the join event's own total.
                case 2:
                    JoinItem joinItem = (JoinItem) xmppEvent.item();
                    ((StreamPublishHudMvp.View) presenter.getView()).updateViewersCount(joinItem.viewersCount());
                    break;
                case 1:
                    GiftItem giftItem = (GiftItem) xmppEvent.item();
                    // Gift events are consumed even when gifting is off; only the display, the
                    // stars count and the animation are gated. For example, with gifting on and
                    // Lottie off, the gift is shown and the stars count updated, but the animation
                    // is skipped.
                    if (presenter.model.isGiftingEnabled()) {
                        ((StreamPublishHudMvp.View) presenter.getView()).showGiftReceived(giftItem);
                        ((StreamPublishHudMvp.View) presenter.getView()).updateStarsCount(giftItem.starsCount());
                        if (presenter.model.isLottieAnimationEnabled()) {
                            ((StreamPublishHudMvp.View) presenter.getView()).showLottieAnimation(giftItem);
                        }
                    }
                    break;
            }
        }
    }
}
