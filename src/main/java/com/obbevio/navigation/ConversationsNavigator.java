/*
 * A single call that opens the chat with the given chatter id.
 */
package com.obbevio.navigation;

public interface ConversationsNavigator {
    void navigateToConversations(String chatterId);
}
