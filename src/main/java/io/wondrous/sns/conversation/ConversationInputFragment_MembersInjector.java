/*
 * Implements Dagger's MembersInjector contract for ConversationInputFragment, the hook a component
 * calls to fill its injected members.
 */
package io.wondrous.sns.conversation;

import dagger.MembersInjector;

public final class ConversationInputFragment_MembersInjector
    implements MembersInjector<ConversationInputFragment> {
  @Override
  public void injectMembers(ConversationInputFragment instance) {
    throw null;
  }
}
