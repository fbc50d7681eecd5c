/*
 * Declares the chat send bar's contract in three parts: a Mosby view that the presenter drives, a
 * presenter that the bar's controls call into, and a model that the presenter reads. The model
 * gives the user profiles both as plain values and as RxJava 1 observables. It reports whether
 * video calling is enabled as an RxJava 2 observable.
 */
package com.obbevio.messaging.v2.sendbar;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.messaging.model.GiftProduct;

import rx.Observable;

/**
 * The chat send bar: the view shows the bar and starts the flows, the presenter takes the bar's
 * actions and the model holds the two users and the bar's flags.
 */
public interface SendBarMvp {

    interface View extends MvpView {
        void setLoading(boolean loading);

        void updateVisibility(boolean visible);

        void clearMessageText();

        void startCameraPermissionFlow();

        void startVideoCall();

        void startGalleryPermissionFlow();

        boolean hasProfilePhoto();

        void showMissingPhotoPrompt();

        void showCurrencyBalance(long balance);

        void showLastMessage();

        void showUserBlocked();

        void showNoChatsFromFarUserVideoCallError();

        void showNoChatsFromFarUserMediaError();

        void navigateToGifts();

        /**
         * Both arguments are marked non-null, so a caller must have a name and a gender before it
         * opens gifts education.
         */
        void navigateToGiftsEducation(@NonNull String username, @NonNull Gender gender);

        void onPinched(Profile profile);
    }

    interface Presenter extends MvpPresenter {
        /**
         * The view arrives as a plain MvpView, so an implementation must cast it to
         * SendBarMvp.View before it can call the bar's methods.
         */
        @Override
        void attachView(MvpView view);

        @Override
        void detachView(boolean retainInstance);

        void giftsEducationFinished();

        void giftsSelected();

        void onMessageSent(Message sentMessage);

        void onPinched();

        void onRequestCameraClicked();

        void onRequestPhotoGalleryClicked();

        void sendPhoto(Uri capturedImage);

        /**
         * The gift product may be null when a send has no gift attached.
         */
        void tryToSendMessage(String message, int messageType, @Nullable GiftProduct giftProduct);

        void tryToStartVideoCall();
    }

    interface Model {
        boolean shouldShowGiftsEducation();

        void stopModel();

        boolean isPrimaryProfileLoaded();

        boolean farUserHasSentMessages();

        void setFarUserHasSentMessages(boolean farUserHasSentMessages);

        Profile getOtherUserProfile();

        /**
         * getOtherUserProfile returns the current value, while this streams the same profile.
         */
        Observable<Profile> getOtherUserObservable();

        void setConversationIsEmpty(boolean emptyConversation);

        void setEducationShown();

        String getPrimaryUserId();

        Observable<Profile> getPrimaryUser();

        /**
         * This is spelled with its full package name because rx.Observable is already imported; it
         * is the RxJava 2 type, not the RxJava 1 one.
         */
        io.reactivex.Observable<Boolean> isVideoCallingEnabled();
    }
}
