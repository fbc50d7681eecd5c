package com.obbevio.service;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Message;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IMessagesLocalService;

/**
 * Chat messages kept on the device only.
 */
public class MessagesLocalService extends TaggedService implements IMessagesLocalService {

    public MessagesLocalService() {
        super("MessagesLocalService");
    }

    @Override
    public void createMessage(String userId, String otherUserId, String messageText, int messageType,
            @Nullable GiftProduct gift, Callback<Message> callback) {
        throw new UnsupportedOperationException("no mapper writes a Message to the messages table");
    }

    @Override
    public void deleteMessage(String userId, String messageId, Callback<Void> cb) {
        ContractFacade contract = contract(userId);
        Uri messageUri = contract.messages.itemUri(messageId);
        contract.contentResolver.delete(messageUri, null, null);
        cb.onSuccess(null);
    }
}
