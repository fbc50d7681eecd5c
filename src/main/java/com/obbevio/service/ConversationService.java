package com.obbevio.service;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.util.pagination.PaginationResult;

import javax.inject.Inject;

/**
 * The user's conversations. Listing them has no endpoint yet, so that request ends in an error.
 */
public class ConversationService extends TaggedService implements IConversationService {

    @Inject public MessagesApi mMessagesApi;

    public ConversationService() {
        super("ConversationService");
    }

    @Override
    public void userStateChange(String userId, String filter) {
        mMessagesApi.userStateChange(filter);
    }

    @Override
    public void getConversations(String userId, String filter, int token, Filter filter1,
            Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("MessagesApi has no conversations endpoint");
    }

    @Override
    public void markAsRead(String ownerId, String otherUserId, int count, Callback<Void> cb) {
        cb.onSuccess(mMessagesApi.markAsRead(otherUserId, count));
    }

    @Override
    public void deleteConversation(String userId, String conversationId, long pinnedAt,
            int removeConversationToken, Callback<Boolean> cb) {
        cb.onSuccess(mMessagesApi.deleteConversation(conversationId, pinnedAt));
    }
}
