/*
 * Implements Dagger's Factory contract for ChatGiftsVersionPreference.
 */
package io.wondrous.sns.conversation;

import dagger.internal.Factory;

public final class ChatGiftsVersionPreference_Factory
    implements Factory<ChatGiftsVersionPreference> {
  @Override
  public ChatGiftsVersionPreference get() {
    throw null;
  }
}
