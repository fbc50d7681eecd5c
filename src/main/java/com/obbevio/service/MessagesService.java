package com.obbevio.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.api.v1.response.MessageSendResponse;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.MessageLruCache;
import com.obbevio.util.pagination.PaginationResult;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sending and fetching chat messages. Sending is done; fetching has no endpoint yet, so those
 * requests end in an error.
 */
public class MessagesService extends TaggedService implements IMessagesService {

    @Inject public MessagesApi mMessagesApi;
    @Inject public TaggedApiConverter mApiConverter;
    @Inject public NetworkManager mNetworkManager;
    @Inject public TaggedImageLoader mImageLoader;
    @Inject public MessageLruCache mMessageLruCache;
    @Inject public ProfileApi mProfileApi;

    public MessagesService() {
        super("MessagesService");
    }

    /**
     * Sends the message stored under the local id {@code messageId} (MessagesServiceHelper passes
     * it here) and keeps it under the server's id; a message the server refuses is marked failed.
     */
    @Override
    public void sendMessage(String userId, String messageId, boolean promiscuous, Callback<Message> cb) {
        ContractFacade contract = contract(userId);
        Message message;
        try (Cursor cursor = contract.contentResolver.query(contract.messages.itemUri(messageId), null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                cb.onError(ERROR_INVALID_PARAM);
                return;
            }
            message = MessageCursorMapper.fromCursor(cursor);
        }
        ContentValues values = new ContentValues();
        MessageSendResponse response;
        try {
            response = mMessagesApi.send(message.recepientUserId(), message.type(), message.text(),
                    message.productId(), promiscuous);
        } catch (RuntimeException e) {
            values.put("status", Message.DeliveryStatus.FAILED.ordinal());
            contract.contentResolver.update(contract.messages.itemUri(messageId), values, null, null);
            throw e;
        }
        values.put("_id", response.messageId);
        values.put("status", Message.DeliveryStatus.DELIVERED.ordinal());
        contract.contentResolver.update(contract.messages.itemUri(messageId), values, null, null);
        cb.onSuccess(Message.builder()
                .messageId(response.messageId)
                .senderUserId(message.senderUserId())
                .recepientUserId(message.recepientUserId())
                .type(message.type())
                .timestamp(message.timestamp())
                .text(message.text())
                .productId(message.productId())
                .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                .build());
    }

    @Override
    public void sendPhoto(String userId, String text, Uri uri, boolean promiscuous, Callback<Message> cb) {
        throw new UnsupportedOperationException("MessagesApi has no send photo endpoint");
    }

    @Override
    public void getPacksInfo(String userId, Callback<Map<String, PackInfo>> cb) {
        cb.onSuccess(mMessagesApi.getPacksInfo());
    }

    @Override
    public void addMessage(String userId, Message message) {
        throw new UnsupportedOperationException("no mapper writes a Message to the messages table");
    }

    @Override
    public void getMessages(String userId, String filter, String number, int token, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("MessagesApi has no messages endpoint");
    }

    @Override
    public void getLatestMessages(String userId, String filter, String number, int token) {
        throw new UnsupportedOperationException("MessagesApi has no messages endpoint");
    }
}
