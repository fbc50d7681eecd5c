package com.obbevio.service;

import android.net.Uri;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.MessageLruCache;
import com.obbevio.util.pagination.PaginationResult;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sending and fetching chat messages. No mapper turns a Message into a messages-table row, so all
 * but the packs request end in an error.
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

    @Override
    public void sendMessage(String userId, String text, boolean promiscuous, Callback<Message> cb) {
        throw new UnsupportedOperationException("MessagesApi has no send endpoint");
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
