/*
 * Defines the live HUD contract on top of the live chat contract, with View, Presenter and Model
 * each extending their StreamLiveChatMvp counterpart. The presenter takes the viewer's actions,
 * such as clapping, adding a friend, opening gifts or viewers, and reporting. It answers them
 * through the view's show, hide, update and navigate calls. The model supplies the stream,
 * applause, XMPP events, the friend state change and the ad, gifting and onboarding flags.
 * Presenters come from Presenter.Factory, one for each StreamPlayModel.
 */
package com.obbevio.live.stream.play.live.hud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.live.stream.chat.live.StreamLiveChatMvp;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.report.ReportItem;

import rx.Observable;

/**
 * The viewer's overlay on a live stream: the live chat plus stream info, hearts, gifts, friend
 * state, ads banner and navigation.
 */
public interface StreamLiveHudMvp {

    /**
     * A HUD view is also a live chat view, so everything the chat contract asks of its view is
     * required here too.
     */
    interface View extends StreamLiveChatMvp.View {
        void navigateToMiniProfile(@NonNull User user, @NonNull String viewerId, @NonNull String streamId,
            @Nullable ReportItem reportItem);

        void navigateToBrowse();

        void navigateToViewers(String streamId, String streamSessionId);

        void navigateToGifts(String fromPage);

        void navigateToReportBroadcast(Stream stream);

        void finish(boolean liveClose);

        void updateViewersCount(long count);

        void updateStarsCount(long starsCount);

        void showStarsCounter();

        void hideStarsCounter();

        void disableGiftingSound();

        void updateUserName(String userName);

        void updateUserPhoto(String userPhoto);

        void updateFriendState(int state);

        void addHeart();

        void addHearts(int count, int totalHearts);

        void updateHeartCount(long heartCount);

        void showStreamPaused();

        void hideStreamPaused();

        void showAdsBanner();

        void hideAdsBanner();

        void showInfo();

        void hideInfo();

        void showGiftOnboardingPromo();

        void hideGiftOnboardingPromo();

        void showGiftingButton();

        void hideGiftingButton();

        void showGiftReceived(GiftItem item);

        void showLottieAnimation(GiftItem giftItem);
    }

    /**
     * The type argument ties the chat presenter to this View, so this presenter attaches to HUD
     * views.
     */
    interface Presenter extends StreamLiveChatMvp.Presenter<View> {
        void addFriend();

        void applauseClapped();

        void broadcasterSelected();

        void browseUsersSelected();

        void close(boolean animated);

        void giftSentSuccess(GiftItem giftItem);

        void giftsSelected();

        void loadStreamInfo();

        void selectReportBroadcast();

        void userReported(String userId);

        void viewersSelected();

        interface Factory {
            /**
             * StreamLiveHudModule binds this, building a new model and presenter on each call.
             */
            Presenter create(StreamPlayModel playModel);
        }
    }

    /**
     * Extends the chat model, so one model object serves both the chat and the HUD data.
     */
    interface Model extends StreamLiveChatMvp.Model {
        Observable<Stream> stream();

        int getUpdatePeriodMillis();

        StreamPlayModel playModel();

        void sendApplause();

        boolean isBroadcaster(String fromUserId);

        Observable<Stream> subscribeApplauseSender();

        Observable<Integer> applause();

        Observable<XmppEvent> xmppEvents();

        Observable<String> updateFriendState(FriendRequest.ActionType actionType);

        void turnOnInterstitialAds();

        void turnOffInterstitialAds();

        boolean getGiftOnboardingPromoEnabledAndReset();

        boolean streamAdsAlwaysShown();

        boolean streamAdsAlwaysHidden();

        boolean isGiftingEnabled();

        boolean isGiftingSoundEnabled();

        boolean isLottieAnimationEnabled();

        int getTurnOffInterstitialDelayTime();
    }
}
