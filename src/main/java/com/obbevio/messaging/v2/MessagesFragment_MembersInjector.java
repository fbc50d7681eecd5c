/*
 * Dagger MembersInjector for MessagesFragment, implementing its single injectMembers method.
 */
package com.obbevio.messaging.v2;

import dagger.MembersInjector;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {

  @Override
  public void injectMembers(MessagesFragment instance) {
    throw null;
  }
}
