package com.obbevio.service.interfaces;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface IConversationService extends ICasprService {

  /**
   * Update the state of the user.
   */
  void userStateChange(String userId, String filter);

  /**
   * Retrieve a list of conversations.
   */
  void getConversations(String userId,
      String filter, int token, Filter filter1, Callback<PaginationResult> cb);

  /**
   * Mark user has being read....
   */
  void markAsRead(String ownerId, String otherUserId, int count, Callback<Void> cb);

  /**
   * Delete/Hide a conversation from your inbox until the user replies again.
   */
  void deleteConversation(String userId,
      String conversationId, long pinnedAt, int removeConversationToken, Callback<Boolean> cb);

  /**
   * toString returns the lowercase name ("all", "new", "online") rather than the constant name. It
   * is final, so constants cannot change it.
   */
  static enum Filter {

    ALL("all"), NEW("new"), ONLINE("online");

    private final String mName;

    private Filter(String name) {
      mName = name;
    }

    @Override
    public final String toString() {
      return mName;
    }
  }

  /**
   * Names of extras.
   */
  String EXTRA_CONVERSATIONS_TOKEN = "extra_conversations_token";
  String EXTRA_CONVERSATIONS_HAS_CHANGED = "extra_conversations_has_changed";
  String ACTIVE = "active";
  String COMPOSING = "composing";
}
