/*
 * Drives the message send bar: it reacts to the other user's profile stream and to user actions,
 * and tells the view what to show or where to navigate. attachView subscribes to the model's
 * other-user observable. Each emitted profile updates the bar's visibility and is handed to the
 * shared actions controller, which does the actual sending of text, gifts and photos. Camera,
 * gallery and video-call requests are gated on whether the far user has sent messages, and
 * detachView stops the model after the base class has detached the view.
 */
package com.obbevio.messaging.v2.sendbar;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.messaging.base.MessagesActionsController;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.rx.MvpRxJavaPresenter;

import app.common.util.rx.error.RxErrorHandlers;

import rx.Subscription;

public class SendBarMvpPresenter extends MvpRxJavaPresenter implements SendBarMvp.Presenter {
    public final SendBarMvp.Model model;
    public final MessagesActionsController actionsController;

    public SendBarMvpPresenter(SendBarMvp.Model model, MessagesActionsController actionsController) {
        this.model = model;
        this.actionsController = actionsController;
    }

    @Override
    public void attachView(@NonNull MvpView view) {
        super.attachView((SendBarMvp.View) view);

        // The subscription is kept in the inherited subscriptions collection rather than in a
        // field of its own; stream errors go to the shared RxErrorHandlers.ON_ERROR handler.
        Subscription getOtherUserSub = model.getOtherUserObservable()
                .subscribe(this::handleOtherUserProfile, RxErrorHandlers.ON_ERROR);
        subscriptions.add(getOtherUserSub);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        model.stopModel();
    }

    public void handleOtherUserProfile(Profile otherUser) {
        // Visibility changes only once the can-send flag is known, so an incomplete profile leaves
        // the bar as it is. The bar is shown only when sending is allowed, the user is not blocked
        // and isPopularUserPinch is false. The controller receives the profile on every emission
        // either way.
        if (otherUser.isCanSendMessageKnown()) {
            ((SendBarMvp.View) getView()).updateVisibility(otherUser.canSendMessage() && !otherUser.isBlocked() && !otherUser.isPopularUserPinch());
        }
        actionsController.setOtherUser(otherUser);
    }

    @Override
    public void giftsEducationFinished() {
        ((SendBarMvp.View) getView()).navigateToGifts();
    }

    @Override
    public void giftsSelected() {
        if (model.shouldShowGiftsEducation()) {
            // The model is marked as having shown the education before the view navigates to it.
            model.setEducationShown();

            User otherUser = model.getOtherUserProfile();
            // A missing profile or missing field falls back to an empty name and Gender.NONE, so
            // the education screen always gets non-null values.
            String firstName = otherUser != null && otherUser.displayName() != null ? otherUser.displayName() : "";
            Gender gender = otherUser != null && otherUser.gender() != null ? otherUser.gender() : Gender.NONE;
            ((SendBarMvp.View) getView()).navigateToGiftsEducation(firstName, gender);
        } else {
            ((SendBarMvp.View) getView()).navigateToGifts();
        }
    }

    @Override
    public void onMessageSent(Message sentMessage) {
        // Any sent message marks the conversation as non-empty, but only type 1 clears the input
        // field; other types leave the typed text in place.
        model.setConversationIsEmpty(false);
        if (sentMessage.type() == 1) {
            ((SendBarMvp.View) getView()).clearMessageText();
        }
    }

    @Override
    public void onPinched() {
        ((SendBarMvp.View) getView()).onPinched(model.getOtherUserProfile());
    }

    @Override
    public void onRequestCameraClicked() {
        // Picking media is allowed only after the far user has written; otherwise the view shows
        // an error instead of starting the permission flow.
        if (model.farUserHasSentMessages()) {
            ((SendBarMvp.View) getView()).startCameraPermissionFlow();
        } else {
            ((SendBarMvp.View) getView()).showNoChatsFromFarUserMediaError();
        }
    }

    @Override
    public void onRequestPhotoGalleryClicked() {
        if (model.farUserHasSentMessages()) {
            ((SendBarMvp.View) getView()).startGalleryPermissionFlow();
        } else {
            ((SendBarMvp.View) getView()).showNoChatsFromFarUserMediaError();
        }
    }

    @Override
    public void sendPhoto(Uri capturedImage) {
        actionsController.sendPhoto(model.getPrimaryUserId(), capturedImage);
    }

    @Override
    public void tryToSendMessage(String message, int messageType, @Nullable GiftProduct giftProduct) {
        // Don't allow the user to send messages before the primary user is loaded.
        if (!model.isPrimaryProfileLoaded()) return;
        // The view is asked to show the last message as soon as the send is handed to the
        // controller, without waiting for any result.
        actionsController.sendMessage(message, messageType, giftProduct);
        ((SendBarMvp.View) getView()).showLastMessage();
    }

    @Override
    public void tryToStartVideoCall() {
        // This uses the same gate as the media buttons, but with its own video-call error.
        if (model.farUserHasSentMessages()) {
            ((SendBarMvp.View) getView()).startVideoCall();
        } else {
            ((SendBarMvp.View) getView()).showNoChatsFromFarUserVideoCallError();
        }
    }
}
