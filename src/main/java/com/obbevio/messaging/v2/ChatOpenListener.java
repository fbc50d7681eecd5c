/*
 * Opens the fragment's user from the chat screen. If the user is live, it builds the intent with
 * x0_2 from the context, primary user id, live broadcast id and the "chat" tag, and starts that
 * activity. Otherwise it replaces the content with the user's profile, with source "chat".
 */
package com.obbevio.messaging.v2;

import androidx.recyclerview.widget.x0_2;

import listeners.OnChatOpenListener;

public final class ChatOpenListener implements OnChatOpenListener {
  public final MessagesFragment fragment;
  public ChatOpenListener(MessagesFragment messagesFragment) {
    this.fragment = messagesFragment;
  }
  public final void openChat() {
    MessagesFragment messagesFragment = this.fragment;
    if (messagesFragment.user.isLive()) {
      x0_2 builder = new x0_2(messagesFragment.requireContext(), messagesFragment.primaryUserId);
      builder.i(messagesFragment.user.liveBroadcastId());
      builder.L("chat");
      messagesFragment.startActivity(builder.F());
      // Returning here keeps live users from also being sent to the profile screen.
      return;
    }
    messagesFragment.contentManager().userProfile().user(messagesFragment.user).source("chat").pushReplace();
  }
}
