package com.obbevio.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.ImmutableMessage;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.MessageSendResponse;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.MessageLruCache;
import com.obbevio.util.pagination.PaginationResult;

import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sending and fetching chat messages: the messages fetched or received are stored in the
 * "messages" rows the conversation's list reads.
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
        deliver(contract, message, () -> mMessagesApi.send(message.recepientUserId(), message.type(),
                message.text(), message.productId(), promiscuous), cb);
    }

    /**
     * Sends the photo the uri names to the other user (the interface's text): the conversation
     * shows it at once from a local "messages" row of type 8 (an image), which takes the server's
     * id once the photo is sent.
     */
    @Override
    public void sendPhoto(String userId, String otherUserId, Uri uri, boolean promiscuous, Callback<Message> cb) {
        long now = System.currentTimeMillis();
        Message message = Message.builder()
                .messageId("local_" + now)
                .senderUserId(userId)
                .recepientUserId(otherUserId)
                .type(8)
                .timestamp(now)
                .photoUrl(uri.toString())
                .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                .build();
        addMessage(userId, message);
        MediaType text = MediaType.parse("text/plain");
        deliver(contract(userId), message, () -> mMessagesApi.sendPhoto(
                PhotoUploadService.imagePart(getContentResolver(), uri),
                RequestBody.create(text, otherUserId), RequestBody.create(text, String.valueOf(promiscuous))), cb);
    }

    /**
     * Sends the message stored under its local id and keeps it under the server's id; a message
     * the server refuses is marked failed.
     */
    private void deliver(ContractFacade contract, Message message, Supplier<MessageSendResponse> send,
            Callback<Message> cb) {
        Uri messageUri = contract.messages.itemUri(message.messageId());
        ContentValues values = new ContentValues();
        MessageSendResponse response;
        try {
            response = send.get();
        } catch (RuntimeException e) {
            values.put("status", Message.DeliveryStatus.FAILED.ordinal());
            contract.contentResolver.update(messageUri, values, null, null);
            throw e;
        }
        values.put("_id", response.messageId);
        values.put("status", Message.DeliveryStatus.DELIVERED.ordinal());
        contract.contentResolver.update(messageUri, values, null, null);
        cb.onSuccess(Message.builder()
                .messageId(response.messageId)
                .senderUserId(message.senderUserId())
                .recepientUserId(message.recepientUserId())
                .type(message.type())
                .timestamp(message.timestamp())
                .text(message.text())
                .photoUrl(message.photoUrl())
                .productId(message.productId())
                .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                .build());
    }

    @Override
    public void getPacksInfo(String userId, Callback<Map<String, PackInfo>> cb) {
        cb.onSuccess(mMessagesApi.getPacksInfo());
    }

    @Override
    public void addMessage(String userId, Message message) {
        ContractFacade contract = contract(userId);
        contract.contentResolver.insert(contract.messages.contentUri, MessageCursorMapper.toContentValues(message));
    }

    /**
     * Stores a page of the messages with the other user (filter) from the server in the "messages"
     * rows the conversation's list reads, and hands back where the next, older page starts.
     */
    @Override
    public void getMessages(String userId, String filter, String number, int token, Callback<PaginationResult> cb) {
        String next = storeMessages(userId, filter, number, token);
        cb.onSuccess(new PaginationResult(next, next == null));
    }

    @Override
    public void getLatestMessages(String userId, String filter, String number, int token) {
        storeMessages(userId, filter, number, token);
    }

    @Nullable
    private String storeMessages(String userId, String otherUserId, @Nullable String cursor, int count) {
        CursorResponse<ImmutableMessage> page = mMessagesApi.getMessages(otherUserId, cursor, count);
        ContractFacade contract = contract(userId);
        ContentBatch batch = contract.newQuery();
        Uri messagesUri = batch.resolveUri(contract.messages.contentUri, BatchMode.COLLAPSE);
        for (Message message : ItemsResponse.itemsOf(page)) {
            batch.addInsertOperation(messagesUri, MessageCursorMapper.toContentValues(message));
        }
        batch.applyPendingOperations();
        return page == null ? null : page.nextCursor();
    }
}
