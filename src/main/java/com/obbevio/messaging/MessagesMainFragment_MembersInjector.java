/*
 * Dagger MembersInjector for MessagesMainFragment, with one method, injectMembers.
 */
package com.obbevio.messaging;

import dagger.MembersInjector;

public final class MessagesMainFragment_MembersInjector implements MembersInjector<MessagesMainFragment> {
  @Override
  public void injectMembers(MessagesMainFragment instance) {
    throw null;
  }
}
