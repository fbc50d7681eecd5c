/*
 * Dagger members injector type for MessagesSendBarFragment, declaring the single injectMembers
 * method.
 */
package com.obbevio.messaging.v2.sendbar;

import dagger.MembersInjector;

public final class MessagesSendBarFragment_MembersInjector implements MembersInjector<MessagesSendBarFragment> {
  @Override
  public void injectMembers(MessagesSendBarFragment instance) {
    throw null;
  }
}
