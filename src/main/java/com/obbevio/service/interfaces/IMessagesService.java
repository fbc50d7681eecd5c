package com.obbevio.service.interfaces;

import android.net.Uri;

import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.Map;

public interface IMessagesService extends ICasprService {

    String EXTRA_MESSAGES_TOKEN = "extra_messages_token";
    /**
     * These codes are separate values. ERROR_INVALID_PARAM is small, while the gift codes are in
     * the 20000s.
     */
    int ERROR_INVALID_PARAM = 100;
    int ERROR_GIFT_INSUFICIENT_BALANCE = 20124;
    int ERROR_GIFT_UNKNOWN = 20123;

    /**
     * Send a message
     */
    void sendMessage(String userId, String text, boolean promiscuous, Callback<Message> cb);

    void sendPhoto(String userId, String text, Uri uri, boolean promiscuous, Callback<Message> cb);

    void getPacksInfo(String userId, Callback<Map<String, PackInfo>> cb);

    /**
     * No callback, so callers never learn the outcome.
     */
    void addMessage(String userId, Message message);

    /**
     * Get messages to populate a thread
     *
     * @param userId id of the user who's thread we're viewing
     * @param filter id of the other user in the thread
     * @param number string used for pagination...
     * @param token size of the messages to fetch
     * @param cb callback
     */
    void getMessages(String userId, String filter, String number, int token, Callback<PaginationResult> cb);

    /**
     * Same arguments as getMessages, but no callback, so nothing is returned to the caller.
     */
    void getLatestMessages(String userId, String filter, String number, int token);
}
