package com.obbevio.service.helpers;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Message;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;

/**
 * Sends a chat message in two steps: the local service stores it so the thread shows it at once,
 * then the messages service sends the stored message, named by its id.
 */
public final class MessagesServiceHelper {

    /**
     * Sends without a gift, as a promiscuous message, and drops the result.
     */
    public static void sendMessage(IMessagesLocalService localMessagesService,
            IMessagesService messagesService, String userId, String otherUserId, String text,
            int messageType) {
        sendMessage(localMessagesService, messagesService, userId, otherUserId, text, messageType,
                null, true, new StubCallback<>());
    }

    public static void sendMessage(IMessagesLocalService localMessagesService,
            final IMessagesService messagesService, final String userId, String otherUserId,
            String text, int messageType, @Nullable GiftProduct gift, final boolean promiscuous,
            final Callback<Message> callback) {
        localMessagesService.createMessage(userId, otherUserId, text, messageType, gift,
                new Callback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        messagesService.sendMessage(userId, message.messageId(), promiscuous, callback);
                    }

                    @Override
                    public void onError(int code) {
                        callback.onError(code);
                    }
                });
    }

    private MessagesServiceHelper() {
    }
}
