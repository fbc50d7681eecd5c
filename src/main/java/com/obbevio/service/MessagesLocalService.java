package com.obbevio.service;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Message;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IMessagesLocalService;

/**
 * Chat messages kept on the device: the ones the user is sending are stored here first.
 */
public class MessagesLocalService extends TaggedService implements IMessagesLocalService {

    public MessagesLocalService() {
        super("MessagesLocalService");
    }

    /**
     * Stores a message the user is about to send, under a local id until the server names it, so
     * the conversation shows it at once.
     */
    @Override
    public void createMessage(String userId, String otherUserId, String messageText, int messageType,
            @Nullable GiftProduct gift, Callback<Message> callback) {
        long now = System.currentTimeMillis();
        Message message = Message.builder()
                .messageId("local_" + now)
                .senderUserId(userId)
                .recepientUserId(otherUserId)
                .type(messageType)
                .timestamp(now)
                .text(messageText)
                .productId(gift != null ? gift.getId() : null)
                .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                .build();
        ContractFacade contract = contract(userId);
        contract.contentResolver.insert(contract.messages.contentUri, MessageCursorMapper.toContentValues(message));
        callback.onSuccess(message);
    }

    @Override
    public void deleteMessage(String userId, String messageId, Callback<Void> cb) {
        ContractFacade contract = contract(userId);
        Uri messageUri = contract.messages.itemUri(messageId);
        contract.contentResolver.delete(messageUri, null, null);
        cb.onSuccess(null);
    }
}
