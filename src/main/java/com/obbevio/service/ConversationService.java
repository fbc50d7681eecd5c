package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's conversations: pages of them from the server are stored in the "conversations" rows
 * (their other users in "users"), which the conversations list reads.
 */
public class ConversationService extends TaggedService implements IConversationService {

    @Inject public MessagesApi mMessagesApi;

    public ConversationService() {
        super("ConversationService");
    }

    @Override
    public void userStateChange(String userId, String filter) {
        mMessagesApi.userStateChange(userId, filter);
    }

    @Override
    public void getConversations(String userId, String filter, int token, Filter filter1,
            Callback<PaginationResult> cb) {
        // filter is the page's cursor and token its size (ConversationsFragment passes them).
        CursorResponse<Conversation> page = mMessagesApi.getConversations(filter, token, filter1.toString());
        List<Conversation> conversations = ItemsResponse.itemsOf(page);

        // Each conversation's other user goes into "users", the conversation into "conversations":
        // the rows the conversations list reads.
        ContractFacade contract = contract(userId);
        ContentBatch batch = contract.newQuery();
        Uri usersUri = batch.resolveUri((Uri) contract.usersContract.contentUri, BatchMode.COLLAPSE);
        Uri conversationsUri = batch.resolveUri(contract.conversations.contentUri, BatchMode.COLLAPSE);
        for (Conversation conversation : conversations) {
            batch.addInsertOperation(usersUri, UserCursorMapper.toUserContentValues(conversation.getUser()));
            batch.addInsertOperation(conversationsUri, ConversationCursorMapper.toContentValues(conversation));
        }
        batch.applyPendingOperations();

        String next = page == null ? null : page.nextCursor();
        cb.onSuccess(new PaginationResult(next, next == null));
    }

    @Override
    public void markAsRead(String ownerId, String otherUserId, int count, Callback<Void> cb) {
        Void result = mMessagesApi.markAsRead(otherUserId, count);
        // Once the server has them read, the inbox shows the conversation as read.
        ContractFacade contract = contract(ownerId);
        ContentValues values = new ContentValues();
        values.put("unread_count", 0);
        contract.contentResolver.update(contract.conversations.itemUri(otherUserId), values, null, null);
        cb.onSuccess(result);
    }

    @Override
    public void deleteConversation(String userId, String conversationId, long pinnedAt,
            int removeConversationToken, Callback<Boolean> cb) {
        Boolean deleted = mMessagesApi.deleteConversation(conversationId, pinnedAt);
        // The server hides it until the other user writes again: the inbox drops its row now.
        if (Boolean.TRUE.equals(deleted)) {
            ContractFacade contract = contract(userId);
            contract.contentResolver.delete(contract.conversations.itemUri(conversationId), null, null);
        }
        cb.onSuccess(deleted);
    }
}
