/*
 * Dagger members injector for ConversationsFragment, the type Dagger uses to fill an existing
 * fragment's injected fields.
 */
package com.obbevio.conversations;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {

  @Override
  public void injectMembers(ConversationsFragment instance) {
    throw null;
  }
}
