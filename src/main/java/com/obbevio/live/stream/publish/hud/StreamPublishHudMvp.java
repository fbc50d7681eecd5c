/*
 * Contract for the broadcaster's on-screen HUD, built on the chat contract: View, Presenter and
 * Model each extend their StreamChatMvp counterpart. The Model exposes the stream as an
 * Observable, XMPP events, the update period, and flags that turn gifting, gift sounds, Lottie
 * effects and the stars promo on or off. The View adds counts, hearts, gifts and navigation on top
 * of chat.
 */
package com.obbevio.live.stream.publish.hud;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.live.stream.chat.StreamChatMvp;
import com.obbevio.report.ReportItem;

import rx.Observable;

/**
 * The broadcaster's HUD: the stream's counts, its chat, gifts and hearts, and the way to the
 * viewers and their profiles.
 */
public interface StreamPublishHudMvp {

    interface View extends StreamChatMvp.View {
        void hideInfo();

        void showInfo();

        void updateViewersCount(long count);

        void updateUserName(String userName);

        void updateUserPhoto(String imageUrl);

        /**
         * colorRes is an Android color resource id, not a color value.
         */
        void addHearts(int hearts, int colorRes);

        void updateHeartCount(long count);

        void disableGiftingSound();

        void navigateToViewers(String broadcastId, String sessionId);

        /**
         * Carries the gift count, the becomesTalentAt value, the session and a ReportItem, so the
         * profile card opens without another load.
         */
        void navigateToMiniProfile(User user, String streamId, int gifts, long becomesTalentAt,
                String sessionId, ReportItem reportItem);

        void finish();

        void switchCamera();

        void updateStarsCount(long count);

        void showStarsOnboardingPromo();

        void showStarsCounter();

        void hideStarsCounter();

        void showLottieAnimation(GiftItem effect);

        void showGiftReceived(GiftItem gift);
    }

    /**
     * The type parameter lets a presenter bind to a sub-interface of this View and still use the
     * chat presenter's methods.
     */
    interface Presenter<V extends View> extends StreamChatMvp.Presenter<V> {
        void broadcasterSelected();

        void close();

        void loadStreamInfo();

        void switchCamera();

        void viewersSelected();
    }

    interface Model extends StreamChatMvp.Model {
        String broadcasterId();

        /**
         * The period, in milliseconds, between stream info refreshes.
         */
        int getUpdatePeriodMillis();

        boolean isGiftingEnabled();

        boolean isGiftingSoundEnabled();

        boolean isLottieAnimationEnabled();

        boolean starsOnboardingPromoEnabled();

        Observable<Stream> stream();

        String streamId();

        Observable<XmppEvent> xmppEvents();
    }
}
