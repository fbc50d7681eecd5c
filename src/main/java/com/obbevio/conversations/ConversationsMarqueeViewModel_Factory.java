/*
 * Dagger factory whose get method supplies ConversationsMarqueeViewModel instances to the
 * dependency graph.
 */
package com.obbevio.conversations;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class ConversationsMarqueeViewModel_Factory implements Factory<ConversationsMarqueeViewModel> {

  @Override
  public ConversationsMarqueeViewModel get() {
    throw null;
  }
}
