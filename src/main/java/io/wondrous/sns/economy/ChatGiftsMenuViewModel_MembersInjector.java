/*
 * Dagger MembersInjector for ChatGiftsMenuViewModel. The cast fails with ClassCastException for
 * any other type.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class ChatGiftsMenuViewModel_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    ChatGiftsMenuViewModel model = (ChatGiftsMenuViewModel) instance;
    throw null;
  }
}
