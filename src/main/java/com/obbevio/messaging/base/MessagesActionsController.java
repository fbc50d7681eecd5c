/*
 * Sends chat messages and photos from the logged-in user to one other user and reports the results
 * back through ActionsCallback. setOtherUser must run before either send, since both read the
 * other user's id from otherUser. Each send gets a new SendCallback. A success is forwarded to
 * onMessageSent, and only an insufficient-balance gift error becomes a purchase error message.
 */
package com.obbevio.messaging.base;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.preferences.user.UserCustomMessagePref;
import com.obbevio.service.helpers.MessagesServiceHelper;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

/**
 * Sends the messages and photos of a chat with the other user and tells its screen the outcome.
 */
public class MessagesActionsController {

    /**
     * Implemented by the screen that owns the controller; this class calls onMessageSent on
     * success and onPurchaseError for a gift the balance cannot cover.
     */
    public interface ActionsCallback {
        void onMessageSent(Message message);

        void onPinched();

        void onPurchaseError(String errorMessage);
    }

    public final Fragment fragment;
    public final IReportService reportService;
    public final IMessagesService messagesService;
    public final IMessagesLocalService messagesLocalService;
    public final IFriendRequestService friendRequestService;
    public final UserCustomMessagePref customMessagePref;
    public final AuthenticationManager authenticationManager;
    public final AdjustLogger adjustLogger;
    public final ActionsCallback callback;

    /**
     * Stays null until setOtherUser runs, and both send methods dereference it, so a send before
     * that throws NullPointerException.
     */
    @Nullable public Profile otherUser;

    public MessagesActionsController(Fragment fragment, IReportService reportService,
            IMessagesService messagesService, IMessagesLocalService messagesLocalService,
            IFriendRequestService friendRequestService, UserCustomMessagePref customMessagePref,
            AuthenticationManager authenticationManager, AdjustLogger adjustLogger,
            ActionsCallback callback) {
        this.fragment = fragment;
        this.reportService = reportService;
        this.messagesService = messagesService;
        this.messagesLocalService = messagesLocalService;
        this.friendRequestService = friendRequestService;
        this.customMessagePref = customMessagePref;
        this.authenticationManager = authenticationManager;
        this.adjustLogger = adjustLogger;
        this.callback = callback;
    }

    public void setOtherUser(Profile otherUser) {
        this.otherUser = otherUser;
    }

    /**
     * Stores the message locally, then sends it to the other user. A gift the balance cannot pay
     * for is told to the screen as a purchase error.
     */
    public void sendMessage(String text, int messageType, @Nullable GiftProduct giftProduct) {
        // The sender id is read from the authentication manager here, while sendPhoto takes it
        // from its caller.
        MessagesServiceHelper.sendMessage(messagesLocalService, messagesService,
                authenticationManager.getUserId(), otherUser.userId(), text, messageType,
                giftProduct, true, new SendCallback());
    }

    /**
     * The caller supplies the sender's id, unlike sendMessage, which reads it from the
     * authentication manager.
     */
    public void sendPhoto(String primaryUserId, Uri uri) {
        messagesService.sendPhoto(primaryUserId, otherUser.userId(), uri, true, new SendCallback());
    }

    /**
     * This is a non-static inner class so it can reach the enclosing controller's fragment and
     * callback.
     */
    public class SendCallback implements Callback<Message> {
        @Override
        public void onSuccess(Message message) {
            callback.onMessageSent(message);
        }

        @Override
        public void onError(int code) {
            // Every other error code is dropped without notice. The isAdded check matters because
            // getString on a detached fragment throws IllegalStateException, and the server may
            // answer after the fragment has left.
            if (code == IMessagesService.ERROR_GIFT_INSUFICIENT_BALANCE && fragment.isAdded()) {
                callback.onPurchaseError(fragment.getString(R.string.gold_not_enough_gold));
            }
        }
    }
}
