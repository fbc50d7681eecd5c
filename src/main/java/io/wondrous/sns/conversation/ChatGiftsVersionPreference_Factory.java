package io.wondrous.sns.conversation;

import sns.dagger.internal.Factory;

public final class ChatGiftsVersionPreference_Factory
    implements Factory<ChatGiftsVersionPreference> {
  @Override
  public ChatGiftsVersionPreference get() {
    throw null;
  }
}
