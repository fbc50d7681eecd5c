package com.obbevio.service.interfaces;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Message;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.messaging.model.GiftProduct;

/**
 * Only the gift argument is marked nullable; the others have no such mark.
 */
public interface IMessagesLocalService extends ICasprService {
    /**
     * Create a new message and store in the local database so it can be viewed in the thread right
     * away
     *
     * @param userId userId of the user who owns the thread
     * @param otherUserId userId of the other user
     * @param messageText text in the new message
     * @param messageType type of message to create
     * @param callback callback
     */
    void createMessage(String userId, String otherUserId, String messageText, int messageType, @Nullable GiftProduct gift,
        Callback<Message> callback);

    /**
     * The result comes back through the callback, which carries no value.
     */
    void deleteMessage(String userId, String messageId, Callback<Void> cb);

}
