/*
 * Dagger members injector for StreamNoDiamondsFragment; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.streamhistory.topgifters;

import dagger.MembersInjector;

public final class StreamNoDiamondsFragment_MembersInjector implements MembersInjector<StreamNoDiamondsFragment> {

  @Override
  public void injectMembers(StreamNoDiamondsFragment instance) {
    throw null;
  }
}
