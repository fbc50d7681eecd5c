package com.obbevio.live.stream.publish.hud;

import com.obbevio.api.v1.model.room.ApplauseItem;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

import rx.functions.Action1;

/**
 * Applies room events to the HUD. Reordering the event-type enum remaps these branches, and
 * unlisted types are ignored.
 */
public class StreamPublishHudPresenter$1 implements Action1 {
    public final StreamPublishHudPresenter presenter;

    public StreamPublishHudPresenter$1(StreamPublishHudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        XmppEvent xmppEvent = (XmppEvent) obj;
        // Cases are ordinals of the event type.
        switch (xmppEvent.type().ordinal()) {
            case 3:
                // Hearts are added paced by the update period, and the displayed total is replaced
                // with the event's total.
                ApplauseItem applauseItem = (ApplauseItem) xmppEvent.item();
                ((StreamPublishHudMvp.View) presenter.getView())
                        .addHearts(applauseItem.count(), presenter.model.getUpdatePeriodMillis());
                ((StreamPublishHudMvp.View) presenter.getView()).updateHeartCount(Long.valueOf(applauseItem.total()));
                break;
            case 2:
                JoinItem joinItem = (JoinItem) xmppEvent.item();
                ((StreamPublishHudMvp.View) presenter.getView()).updateViewersCount(joinItem.viewersCount());
                break;
            case 1:
                // The item is cast before the gifting check. When gifting is off, the gift is
                // ignored entirely.
                GiftItem giftItem = (GiftItem) xmppEvent.item();
                if (presenter.model.isGiftingEnabled()) {
                    ((StreamPublishHudMvp.View) presenter.getView()).showGiftReceived(giftItem);
                    ((StreamPublishHudMvp.View) presenter.getView()).updateStarsCount(giftItem.starsCount());
                    // The Lottie animation only ever plays together with the received-gift
                    // display, never on its own.
                    if (presenter.model.isLottieAnimationEnabled()) {
                        ((StreamPublishHudMvp.View) presenter.getView()).showLottieAnimation(giftItem);
                    }
                }
                break;
        }
    }
}
